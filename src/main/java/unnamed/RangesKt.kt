/*
 * Range helpers: checkStepIsPositive throws IllegalArgumentException naming the step when its flag
 * is false, and the rangeTo overloads build closed ranges for Comparable, Double and Float values.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}

operator fun <T : Comparable<T>> T.rangeTo(
    that: T,
): ClosedRange<T> {
    return ComparableClosedRange(this, that)
}

@SinceKotlin("1.1")
public operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> =
    DoubleClosedRange(this, that)

@SinceKotlin("1.1")
public operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> =
    FloatClosedRange(this, that)
