package unnamed;

public final class LogMessageBuilder {

    /**
     * Joins the five parts into a new builder that the caller can extend.
     */
    public static StringBuilder build(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
