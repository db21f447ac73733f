package unnamed;

public final class StringBuilderFactory {

    /**
     * Returns a builder already holding c, ready for more appends.
     */
    public static StringBuilder newBuilderWithChar(char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(c);
        return sb;
    }

}
