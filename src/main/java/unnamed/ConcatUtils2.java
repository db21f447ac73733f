package unnamed;

public final class ConcatUtils2 {

    /**
     * A new builder on every call; null parts appear as "null".
     */
    public static StringBuilder concatThree(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }
}
