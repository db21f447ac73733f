/*
 * Routes LiveData values into an AiAlbumActivity, with the integer tag fixed at construction
 * choosing how each value is cast and applied. Tag 0 moves the view pager to a page index, and tag
 * 1 enables or disables the second step. Any other tag applies upload limits: it stores them on
 * the activity, posts them to the view model and writes them into the step-two title.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.chat.bean.AiAlbumProgressBean
import com.garsafen.chat.databinding.ActivityAiAlbumBinding
import com.garsafen.chat.ui.album.AiAlbumActivity
import com.garsafen.chat.ui.album.AiAlbumViewModel

class AiAlbumObserver : Observer<Any?> {

    val activity: AiAlbumActivity

    val localTag: Int

    constructor(activity: AiAlbumActivity, i: Int) {
        this.activity = activity
        localTag = i
    }

    override fun onChanged(it: Any?) {
        when(localTag) {
            0 -> {
                it as Int
                (activity.mDataBinding as ActivityAiAlbumBinding).viewPager.currentItem = it
            }
            1 -> {
                it as Boolean
                activity.setStepTwoEnabled(it)
            }
            else -> {
                it as AiAlbumProgressBean?
                activity.maxPhotoCount = it?.maxUpload ?: 0
                activity.minPhotoCount = it?.minUpload ?: 0
                (activity.mViewModel as AiAlbumViewModel).minUploadNumLiveData.postValue(activity.minPhotoCount)
                (activity.mViewModel as AiAlbumViewModel).maxUploadNumLiveData.postValue(activity.maxPhotoCount)
                (activity.mDataBinding as ActivityAiAlbumBinding).includeTab2.tvTitle.text =
                    "补充${activity.minPhotoCount}-${activity.maxPhotoCount}张照片"
            }
        }
    }

}
