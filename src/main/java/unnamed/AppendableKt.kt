/*
 * Appendable helpers for appending several sequences, one element with an optional transform, or a
 * subrange; append and appendRange return the receiver.
 */
package unnamed

public fun <T : Appendable> T.append(vararg value: CharSequence): T {
    for (element in value) {
        this.append(element)
    }
    return this
}

public inline fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A transform wins; otherwise Char uses its own overload and other values go through
        // toString.
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

public inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    @Suppress("UNCHECKED_CAST")
    return append(value, startIndex, endIndex) as T
}
