/*
 * Shows one media item on the subscription page: a video, an image or a PAG animation, chosen by
 * the type of the bean in its arguments when the fragment first becomes visible. Each branch shows
 * only its own view and hides the other two. The video and PAG branches show a loading animation
 * until playback starts or the download finishes. When a video completes, postVideoCategory sends
 * this fragment's position to the host ChatSubscribeActivity. onPause and onResume pause and
 * resume the player and the PAG view and keep `paused` in step. For images, onResume also
 * schedules a DeferredActionRunnable after LOOPER_INTERVAL.
 */
package com.garsafen.chat.ui.subscribe

import android.os.Bundle
import android.view.View
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.databinding.FragmentSubscribeVideoCategoryBinding
import com.garsafen.chat.manager.PagFileDownloadManager
import com.garsafen.chat.utils.fkervideo.FKerVideoPlayerManager
import com.garsafen.chat.utils.fkervideo.FKerVideoProgressListener
import com.garsafen.chat.view.CommonLoadingView
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import unnamed.DeferredActionRunnable

/**
 * 订阅页 - 视频播放类型
 */
class SubscribeVideoCategoryFragment : BaseLazyFragment<FragmentSubscribeVideoCategoryBinding, BaseViewModel<*>>() {

    /**
     * This is created only in playVideo, so it stays null for the image and PAG types and their
     * pause and resume calls are skipped.
     */
    private var videoPlayerManager: FKerVideoPlayerManager? = null
    /**
     * This starts true, becomes false in onResume and becomes true again in onPause.
     */
    var paused = true
    /**
     * It stays 0 until onFragmentFirstVisible reads the bean. In the when below, 1 means video, 2
     * means image and 3 means PAG.
     */
    private var mediaType = 0
    /**
     * This is assigned in onViewCreated, and showLoading throws if it runs before that.
     */
    private lateinit var commonLoadingView: CommonLoadingView
    private var position = 0

    /**
     * postValue can be called from any thread. Nothing is posted when the host is not a
     * ChatSubscribeActivity.
     */
    fun postVideoCategory() {
        try {
            val parentActivity = activity
            if (parentActivity is ChatSubscribeActivity) {
                parentActivity.videoCategoryData.postValue(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new manager is built on every call. A blank URL returns after the views are switched,
     * which leaves an empty video view with no loading animation.
     */
    private fun playVideo(videoUrl: String?) {
        mDataBinding.videoView.visibility = View.VISIBLE
        mDataBinding.pagView.visibility = View.GONE
        mDataBinding.ivImg.visibility = View.GONE
        videoPlayerManager = FKerVideoPlayerManager(mDataBinding.videoView)
        videoUrl.let {
            // Because `let` is inline, this return exits playVideo itself, not only the lambda.
            if (it.isNullOrBlank()) return
            showLoading()
            mDataBinding.videoView.seekTo(2)
            videoPlayerManager?.start(it)
            // The listener hides the loading animation once playback starts, and reports this
            // item's position when the video finishes.
            videoPlayerManager?.registerProgressListener(object : FKerVideoProgressListener {
                override fun start() {
                    mDataBinding.pagLoading.clearAnimation()
                    mDataBinding.pagLoading.visibility = View.GONE
                }

                override fun onProgress(progress: Int, total: Int) {}
                override fun complete() {
                    postVideoCategory()
                }
            })
        }
    }

    /**
     * A blank URL leaves the image view visible but empty.
     */
    private fun loadImage(imageUrl: String?) {
        mDataBinding.videoView.visibility = View.GONE
        mDataBinding.pagView.visibility = View.GONE
        mDataBinding.ivImg.visibility = View.VISIBLE
        imageUrl.let {
            if (it.isNullOrBlank()) return
            GlideUtils.loadImageView(context, it, mDataBinding.ivImg)
        }
    }

    /**
     * The loading animation is hidden as soon as the download callback fires, even when it returns
     * no path.
     */
    private fun prePlayPagView(pagUrl: String?) {
        mDataBinding.videoView.visibility = View.GONE
        mDataBinding.pagView.visibility = View.VISIBLE
        mDataBinding.ivImg.visibility = View.GONE
        pagUrl.let {
            if (it.isNullOrBlank()) return
            showLoading()
            PagFileDownloadManager.downLoadApk(it) { path ->
                mDataBinding.pagLoading.clearAnimation()
                mDataBinding.pagLoading.visibility = View.GONE
                path.let { filePath ->
                    if (filePath.isNullOrBlank()) return@downLoadApk
                    mDataBinding.pagView.run {
                        composition = PAGFile.Load(filePath)
                        repeatCount = -1
                        scaleMode = PAGScaleMode.None
                        play()
                        addListener(PrePlayPagViewListener(this@SubscribeVideoCategoryFragment, this))
                    }
                }
            }
        }
    }

    private fun showLoading() {
        commonLoadingView.startAnim(requireContext(), mDataBinding.pagLoading)
    }

    /**
     * getInt returns 0 when the key is missing. A type other than 1, 2 or 3 still sets mediaType
     * but changes no view. Any exception while reading the arguments is caught and printed.
     */
    override fun onFragmentFirstVisible() {
        try {
            val bean = arguments?.getSerializable("bean")
            position = arguments?.getInt("position") ?: 0
            if (bean is SubscribeBean.SubscribeVideoCategory) {
                mediaType = bean.type
                when(bean.type) {
                    1 -> playVideo(bean.url)
                    2 -> loadImage(bean.url)
                    3 -> prePlayPagView(bean.url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The PAG view is stopped whatever the media type is.
     */
    override fun onPause() {
        super.onPause()
        if (mediaType == 1) {
            videoPlayerManager?.pause()
        }
        mDataBinding.pagView.stop()
        paused = true
    }

    /**
     * The PAG view's play is called for every type, not only type 3.
     */
    override fun onResume() {
        super.onResume()
        if (mediaType == 1) {
            videoPlayerManager?.resume()
        }
        mDataBinding.pagView.play()
        paused = false
        if (mediaType == 2) {
            // The runnable is posted on the image view, so it runs on the main thread 3000 ms
            // after each resume.
            mDataBinding.ivImg.postDelayed(DeferredActionRunnable(this), LOOPER_INTERVAL)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_video_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before showLoading runs in any of the media branches.
        commonLoadingView = CommonLoadingView()
    }

    companion object {
        const val LOOPER_INTERVAL = 3000L

        /**
         * The bean, which must be Serializable, and the position go into the arguments, so they
         * survive the fragment being recreated.
         */
        fun getInstance(bean: SubscribeBean.SubscribeVideoCategory, position: Int): SubscribeVideoCategoryFragment {
            return SubscribeVideoCategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("bean", bean)
                    putInt("position", position)
                }
            }
        }
    }
}
