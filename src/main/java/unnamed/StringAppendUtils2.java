package unnamed;

public final class StringAppendUtils2 {

    /**
     * Mutates builder by appending both parts, then returns its whole contents.
     */
    public static String appendTwo(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }
}
