/*
 * Vararg append overloads that append each value in order and return the same builder for
 * chaining.
 */
package unnamed

fun StringBuilder.append(vararg value:String):StringBuilder{
    for (s in value) {
        append(s)
    }
    return this
}
fun StringBuilder.append(vararg value:Any):StringBuilder{
    for (s in value) {
        append(s)
    }
    return this
}
