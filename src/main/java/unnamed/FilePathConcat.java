/*
 * Prefixes tag to the file's toString text; a null file gives "null".
 */
package unnamed;

import java.io.File;

/**
 * 描述  : 字符串与文件拼接
 */
public final class FilePathConcat {

    public static String concatWithFile(String tag, File file) {
        return tag + file;
    }

}
