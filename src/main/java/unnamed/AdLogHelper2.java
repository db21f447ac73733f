/*
 * Concatenates two strings in a fresh builder and hands the result, with the tag, to c_2.d.
 */
package unnamed;

import com.kwad.sdk.core.d.c_2;

public final class AdLogHelper2 {

    public static void appendAndLog(String str, String str2, String tag) {
        c_2.d(tag, new StringBuilder(str).append(str2).toString());
    }
}
