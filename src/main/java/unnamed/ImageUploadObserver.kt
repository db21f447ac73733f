/*
 * Collects the results of a batch of image uploads. Once as many results have arrived as there are
 * items in uploadList, it hands the gathered URLs and the loading dialog to the owning screen's
 * commitFeedback. The counter, URL list and dialog come from the caller and are shared across all
 * observed results, so one instance tracks one batch. The chosen constructor sets type, which
 * decides whether activity is cast to the feedback screen or to the video-competition screen.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.garsafen.chat.ui.videocompetition.VideoCompetitionApplyActivity
import java.util.concurrent.atomic.AtomicInteger

class ImageUploadObserver : Observer<Any?> {

    val type: Int

    /**
     * Counts every result, including those without an image URL, so such results still move the
     * batch toward its commit.
     */
    val uploadNum: AtomicInteger

    val uploadList: List<*>

    val activity: Any

    val imgUrls: ArrayList<String>

    val loading: DialogLoading?

    constructor(
        uploadNum: AtomicInteger,
        uploadList: List<*>,
        activity: FeedBackActivity,
        imgUrls: ArrayList<String>,
        loading: DialogLoading?
    ) {
        this.type = 0
        this.uploadNum = uploadNum
        this.uploadList = uploadList
        this.activity = activity
        this.imgUrls = imgUrls
        this.loading = loading
    }

    constructor(
        uploadNum: AtomicInteger,
        uploadList: List<*>,
        activity: VideoCompetitionApplyActivity,
        imgUrls: ArrayList<String>,
        loading: DialogLoading?
    ) {
        this.type = 1
        this.uploadNum = uploadNum
        this.uploadList = uploadList
        this.activity = activity
        this.imgUrls = imgUrls
        this.loading = loading
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val bean = value as UploadFileResultBean
                uploadNum.incrementAndGet()
                val imageUrl = bean.imageUrl
                // A result with no URL is counted but not added, so imgUrls can end up shorter
                // than uploadList.
                if (imageUrl != null) {
                    imgUrls.add(imageUrl)
                }
                // Commit once every upload has reported back
                if (uploadList.size == uploadNum.get()) {
                    (activity as FeedBackActivity).commitFeedback(imgUrls, loading)
                }
                return
            }
            else -> {
                val bean = value as UploadFileResultBean
                uploadNum.incrementAndGet()
                val imageUrl = bean.imageUrl
                if (imageUrl != null) {
                    imgUrls.add(imageUrl)
                }
                if (uploadList.size == uploadNum.get()) {
                    (activity as VideoCompetitionApplyActivity).commitFeedback(imgUrls, loading)
                }
                return
            }
        }
    }
}
