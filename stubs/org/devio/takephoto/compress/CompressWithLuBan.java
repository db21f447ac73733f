/*
 * Stand-in for TakePhoto (org.devio.takephoto, not served): its Luban compressor, here only the
 * type that hands itself to the compression filter.
 */
package org.devio.takephoto.compress;

public class CompressWithLuBan {
}
