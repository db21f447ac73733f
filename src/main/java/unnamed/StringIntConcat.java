package unnamed;

/**
 * 描述  : 字符串与 int 拼接
 */
public final class StringIntConcat {

    /**
     * Appends the decimal code to tag, so "err" and 5 give "err5". A null tag throws.
     */
    public static String concatWithInt(String tag, int code) {
        return new StringBuilder(tag).append(code).toString();
    }

}
