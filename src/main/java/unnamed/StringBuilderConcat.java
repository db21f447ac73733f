package unnamed;

/**
 * Joins two strings by appending the second to a builder seeded with the first.
 */
public final class StringBuilderConcat {
    public static String concat(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb.toString();
    }
}
