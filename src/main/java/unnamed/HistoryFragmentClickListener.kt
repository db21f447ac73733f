/*
 * Handles two kinds of clicks on HistoryFragment, chosen by mode: mode 0 toggles select-all on its
 * history list, and any other mode deletes the selected entries. The select-all state lives in the
 * fragment's hasLoaded flag and is mirrored into the data binding. Deletion reads ids from
 * historyAdapter and passes the view model's result to a HistoryObserver along with a loading
 * dialog.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.history.HistoryFragment
import com.garsafen.chat.ui.history.HistoryObserver

class HistoryFragmentClickListener(private val fragment: HistoryFragment,private val mode: Int) :View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                fragment.apply {
                    hasLoaded = !hasLoaded
                    if (hasLoaded) {
                        historyAdapter.selectedAll()
                    } else {
                        //判断当前是否为全选
                        if (historyAdapter.selectedInt() != historyList.size) {
                            // Example: with 5 entries and 3 selected, the flag flips back to true
                            // and all 5 become selected, so only a full selection is ever cleared.
                            hasLoaded = !hasLoaded
                            historyAdapter.selectedAll()//变为全选
                        } else {
                            historyAdapter.cancelSelectedAll()
                        }
                    }
                    mDataBinding.setSelectedAll(hasLoaded)
                }
            }
            else -> {
                fragment.apply {
                    // The delete path runs only when checkAntiShake returns false for the clicked
                    // view's id.
                    if (!checkAntiShake(v!!.id)) {
                        val selectedId = historyAdapter.selectedId()
                        if (isNullOrEmpty(selectedId)) {
                            ToastUtils.showShort("请选择需要删除的文章")
                            return
                        }
                        val dialog = DialogLoading.show(activity, "删除中...")
                        historyViewModel.delHistory(selectedId).observe(
                            this,
                            HistoryObserver(dialog, this)
                        )
                    }
                }
            }
        }
    }
}
