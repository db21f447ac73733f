package unnamed;

public final class StringBuilderFactory2 {

    /**
     * Each call returns a new builder; a null message appears as "null".
     */
    public static StringBuilder newStringBuilder(String message) {
        return new StringBuilder().append(message);
    }
}
