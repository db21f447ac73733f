/*
 * Wraps the delegate list without copying it, so edits made through either side show in the other;
 * size and clear pass straight through.
 */
package unnamed

import kotlin.collections.AbstractMutableList

// Reversed view: indices are mirrored onto the delegate list
class ReversedMutableList<T>(val delegate: MutableList<T>) :
    AbstractMutableList<T>() {
    override val size: Int
        get() = delegate.size

    /**
     * Insertion uses the position mapping because an insertion index may equal size, unlike the
     * indices given to get, set and removeAt.
     */
    override fun add(index: Int, element: T) {
        delegate.add(reversePositionIndex(index), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(reverseElementIndex(index))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(reverseElementIndex(index), element)
    }

    override fun clear() {
        delegate.clear()
    }

    override operator fun get(index: Int): T {
        return delegate.get(reverseElementIndex(index))
    }
}
