/*
 * Feeds values from several observed sources into an AiAlbumStepTwoFragment. The mode fixed at
 * construction picks the branch and the type the value is cast to. Modes 0 and 1 set the upload
 * limits, and mode 2 loads those limits plus images already on the server. Mode 3 starts uploading
 * after a true face-check result, mode 4 applies one upload result, and every other mode applies
 * one re-verification result. The branches share the fragment's imageList, its counters and its
 * isUploading flag. A batch ends when finishedUploadCount reaches uploadCount in mode 4, or when
 * uploadCount drops to zero in re-verification.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.bean.AiAlbumImageBean
import com.garsafen.chat.bean.AiAlbumProgressBean
import com.garsafen.chat.bean.UploadFileAiAlbumBean
import com.garsafen.chat.databinding.FragemntAiAlbumStepTwoBinding
import com.garsafen.chat.manager.AiParamManger
import com.garsafen.chat.ui.album.AiAlbumStepTwoFragment

/**
 * Each instance serves one source, and that source's value type must match the cast used by the
 * mode, or onChanged throws ClassCastException.
 */
class AiAlbumStepTwoObserver(

    private val owner: AiAlbumStepTwoFragment,

    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // minUpload
                owner.minUpload = t as Int
            }
            1 -> {
                // maxUpload
                owner.maxUpload = t as Int
            }
            2 -> {
                // progress bean: upload limits and images already on the server
                val bean = t as AiAlbumProgressBean?
                owner.minUpload = bean?.minUpload ?: 0
                owner.maxUpload = bean?.maxUpload ?: 0
                // When the album is being made again, the server images are not added a second
                // time; only the limits and the upload button are refreshed.
                if (!AiParamManger.aiAlbumAgainMake) {
                    // uploadedCount takes the size of the whole server list, before empty entries
                    // are filtered out below.
                    owner.uploadedCount = bean?.imgUrls?.size ?: 0
                    bean?.imgUrls?.forEach { url ->
                        if (!isNullOrEmpty(url)) {
                            // Server images enter the list with status 0 and imageFromServer true,
                            // the same markers a successful upload receives in mode 4.
                            val item = AiAlbumImageBean(url, "").apply {
                                imageFromServer = true
                                status = 0
                            }
                            owner.imageList.add(item)
                        }
                    }
                    owner.refreshImageList()
                    owner.startUpload()
                    owner.imageAdapter.notifyDataSetChanged()
                }
                owner.updateUploadButton()
            }
            3 -> {
                // checkFaceVerifyUpdateLiveData
                val success = t as Boolean?
                logD("checkFaceVerifyUpdateLiveData: $success")
                if (success!!) {
                    owner.startUpload()
                }
            }
            4 -> {
                // uploadResume
                val uploadBean = t as UploadFileAiAlbumBean
                // The index runs alongside the iterator, so the adapter is told the exact position
                // of each item whose id matches the result.
                val it = owner.imageList.iterator()
                var index = 0
                while (it.hasNext()) {
                    val imageBean = it.next()
                    if (uploadBean.id == imageBean.id) {
                        // Code 0 marks success and swaps the image path for the server URL, and
                        // code 1 marks failure. Any other code leaves the status untouched, though
                        // the message is still copied.
                        when (uploadBean.code) {
                            0 -> {
                                TrackUtil.onEvent(owner.context, "qianyan_portrait", "portrait_pictures_upload_success")
                                imageBean.status = 0
                                imageBean.imageFromServer = true
                                imageBean.imagePath = uploadBean.imageUrl
                            }
                            1 -> {
                                TrackUtil.onEvent(owner.context, "qianyan_portrait", "portrait_pictures_upload_fail")
                                imageBean.status = 1
                            }
                        }
                        imageBean.errorMsg = uploadBean.msg
                        // Passing the bean as a payload lets the adapter rebind only that row.
                        owner.imageAdapter.notifyItemChanged(index, imageBean)
                    }
                    index++
                }
                owner.updateUploadButton()
                // Every result is counted, matched or not. Example: with uploadCount 3, the third
                // result makes finishedUploadCount 3 and triggers the save below.
                owner.finishedUploadCount += 1
                logD("uploadResume: ${owner.finishedUploadCount}")
                if (owner.finishedUploadCount == owner.uploadCount) {
                    owner.isUploading = false
                    try {
                        val imageList = ArrayList<String>()
                        // Only items with status 0 and a non-empty path are saved; no save call is
                        // made when none qualify.
                        for (imageBean in owner.imageList) {
                            val imagePath = imageBean.imagePath
                            imagePath?.let {
                                if (imageBean.status == 0 && !isNullOrEmpty(imagePath)) {
                                    imageList.add(imagePath)
                                }
                            }
                        }
                        if (imageList.isNotEmpty()) {
                            owner.mViewModelShare.saveAiAlbumImage(imageList)
                        }
                    } catch (e: Exception) {
                        logE(e)
                    }
                    (owner.mDataBinding as FragemntAiAlbumStepTwoBinding).tvGoOnUpload.alpha = 1.0f
                    owner.isUploading = false
                }
            }
            else -> {
                // re-verification result
                val uploadBean = t as UploadFileAiAlbumBean
                // Each re-verification result lowers the pending count. Example: two pending
                // images give 2, then 1, then 0, and only the result that reaches 0 ends the
                // upload state.
                owner.uploadCount -= 1
                logD("againVerifyImage:   imageUploadNum-:  ${owner.uploadCount}")
                val it = owner.imageList.iterator()
                var index = 0
                while (it.hasNext()) {
                    val imageBean = it.next()
                    if (uploadBean.id == imageBean.id) {
                        // Only a success raises uploadedCount; a failure marks the item with
                        // status 1 and keeps its message.
                        if (uploadBean.code == 0) {
                            owner.uploadedCount += 1
                            imageBean.status = 0
                            imageBean.imageFromServer = true
                        } else {
                            imageBean.status = 1
                        }
                        imageBean.errorMsg = uploadBean.msg
                        owner.imageAdapter.notifyItemChanged(index, imageBean)
                    }
                    index++
                }
                if (owner.uploadCount == 0) {
                    owner.isUploading = false
                    (owner.mDataBinding as FragemntAiAlbumStepTwoBinding).tvGoOnUpload.alpha = 1.0f
                }
                owner.updateUploadButton()
            }
        }
    }


}
