/*
 * Compares the given name, case-sensitively, with the current ROM's name; a null argument throws.
 */
package unnamed;

import com.blankj.utilcode.util.RomUtils;

/**
 * Rom检测工具类
 */
public final class RomChecker {
    public static boolean isRomName(String str) {
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        return str.equals(info.getName());
    }
}
