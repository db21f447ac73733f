/*
 * Lottie key set; selectName yields 0 for nm through 4 for hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeyOptions {
    public static JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
