package unnamed

import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * Appends [text] to the content of the file.
 *
 * @param charset character set to use.
 */
fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
        // APPEND is passed without CREATE, so a missing file makes this throw NoSuchFileException
        // rather than create it.
        OutputStreamWriter(Files.newOutputStream(this, StandardOpenOption.APPEND), charset)
                .use { it.append(text) }
}

/**
 * Returns the entire content of the file as a String using UTF-8 or specified [charset].
 *
 * @param charset character set to use.
 * @return the entire content of this file as a String.
 */
fun Path.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }

/**
 * Writes [text] to the file.
 *
 * @param charset character set to use.
 */
fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
        // With no options, Files.newOutputStream creates or truncates the file. Any option passed
        // replaces that default set entirely.
        OutputStreamWriter(Files.newOutputStream(this, *options), charset)
                .use { it.append(text) }
}
