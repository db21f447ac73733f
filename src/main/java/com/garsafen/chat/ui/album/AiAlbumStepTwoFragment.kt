/*
 * Second step of the AI portrait flow: the user adds extra photos of themselves, between minUpload
 * and maxUpload of them. Each photo is uploaded and checked by the server, and the step can be
 * submitted once enough have passed. Picked images become AiAlbumImageBean entries in imageList,
 * which imageAdapter shows. startUpload sends the waiting ones through the activity-scoped view
 * model, and its LiveData results come back to AiAlbumStepTwoObserver with one index per source.
 * isUploading blocks picking and submitting while a batch runs. When the face photo was changed,
 * onResume re-checks the photos already uploaded.
 */
package com.garsafen.chat.ui.album

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.logD
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumImageBean
import com.garsafen.chat.databinding.FragemntAiAlbumStepTwoBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.manager.AiParamManger
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.TResult
import unnamed.AiAlbumStepTwoObserver
import unnamed.ChildClickDispatcher

/**
 * 第二步：补充 minUpload 到 maxUpload 张本人多角度照片，逐张上传检测，通过的够数后进入选模板
 */
class AiAlbumStepTwoFragment : BaseLazyFragment<FragemntAiAlbumStepTwoBinding, AiAlbumViewModel>(),
    TakePhoto.TakeResultListener {

    /**
     * 与上传照片页共用的 ViewModel
     */
    val mViewModelShare: AiAlbumViewModel by lazy {
        // Scoped to the host activity, so this instance is shared with the other pages of that
        // activity; it can only be read once the fragment is attached.
        ViewModelProvider(requireActivity()).get(AiAlbumViewModel::class.java)
    }

    /**
     * Created lazily with the host activity, and with this fragment as the listener for
     * takeSuccess, takeFail and takeCancel.
     */
    private val takePhoto: TakePhoto by lazy { TakePhotoImpl(requireActivity(), this) }

    val imageList = arrayListOf<AiAlbumImageBean>()
    val imageAdapter by lazy { AiAlbumUploadImageAdapter(imageList) }

    /**
     * Both stay 0 until set, and a maxUpload of 0 makes pickPhotos refuse to pick.
     */
    var minUpload = 0
    var maxUpload = 0

    /**
     * 进入页面时服务端已有的照片数，重新检测通过的再加上
     */
    var uploadedCount = 0

    /**
     * 本批要上传（或重新检测）的张数，和已有结果的张数
     */
    var uploadCount = 0
    /**
     * Number of results already received for the current batch; startUpload resets it to 0
     * whenever it begins a batch.
     */
    var finishedUploadCount = 0
    /**
     * Set true by startUpload and againVerifyImage; while it is true, picking and submitting are
     * refused and the next button stays dimmed.
     */
    var isUploading = false

    override fun getLayoutId(): Int = R.layout.fragemnt_ai_album_step_two

    override fun onFragmentFirstVisible() {
        mDataBinding.recycleViewUpload.layoutManager = GridLayoutManager(context, 3)
        mDataBinding.recycleViewUpload.adapter = imageAdapter
        imageAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mDataBinding.tvGoOnUpload.setOnClickListener { pickPhotos(it) }
        mDataBinding.tvBtnNext.setOnClickListener { submit(it) }
        // Each source LiveData is routed to AiAlbumStepTwoObserver with its own index, from 0 to
        // 5.
        mViewModelShare.minUploadNumLiveData.observe(this, AiAlbumStepTwoObserver(this, 0))
        mViewModelShare.maxUploadNumLiveData.observe(this, AiAlbumStepTwoObserver(this, 1))
        mViewModelShare.aiAlbumProgress.observe(this, AiAlbumStepTwoObserver(this, 2))
        mViewModelShare.checkFaceVerifyUpdateLiveData.observe(this, AiAlbumStepTwoObserver(this, 3))
        mViewModelShare.uploadResumeLiveData.observe(this, AiAlbumStepTwoObserver(this, 4))
        mViewModelShare.againVerifyLiveData.observe(this, AiAlbumStepTwoObserver(this, 5))
        updateUploadButton()
    }

    override fun onResume() {
        super.onResume()
        // 换了正面照，已上传的照片按新照片再检测
        if (mViewModelShare.faceChanged && !isUploading) {
            mViewModelShare.faceChanged = false
            againVerifyImage()
        }
    }

    private fun pickPhotos(view: View) {
        if (checkAntiShake(view.id)) return
        if (isUploading) {
            ToastUtils.showShort("照片上传中，请稍候")
            return
        }
        // Only the free slots can be picked. Example: with maxUpload 9 and 4 photos listed, the
        // picker may return up to 5.
        val remain = maxUpload - imageList.size
        if (remain <= 0) {
            ToastUtils.showShort("最多上传${maxUpload}张照片")
            return
        }
        TrackUtil.onEvent(context, "qianyan_portrait", "portrait_pictures_upload")
        takePhoto.onPickMultiple(remain)
    }

    override fun takeSuccess(result: TResult?) {
        result?.images?.forEach { image ->
            val path = image.compressPath ?: image.originalPath ?: return@forEach
            // Images past maxUpload are dropped even if the picker returned more.
            if (imageList.size < maxUpload) {
                val bean = AiAlbumImageBean(path, "")
                bean.imageLocalPath = path
                imageList.add(bean)
            }
        }
        refreshImageList()
        imageAdapter.notifyDataSetChanged()
        // The upload starts right after the list is redrawn, so new entries are visible before
        // their results arrive.
        startUpload()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        logD("takeFail: $msg")
        msg?.let { ToastUtils.showShort(it) }
    }

    override fun takeCancel() {
        logD("takeCancel")
    }

    /**
     * 上传还在等着的照片；结果逐张回到 AiAlbumStepTwoObserver
     */
    fun startUpload() {
        if (isUploading) return
        // Only entries in uploading status that did not come from the server are sent; server
        // entries are re-checked through againVerifyImage instead.
        val waiting = imageList.filter { it.status == AiAlbumImageBean.IMAGE_STATUS_UPLOADING && !it.imageFromServer }
        if (waiting.isEmpty()) {
            updateUploadButton()
            return
        }
        isUploading = true
        // uploadCount records the batch size, so incoming results can be counted against it.
        uploadCount = waiting.size
        finishedUploadCount = 0
        mDataBinding.tvGoOnUpload.alpha = 0.5f
        waiting.forEach { mViewModelShare.uploadAiAlbumImage(it) }
        updateUploadButton()
    }

    /**
     * 换了正面照后，把已上传的照片按新照片重新检测一遍
     */
    fun againVerifyImage() {
        val uploaded = imageList.filter { it.imageFromServer && it.status == AiAlbumImageBean.IMAGE_STATUS_OK }
        if (uploaded.isEmpty()) return
        isUploading = true
        uploadCount = uploaded.size
        // Photos being re-checked no longer count as uploaded. Example: uploadedCount 6 with 4
        // re-checked gives 2, and maxOf keeps the count from dropping below 0.
        uploadedCount = maxOf(0, uploadedCount - uploaded.size)
        mDataBinding.tvGoOnUpload.alpha = 0.5f
        uploaded.forEach {
            // Marking them as uploading hides their delete button and stops them counting as
            // passed, so canSubmit stays false until results return.
            it.status = AiAlbumImageBean.IMAGE_STATUS_UPLOADING
            mViewModelShare.againVerifyImage(it)
        }
        imageAdapter.notifyDataSetChanged()
        updateUploadButton()
    }

    /**
     * 有照片时显示列表，没有时显示上传提示
     */
    fun refreshImageList() {
        mDataBinding.recycleViewUpload.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
        mDataBinding.tvFontUploadImage.visibility = if (imageList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 服务端已删掉这张照片
     */
    fun refreshItem(position: Int) {
        if (position in imageList.indices) {
            imageList.removeAt(position)
            imageAdapter.notifyItemRemoved(position)
            // Unlike deleteImage, this removes a photo the server held, so uploadedCount drops by
            // one.
            uploadedCount = maxOf(0, uploadedCount - 1)
        }
        refreshImageList()
        updateUploadButton()
    }

    /**
     * 删掉一张没上传成功的照片（只在本地）
     */
    fun deleteImage(position: Int) {
        if (position in imageList.indices) {
            imageList.removeAt(position)
            imageAdapter.notifyItemRemoved(position)
        }
        refreshImageList()
        updateUploadButton()
    }

    /**
     * 已通过张数和按钮状态：通过的够 minUpload 张且没有在上传时才能下一步
     */
    fun updateUploadButton() {
        val passed = imageList.count { it.status == AiAlbumImageBean.IMAGE_STATUS_OK }
        // Equal limits show a fraction, and different limits show a range. Example: 2 passed with
        // minUpload 3 and maxUpload 9 gives "已通过2张，需3-9张".
        mDataBinding.tvAlreadyUploadNum.text = if (minUpload == maxUpload) {
            "已通过${passed}/${maxUpload}张"
        } else {
            "已通过${passed}张，需${minUpload}-${maxUpload}张"
        }
        mDataBinding.tvGoOnUpload.alpha = if (isUploading || imageList.size >= maxUpload) 0.5f else 1.0f
        mDataBinding.tvBtnNext.alpha = if (canSubmit()) 1.0f else 0.5f
    }

    private fun canSubmit(): Boolean {
        // Only photos in OK status count; failed photos and photos still uploading do not.
        return !isUploading && imageList.count { it.status == AiAlbumImageBean.IMAGE_STATUS_OK } >= minUpload
    }

    private fun submit(view: View) {
        if (checkAntiShake(view.id)) return
        if (isUploading) {
            ToastUtils.showShort("照片上传中，请稍候")
            return
        }
        if (!canSubmit()) {
            ToastUtils.showShort("请至少上传${minUpload}张检测通过的照片")
            return
        }
        val dialog = DialogLoading.show(activity, "提交中...")
        // The code comes from resultCallBack: 0 on success, otherwise a nonzero error code after a
        // toast, so only 0 leaves the page.
        mViewModelShare.submitStepTwo().observe(this) { code ->
            try {
                // Any exception from dismissing the dialog is swallowed, so the result handling
                // still runs.
                dialog?.disMissDialog()
            } catch (e: Exception) {
            }
            if (code == 0) {
                TrackUtil.onEvent(context, "qianyan_portrait", "portrait_pictures_next")
                // 照片已重新上传，再次制作到此结束
                AiParamManger.setAiAlbumAgainMake(false)
                AiAlbumStepThreeActivity.start(context)
                // The host activity is finished, so going back does not return to step two.
                activity?.finish()
            }
        }
    }

    companion object {
        fun getInstance(): AiAlbumStepTwoFragment {
            return AiAlbumStepTwoFragment()
        }
    }
}
