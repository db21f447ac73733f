/*
 * Empty subclass exposing Kotlin's string indent helpers under this name.
 */
package unnamed;

import kotlin.text.StringsKt__IndentKt;

public class StringIndentKt extends StringsKt__IndentKt {
}
