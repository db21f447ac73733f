package unnamed;

public final class StringConcat {

    // String + int + String = String
    public static String concat(String a, int b, String c) {
        // The int is written in decimal; for example, ("a", 5, "b") gives "a5b".
        return a + b + c;
    }
}
