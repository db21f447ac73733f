/*
 * Stand-in for vendor.network.toolbox.cache.disk.FileCache, outside code that no registry serves:
 * only its FileSupplier, which hands the cache the file to write to.
 */
package vendor.network.toolbox.cache.disk;

import java.io.File;

public class FileCache {
    public interface FileSupplier {
        File prepareFile();
    }
}
