/*
 * Lottie JSON key options, where selectName returns 0 for nm, 1 for mm and 2 for hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
  public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "mm", "hd");
}
