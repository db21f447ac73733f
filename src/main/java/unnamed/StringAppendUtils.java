package unnamed;

public final class StringAppendUtils {

    /**
     * The four strings are appended in argument order, and a null one appends as "null".
     */
    public static void append_4(StringBuilder iv, String _new, String cont, String next, String last) {
        iv.append(_new);
        iv.append(cont);
        iv.append(next);
        iv.append(last);
    }
}
