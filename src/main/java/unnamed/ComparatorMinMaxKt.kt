/*
 * Chooses the largest or smallest of several values by a given comparator. The three-value forms
 * nest two pairwise calls, and the vararg forms scan once while keeping the current best.
 */
package unnamed

import java.util.Comparator
import kotlin.SinceKotlin

@SinceKotlin("1.1")
inline fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

@SinceKotlin("1.1")
inline fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator), comparator)
}

@SinceKotlin("1.1")
inline fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // Ties return a, the first argument, and minOf below does the same.
    return if (comparator.compare(a, b) >= 0) a else b
}

@SinceKotlin("1.1")
inline fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    return if (comparator.compare(a, b) <= 0) a else b
}

@SinceKotlin("1.4")
inline fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    // Strict comparison keeps the earliest of equal values, and an empty other returns a.
    for (e in other) if (comparator.compare(max, e) < 0) max = e
    return max
}

@SinceKotlin("1.4")
inline fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    for (e in other) if (comparator.compare(min, e) > 0) min = e
    return min
}
