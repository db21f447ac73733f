/*
 * Shows a retention dialog whose background, texts and button margin depend on a type string
 * passed through the fragment arguments. Its two click targets are handed to
 * RetainDialogClickListener with the codes 0 and 1. The companion show method builds the dialog,
 * stores the callback and type, and commits it at once. A shared flag is set in initView and
 * cleared in onDestroyView, and show ignores requests while it is set. Two of the types also show
 * a counter kept in MMKV that grows each time it is displayed.
 */
package com.garsafen.chat.dialog

import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogRetainBinding
import com.garsafen.chat.utils.AnimUtil
import kotlin.random.Random
import unnamed.RetainDialogClickListener

class RetainDialog : AbstractFragmentDialog<DialogRetainBinding>(false, false) {

    var type = "chat"
    /**
     * Assigned by show before the commit; this class never calls it itself.
     */
    var mCallBack: (success: Boolean) -> Unit = {}

    override fun initView() {
        isDialogShowing = true
        // A missing argument falls back to the chat layout. A string matching none of the four
        // constants skips every branch and leaves the layout's own texts and background.
        type = arguments?.getString(KEY_TYPE) ?: "chat"

        mDataBinding?.apply {
            AnimUtil.breathAnim(tvBtn)

            tvGiveUp.setOnClickListener(RetainDialogClickListener(this@RetainDialog, 0))
            vwBtn.setOnClickListener(RetainDialogClickListener(this@RetainDialog, 1))

            // The button's margin is edited on its existing LinearLayout params and written back
            // below; the cast assumes flBtn sits directly in a LinearLayout.
            val layoutParams = flBtn.layoutParams as LinearLayout.LayoutParams
            when (type) {
                VIDEO_MAKE -> {
                    flContainer.setBackgroundResource(R.mipmap.bg_retain_dialog2)
                    showEarnDesc = true
                    tvDesc.text = Html.fromHtml("仅差<font color='#EA3F49'>一步</font>就能完成<font color='#EA3F49'>视频赚钱</font>了")
                    tvEranDesc.text = Html.fromHtml("已有<font color='#EA3F49'>${generateFakePeopleCount()}</font>人通过合成视频赚到了钱")
                    tvBtn.text = "继续完成视频"
                    layoutParams.topMargin = dp2px(0)
                }

                CHAT -> {
                    flContainer.setBackgroundResource(R.mipmap.bg_retain_dialog)
                    showEarnDesc = false
                    tvDesc.text = Html.fromHtml("仅<font color='#EA3F49'>差一步</font>就能跟数字人<font color='#EA3F49'>持续对话</font>了")
                    tvBtn.text = "继续对话"
                    layoutParams.topMargin = dp2px(12)
                }

                VIDEO_UNLOCK, NEWBIE_VIDEO_PLAYER -> {
                    flContainer.setBackgroundResource(R.mipmap.bg_retain_dialog2)
                    showEarnDesc = true
                    tvDesc.text = Html.fromHtml("您的视频已生成，仅差<font color='#EA3F49'>一步就能赚钱</font>了")
                    tvEranDesc.text = Html.fromHtml("已有<font color='#EA3F49'>${generateFakePeopleCount()}</font>人通过合成视频赚到了钱")
                    tvBtn.text = "解锁视频"
                    layoutParams.topMargin = dp2px(0)
                }
            }
            // Reassigning the params makes the view take the new top margin on its next layout.
            flBtn.layoutParams = layoutParams
        }
    }

    /**
     * Reads the stored count, or 12500 if none was saved, and adds 50 plus 0 to 49. It saves and
     * returns the result, so the first call gives 12550 to 12599. Every later call, in any dialog
     * or launch, raises the stored value by another 50 to 99.
     */
    fun generateFakePeopleCount(): Int {
        val key = "key_make_video_fake_peoples"
        val base = MMKVUtil.getInformation(key, 12500)
        val peopleCount = base + 50 + Random.nextInt(50)
        MMKVUtil.setInformation(key, peopleCount)
        return peopleCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared here, so show accepts a new dialog only once this one's view is
        // destroyed.
        isDialogShowing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_retain
    }

    override fun isUseDataBinding(): Boolean = true

    companion object {
        const val CHAT = "chat"
        const val VIDEO_MAKE = "video_make"

        const val VIDEO_UNLOCK = "video_unlock"

        const val NEWBIE_VIDEO_PLAYER = "newbie_video_player"

        private const val KEY_TYPE = "key_type"

        var isDialogShowing = false

        fun show(activity: FragmentActivity?, type: String, callBack: (Boolean) -> Unit) {
            if (activity == null || activity.isFinishing)
                return

            // A duplicate request returns silently, and its callback is dropped.
            if (isDialogShowing)
                return

            val dialog = RetainDialog()
            dialog.mCallBack = callBack

            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            dialog.arguments = bundle

            // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if the
            // activity state was already saved.
            activity.supportFragmentManager.beginTransaction().add(dialog, "retainDialog").commitNowAllowingStateLoss()
        }
    }
}
