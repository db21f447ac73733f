/*
 * Lists JSON keys a Lottie shape parser selects by index, from 0 for "nm" to 4 for "d".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeJsonKeys {
    public static JsonReader.Options names = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
