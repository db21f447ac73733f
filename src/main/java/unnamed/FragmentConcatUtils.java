/*
 * Joins base, the fragment's string form and fragment_num into one string.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentConcatUtils {
    public static String concat(String base, Fragment item, String fragment_num) {
        return base + item + fragment_num;
    }
}
