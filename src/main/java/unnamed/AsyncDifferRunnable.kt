/*
 * Runs a list diff in two phases for BrvahAsyncDiffer. The kind-0 job compares the old list with
 * the new one, then hands a kind-1 job carrying the new list and its DiffUtil.DiffResult to
 * differ.liili1l11. That job applies them only if differ.IIlli11i still equals the generation it
 * was built with.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.diff.BrvahAsyncDiffer
import com.chad.library.adapter.base.diff.`BrvahAsyncDiffer$submitList$1$result$1`

class AsyncDifferRunnable : Runnable {

    private var differ: BrvahAsyncDiffer
    private var generation: Int
    private var callback: Runnable?
    private var list: List<Any?>?
    private var payload: Any?
    private var kind: Int

    /**
     * Kind 0: list is the current data and payload is the incoming list to diff against.
     */
    constructor(differ: BrvahAsyncDiffer, list: List<Any?>, payload: List<Any?>?, generation: Int, callback: Runnable?) {
        this.differ = differ
        this.generation = generation
        this.callback = callback
        this.list = list
        this.payload = payload
        this.kind = 0
    }

    /**
     * Kind 1: list is the new data and payload is the finished diff result.
     */
    constructor(differ: BrvahAsyncDiffer, generation: Int, list: List<Any?>?, payload: DiffUtil.DiffResult, callback: Runnable?) {
        this.differ = differ
        this.generation = generation
        this.callback = callback
        this.list = list
        this.payload = payload
        this.kind = 1
    }

    override fun run() {
        val differ: BrvahAsyncDiffer = this.differ
        val generation: Int = this.generation
        val callback: Runnable? = this.callback
        val list: List<Any?>? = this.list
        val payload: Any? = this.payload
        val kind: Int = this.kind
        when (kind) {
            0 -> {
                val newList = payload as List<Any?>?
                val result = DiffUtil.calculateDiff(`BrvahAsyncDiffer$submitList$1$result$1`(list, newList, differ))
                differ.liili1l11.execute(
                    AsyncDifferRunnable(differ, generation, newList, result, callback)
                )
            }
            else -> if (differ.IIlli11i == generation) {
                // Reached only on a generation match; a stale result is dropped and the adapter
                // data is left as it was.
                val oldList = differ.iII1lIlii.data
                // The data is swapped before dispatch so the update callbacks already see the new
                // list.
                differ.iII1lIlii.setData(list)
                (payload as DiffUtil.DiffResult).dispatchUpdatesTo(differ.IiIl1)
                differ.iII1lIlii(oldList, callback)
            }
        }
    }
}
