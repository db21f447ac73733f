/*
 * Shared Lottie JsonReader option set for matching the keys nm, ind, ks and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class LottieOptionsHolder {
  public static JsonReader.Options options = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
