/*
 * Parses one value of type V from a Lottie JSON reader, applying a scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface ValueParser<V> {
  V parse(JsonReader reader, float scale);
}
