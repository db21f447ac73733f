/*
 * Routes a LiveData result back to the screen that made the request, with kind chosen by which
 * constructor ran. The constructors store their two arguments in target and extra in different
 * orders, so onChanged casts each slot back according to kind.
 */
package com.garsafen.chat.ui.history

import androidx.lifecycle.Observer
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.dialog.MakeVideoCreatorDialog

/**
 * Shared result observer: 0 = make-video result, 1 = history delete result,
 * 2 = article edit result.
 */
class HistoryObserver : Observer<Any?> {

    val target: Any?
    val extra: Any?
    val kind: Int

    /**
     * Delete result: the loading dialog goes in target and the fragment in extra.
     */
    constructor(loading: DialogLoading?, fragment: HistoryFragment) {
        kind = 1
        target = loading
        extra = fragment
    }

    /**
     * Edit result: the slots are reversed, with the activity in target and the loading dialog in
     * extra.
     */
    constructor(loading: DialogLoading?, activity: HistoryInfoActivity) {
        kind = 2
        extra = loading
        target = activity
    }

    constructor(loading: HistoryInfoActivity, dialog: MakeVideoCreatorDialog) {
        kind = 0
        target = loading
        extra = dialog
    }

    /**
     * Any kind other than 0 or 1 takes the edit path. For deletes, only a code of exactly 0
     * refreshes the fragment, and null or nonzero leaves the list as is. Errors from dismissing
     * the dialog are printed and swallowed, so the result is still applied.
     */
    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> (target as HistoryInfoActivity).onMakeVideoResult(
                extra as MakeVideoCreatorDialog, result as Int?
            )

            1 -> {
                val loading: AbstractFragmentDialog<*>? = target as DialogLoading?
                val fragment = extra as HistoryFragment
                val code = result as Int?
                if (loading != null) {
                    try {
                        loading.disMissDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (code != null && code == 0) {
                    fragment.refreshView()
                }
            }

            else -> {
                val loading: AbstractFragmentDialog<*>? = extra as DialogLoading?
                val activity = target as HistoryInfoActivity
                val articleId = result as Int?
                if (loading != null) {
                    try {
                        loading.disMissDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (articleId!! > 0) {
                    activity.onArticleEdited(articleId)
                }
            }
        }
    }
}
