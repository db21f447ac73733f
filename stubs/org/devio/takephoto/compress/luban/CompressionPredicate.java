/*
 * Stand-in for TakePhoto (org.devio.takephoto, not served): the filter that tells which picture
 * paths the Luban compressor compresses.
 */
package org.devio.takephoto.compress.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
