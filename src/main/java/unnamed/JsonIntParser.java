/*
 * Returns json's int at key, or else defaultValue parsed as an integer; a non-numeric default
 * throws NumberFormatException even when the key exists.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonIntParser {

    public static int parseIntOrDefault(String defaultValue, JSONObject json, String key) {
        return json.optInt(key, new Integer(defaultValue));
    }
}
