/*
 * Runs two clicks in order on the video detail page, each through a new CreatorVideoClickListener:
 * first the sample title with index 1, then the make-video button with the default index.
 */
package com.garsafen.chat.ui.creator

/**
 * 新手引导2、3移除后: the sample fills the form in and the one-click make runs, so the walkthrough
 * goes on in the make-video dialog (guide 4).
 */
class ShowNewbieCallback(private val activity: CreatorDetailVideoActivity) : () -> Unit {
    override fun invoke() {
        // A page that is already finishing is left alone.
        if (activity.isFinishing) return
        val makeButton = activity.mDataBinding.clMakeVideo
        CreatorVideoClickListener(activity, 1).onClick(activity.mDataBinding.sampleTitle)
        CreatorVideoClickListener(activity, CreatorDetailVideoActivity.DEFAULT_SELECT_INDEX).onClick(makeButton)
    }
}
