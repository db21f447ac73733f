/*
 * Handles clicks on the four-in-one paint screen, and its behaviour depends on the mode fixed at
 * construction. Mode 0 cancels the loading view, shows the works toast and closes the activity.
 * Any other mode starts drawing. It refuses while the view model reports a generation in progress.
 * If an image is selected (selectedIndex above -1), it opens the single-image screen. Otherwise it
 * starts a four-in-one generation on the same activity. Both drawing paths first compare the
 * account's paint count with the activity's integral cost and only show a toast when the count is
 * too low.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.ui.aipaint.AiPaintFourInOneActivity
import com.garsafen.chat.ui.aipaint.AiPaintSingleImageActivity

class AiPaintClickListener2(val activity : AiPaintFourInOneActivity, val mode : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val aiPaintFourInOneActivity = activity
                val activity = AiPaintFourInOneActivity
                aiPaintFourInOneActivity.loadingView.cancel()
                aiPaintFourInOneActivity.showViewWorksToast()
                aiPaintFourInOneActivity.finish()
            }
            else -> {
                val aiPaintFourInOneActivity = activity
                // This check comes first, so a click during generation only shows a toast and
                // neither records an event nor starts any work.
                if (aiPaintFourInOneActivity.mViewModel.generating) {
                    ToastUtils.showShort("绘制中，请稍等...")
                } else if (aiPaintFourInOneActivity.selectedIndex > -1) {
                    TrackUtil.onEvent(
                        aiPaintFourInOneActivity,
                        "qianyan_paint",
                        "paint_wst_single_write"
                    )
                    // Example: a count of 5 against a cost of 10 shows the not-enough toast, and
                    // no screen opens.
                    if (aiPaintFourInOneActivity.getAiPaintCount() < aiPaintFourInOneActivity.drawSingleExpendIntegral) {
                        ToastUtils.showShort(aiPaintFourInOneActivity.getString(R.string.str_ai_paint_account_integral_not_enough))
                    } else {
                        // The activity's prompt, ratio and image id go to the single-image screen,
                        // and the enlargement mode is set on the bean after it is constructed.
                        val paramsBean = AiPaintParamsBean(
                            aiPaintFourInOneActivity.prompt,
                            0,
                            aiPaintFourInOneActivity.ratioWidth,
                            aiPaintFourInOneActivity.ratioHeight,
                            null,
                            null,
                            aiPaintFourInOneActivity.imageId
                        )
                        paramsBean.setEnlargement(aiPaintFourInOneActivity.sampleMode)
                        AiPaintSingleImageActivity.start(aiPaintFourInOneActivity, paramsBean)
                    }
                } else {
                    logD("total: ${aiPaintFourInOneActivity.getAiPaintCount()} expendIntegral: ${aiPaintFourInOneActivity.fourInOneExpendIntegral}")
                    if (aiPaintFourInOneActivity.getAiPaintCount() < aiPaintFourInOneActivity.drawSingleExpendIntegral) {
                        ToastUtils.showShort(aiPaintFourInOneActivity.getString(R.string.str_ai_paint_account_integral_not_enough))
                    } else {
                        // Here the event is recorded only after the count check passes, while the
                        // single-image path records it before checking.
                        TrackUtil.onEvent(
                            aiPaintFourInOneActivity,
                            "qianyan_paint",
                            "paint_wst_fourInOne_write"
                        )
                        aiPaintFourInOneActivity.startGenerate()
                    }
                }
            }
        }
    }
}
