/*
 * Runs the first step of album making. The user picks one photo, which is shown at once and sent
 * for face checking through the activity-scoped ViewModel shared with the other pages.
 * showVerifyResult is the only place that sets verifyPassed and switches the hint text, hint
 * colour, upload buttons and the next button's opacity, so every outcome goes through it. The next
 * button only emits 1 on tabChangeLiveData after the check has passed. A photo that already passed
 * in the shared progress is shown as passed, unless the album is being made again.
 */
package com.garsafen.chat.ui.album

import android.graphics.Color
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumProgressBean
import com.garsafen.chat.databinding.FragemntAiAlbumStepOneBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.manager.AiParamManger
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.TResult

/**
 * 第一步：上传 1 张本人正面照，检测通过后才能进入第二步
 */
class AiAlbumStepOneFragment : BaseLazyFragment<FragemntAiAlbumStepOneBinding, AiAlbumViewModel>(),
    TakePhoto.TakeResultListener {

    /**
     * 要切换到的页面（1 第二步）
     */
    val tabChangeLiveData = MutableLiveData<Int>()

    /**
     * 与上传照片页共用的 ViewModel
     */
    val mViewModelShare: AiAlbumViewModel by lazy {
        // Scoped to the activity, so the progress and the check result are the same ones the other
        // step pages see.
        ViewModelProvider(requireActivity()).get(AiAlbumViewModel::class.java)
    }

    /**
     * Lazy, because requireActivity needs the fragment attached; pick results come back to this
     * fragment's takeSuccess, takeFail and takeCancel.
     */
    private val takePhoto: TakePhoto by lazy { TakePhotoImpl(requireActivity(), this) }

    /**
     * 正面照已检测通过
     */
    var verifyPassed = false

    override fun getLayoutId(): Int = R.layout.fragemnt_ai_album_step_one

    override fun onFragmentFirstVisible() {
        mDataBinding.tvUploadPhoto.setOnClickListener { pickPhoto(it) }
        mDataBinding.tvRetryUploadPhoto.setOnClickListener { pickPhoto(it) }
        mDataBinding.tvBtnNext.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            if (verifyPassed) {
                tabChangeLiveData.value = 1
            } else {
                ToastUtils.showShort("请先上传本人正面照片")
            }
        }
        // Starts in the not-uploaded state, which the shared progress may then replace.
        showVerifyResult(null, "请上传一张五官清晰的本人单人正面照")
        mViewModelShare.aiAlbumProgress.observe(this) { showProgress(it) }
    }

    /**
     * 已上传过正面照时直接显示（再次制作时重新上传）
     */
    private fun showProgress(bean: AiAlbumProgressBean?) {
        val imgUrl = bean?.imgUrl
        // Skipped when the album is being made again, when there is no URL, or when a photo has
        // already passed, so a later progress update never replaces a freshly checked photo.
        if (AiParamManger.aiAlbumAgainMake || imgUrl.isNullOrEmpty() || verifyPassed) {
            return
        }
        GlideUtils.loadImageView(context, imgUrl, mDataBinding.ivRealPhoto)
        showVerifyResult(true, "正面照检测通过")
    }

    private fun pickPhoto(view: View) {
        if (checkAntiShake(view.id)) return
        TrackUtil.onEvent(context, "qianyan_portrait", "portrait_front_upload")
        // Lets the user pick at most one image.
        takePhoto.onPickMultiple(1)
    }

    override fun takeSuccess(result: TResult?) {
        val image = result?.image ?: return
        // Prefers the compressed file; with neither path the pick is ignored.
        val path = image.compressPath ?: image.originalPath ?: return
        GlideUtils.loadImageView(context, path, mDataBinding.ivRealPhoto)
        // The dialog may be null, and any error while closing it is swallowed below.
        val dialog = DialogLoading.show(activity, "检测中...")
        mViewModelShare.verifyFaceImage(path).observe(this) { bean ->
            try {
                dialog?.disMissDialog()
            } catch (e: Exception) {
            }
            // Code 0 passes. Any other code fails, showing the server's message or a default text.
            if (bean.code == 0) {
                TrackUtil.onEvent(context, "qianyan_portrait", "portrait_front_success")
                showVerifyResult(true, "正面照检测通过")
            } else {
                showVerifyResult(false, bean.msg ?: "检测未通过，请重新上传")
            }
        }
    }

    override fun takeFail(result: TResult?, msg: String?) {
        logD("takeFail: $msg")
        // Only a non-null message is shown.
        msg?.let { ToastUtils.showShort(it) }
    }

    override fun takeCancel() {
        logD("takeCancel")
    }

    /**
     * passed 为 null 表示还没上传
     */
    private fun showVerifyResult(passed: Boolean?, hint: String) {
        // null and false both leave verifyPassed false. null shows the first upload button, while
        // false and true show the retry button; only false turns the hint red.
        verifyPassed = passed == true
        mDataBinding.tvImageVerifyResultHint.text = hint
        mDataBinding.tvImageVerifyResultHint.setTextColor(
            Color.parseColor(if (passed == false) "#FF4D4F" else "#727D9B")
        )
        mDataBinding.tvUploadPhoto.visibility = if (passed == null) View.VISIBLE else View.GONE
        mDataBinding.tvRetryUploadPhoto.visibility = if (passed == null) View.GONE else View.VISIBLE
        mDataBinding.tvBtnNext.alpha = if (verifyPassed) 1.0f else 0.5f
    }

    companion object {
        fun getInstance(): AiAlbumStepOneFragment {
            return AiAlbumStepOneFragment()
        }
    }
}
