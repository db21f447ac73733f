/*
 * Bundles many small deferred jobs into one Runnable. Each secondary constructor stores its
 * argument as target together with a fixed actionId, and run switches on that id, casts target
 * back to the expected type and performs the job. The jobs range from UI work (sizing image views
 * after layout, hiding bubbles, styling an input background) to persisting beans through MMKVUtil,
 * saving an image, updating a favorites map and resetting a usage timer. The id and the cast type
 * are paired only by the constructors, so a target of another type under an id makes run throw
 * ClassCastException. Instances share no state; each holds only its own target.
 */
package unnamed

import task.dispatch.task.queue.core.TaskArgs
import task.dispatch.task.queue.core.TaskDispatcher

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.getScreenWidth
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.string2MD5
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.MakeVideoConfigBean
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.databinding.ActivityAiPaintPictureBinding
import com.garsafen.chat.databinding.ActivityAiPaintSingleImageBinding
import com.garsafen.chat.databinding.ActivityChatMainBinding
import com.garsafen.chat.databinding.ActivityImageBinding
import com.garsafen.chat.databinding.ActivityVideoCompetitionMainBinding
import com.garsafen.chat.databinding.FragmentHomeBinding
import com.garsafen.chat.ui.ImageActivity
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.ui.aipaint.AiPaintPictureActivity
import com.garsafen.chat.ui.aipaint.AiPaintSameResultActivity
import com.garsafen.chat.ui.aipaint.AiPaintSingleImageActivity
import com.garsafen.chat.ui.aipaint.AiPaintViewModel
import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment
import com.garsafen.chat.ui.chat.ChatFragment
import com.garsafen.chat.ui.chat.ChatMainActivity
import com.garsafen.chat.ui.feedback.FeedbackConfigBean
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.garsafen.chat.ui.guide.NewbieVideoPlayerActivity
import com.garsafen.chat.ui.invite.InviteFriendRecordActivity
import com.garsafen.chat.ui.invite.InviteViewModel
import com.garsafen.chat.ui.subscribe.SubscribeVideoCategoryFragment
import com.garsafen.chat.ui.videocompetition.VideoCompetitionActivity
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.chat.view.ImageSaveUtil
import com.talratra.guang.adcore.ad.cacheNoty.IQueryCallback
import com.talratra.guang.base.utils.log.LogUtils

/**
 * Runs one of several deferred actions on the captured target; the action is chosen by [actionId],
 * which each constructor sets according to the target's type.
 */
class DeferredActionRunnable private constructor(
    val actionId: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> TaskDispatcher.dispatchTasks(target as TaskArgs)
            1 -> (target as Toolbar).invalidate()
            2 -> (target as BaseLoadMoreModule).loadMoreToLoading()
            3 -> {
                val view = target as InputConfirmPopupView
                // measuredWidth is zero before the first layout pass, so the background is
                // replaced only once the input has been measured; until then the existing
                // background stays.
                if (view.et_input.measuredWidth > 0) {
                    // Builds a gray drawable for the normal state and one in XPopup's primary
                    // color for the focused state, both as wide as the input, then combines them
                    // into a selector.
                    val drawable = XPopupUtils.createBitmapDrawable(view.context,
                        view.et_input.measuredWidth, Color.parseColor("#888888"))
                    val focusedDrawable = XPopupUtils.createBitmapDrawable(view.context,
                        view.et_input.measuredWidth, XPopup.getPrimaryColor())
                    view.et_input.setBackgroundDrawable(XPopupUtils.createSelector(drawable, focusedDrawable))
                }
            }
            // A null target is skipped by the safe call, so an instance built from a null Runnable
            // does nothing.
            4 -> (target as Runnable?)?.run()
            5 -> {
                val e = target as Throwable
                // Looper.prepare throws if this thread already has a Looper, so this branch needs
                // a thread without one; Looper.loop then keeps run from returning while the loop
                // runs.
                Looper.prepare()
                e.printStackTrace()
                Looper.loop()
            }
            // Actions 6 to 10 each persist one bean under its own fixed key; only the key and the
            // cast type differ between them.
            6 -> MMKVUtil.setInformation("key_mm_user_bean", target as UserBean)
            7 -> MMKVUtil.setInformation("key_mm_feedback_config", target as FeedbackConfigBean)
            8 -> MMKVUtil.setInformation("key_mm_make_video_config", target as MakeVideoConfigBean)
            9 -> MMKVUtil.setInformation("cache_key_subscribe_data", target as SubscribeBean)
            10 -> MMKVUtil.setInformation("key_mm_cache_global_config", target as ChatConfigBean)
            11 -> {
                val activity = target as ImageActivity
                val bitmap = activity.bitmap
                // Both branches end by enabling the image view again, whether or not a bitmap was
                // available.
                if (bitmap == null) {
                    ToastUtils.showShort("\u6570\u636e\u51fa\u9519\uff0c\u4e0d\u80fd\u4fdd\u5b58\uff01")
                    (activity.mDataBinding as ActivityImageBinding).image.enable()
                } else {
                    // Saves as JPEG at quality 100; a null Uri from saveAlbum selects the second
                    // toast text.
                    val uri = ImageSaveUtil.saveAlbum(activity, bitmap, Bitmap.CompressFormat.JPEG, 100, false)
                    ToastUtils.showShort(if (uri != null) "\u4fdd\u5b58\u6210\u529f" else "\u4fdd\u5b58\u5931\u8d25")
                    (activity.mDataBinding as ActivityImageBinding).image.enable()
                }
            }
            12 -> {
                val activity = target as AiPaintMyWorksActivity
                // The float is shown only on the first two tabs (复合图 and 单图).
                activity.mDataBinding.setShowMakeVideoFloat(activity.tabPosition < 2)
            }
            13 -> {
                val activity = target as AiPaintPictureActivity
                val binding = activity.mDataBinding as ActivityAiPaintPictureBinding
                // Starts from the container's measured height, which is kept for portrait images
                // and when both image sizes are zero.
                var measuredHeight = binding.flImgContainer.measuredHeight
                val screenWidth = getScreenWidth()
                val imageWidth = activity.imageWidth
                // With non-negative sizes, a zero imageWidth passes this check only together with
                // a positive height, which then fails imageWidth >= imageHeight, so the division
                // below never sees a zero width.
                if (imageWidth != 0 || activity.imageHeight != 0) {
                    val imageHeight = activity.imageHeight
                    // Landscape or square images are scaled to the screen width
                    if (imageWidth >= imageHeight) {
                        // Integer math: a 1080x540 image on a 1440 px wide screen gives 540 * 1440
                        // / 1080 = 720.
                        measuredHeight = imageHeight * screenWidth / imageWidth
                    }
                }
                // The view always takes the full screen width; assigning layoutParams back
                // requests a new layout with the computed height.
                val params = binding.ivImage.layoutParams as FrameLayout.LayoutParams
                params.width = screenWidth
                params.height = measuredHeight
                binding.ivImage.layoutParams = params
            }
            14 -> {
                // Starts the same-image request with the stored id and params and observes the
                // result with the activity as owner, passing updates to MultiTypeObserver.
                val activity = target as AiPaintSameResultActivity
                (activity.mViewModel as AiPaintViewModel).drawSameImage(activity.sameImageId, activity.sameImageParams)
                    .observe(activity, MultiTypeObserver(activity))
            }
            15 -> {
                val activity = target as AiPaintSingleImageActivity
                val binding = activity.mDataBinding as ActivityAiPaintSingleImageBinding
                // Reserves 16 dp twice below the container's measured height, for example 2 x 48
                // px at density 3.
                var height = binding.flImgContainer.measuredHeight - dp2px(16) * 2
                val screenWidth = getScreenWidth()
                val imageWidth = activity.imageWidth
                if (imageWidth != 0 || activity.imageHeight != 0) {
                    // Landscape or square images get a square box as tall as the screen is wide,
                    // while portrait images lose another 2 x 16 dp. For example, a 1000 px
                    // container at density 3 gives 904 px, then 808 px for a portrait image.
                    if (imageWidth >= activity.imageHeight) {
                        height = screenWidth
                    } else {
                        height -= dp2px(16) * 2
                    }
                }
                val params = binding.ivImage.layoutParams as FrameLayout.LayoutParams
                params.width = screenWidth
                params.height = height
                binding.ivImage.layoutParams = params
            }
            // Actions 16 and 17 both reposition the newbie element: 16 comes from the general
            // Fragment constructor, 17 from the AiVideoSquareFragment one.
            16 -> (target as AiVideoSquareFragment).dynamicNewbiePosition()
            17 -> (target as AiVideoSquareFragment).dynamicNewbiePosition()
            // Actions 18 and 19 hide the same bubble layout, in the chat fragment and in the chat
            // main activity respectively.
            18 -> ((target as ChatFragment).mDataBinding as FragmentHomeBinding).inBubble.llBubble.visibility = View.GONE
            19 -> ((target as ChatMainActivity).mDataBinding as ActivityChatMainBinding).inBubble.llBubble.visibility = View.GONE
            20 -> NewbieHotVideoPlayerActivity.onLoadingFinished(target as NewbieHotVideoPlayerActivity)
            21 -> NewbieVideoPlayerActivity.onLoadingComplete(target as NewbieVideoPlayerActivity)
            22 -> {
                // Fetches the invite record list and observes it with the activity as owner
                // through DispatchingObserver.
                val activity = target as InviteFriendRecordActivity
                (activity.mViewModel as InviteViewModel).getInviteFriendRecord()
                    .observe(activity, DispatchingObserver(activity))
            }
            23 -> {
                val fragment = target as SubscribeVideoCategoryFragment
                // While paused is true the category request is skipped, so nothing is posted.
                if (!fragment.paused) {
                    fragment.postVideoCategory()
                }
            }
            24 -> ((target as VideoCompetitionActivity).mDataBinding as ActivityVideoCompetitionMainBinding).emptyView.dismissLoading()
            // A null listener is a no-op through the safe call.
            25 -> (target as DownLoadVideo.SaveVideoListener?)?.saveSuccess()
            26 -> {
                val bean = target as ChatContentBean
                @Suppress("UNCHECKED_CAST")
                var information = MMKVUtil.getInformation("key_collect_list", null as ByteArray?)
                        as LinkedHashMap<String, ChatContentBean>?
                if (information == null) {
                    information = LinkedHashMap()
                }
                // Duplicates are detected by the MD5 of the answer text; a hit only shows a toast
                // and leaves storage unchanged.
                if (information.containsKey(string2MD5(bean.answer))) {
                    ToastUtils.showShort("\u6b64\u6761\u4fe1\u606f\u5df2\u7ecf\u6536\u85cf")
                } else {
                    val chatType = bean.chatType
                    // Image entries are keyed by their image path, all others by their answer text
                    val key = if (chatType != 1) {
                        if (chatType != 3) string2MD5(bean.answer) else string2MD5(bean.imagePath)
                    } else {
                        string2MD5(bean.answer)
                    }
                    // Stores a fresh bean holding only answer, id, chatType, imagePath and
                    // headUrl, so no other field of the input is persisted.
                    val copy = ChatContentBean()
                    copy.answer = bean.answer
                    copy.id = bean.id
                    copy.chatType = bean.chatType
                    copy.imagePath = bean.imagePath
                    copy.headUrl = bean.headUrl
                    information[key] = copy
                    // The whole map is written back, and LinkedHashMap keeps favorites in
                    // insertion order.
                    MMKVUtil.setInformation("key_collect_list", information)
                    ToastUtils.showShort("\u6536\u85cf\u6210\u529f")
                    TrackUtil.onEvent(ContextHolder.application, "qianyan_collect", "collect_success")
                }
            }
            27 -> {
                val timer = target as UsageTimer
                LogUtils.logi("UsageTimer",
                    "\u6210\u529f\u89e6\u53d1\u4e0a\u62a5\u4efb\u52a1\uff0c\u91cd\u7f6e\u8ba1\u65f6\u5668\u72b6\u6001")
                // A pending reset clears the flag and zeroes startTime, and otherwise timing
                // restarts from now; elapsedTime is zeroed in both cases.
                if (timer.resetPending) {
                    timer.resetPending = false
                    timer.startTime = 0L
                } else {
                    timer.startTime = System.currentTimeMillis()
                }
                timer.elapsedTime = 0L
            }
            28 -> {
                val manager = target as AdCachePoolManager
                // A null selection becomes an empty HashMap, so onCacheLoaded always receives a
                // non-null map.
                val map = manager.poolSelector.selectCaches(manager.filter, true)
                manager.cacheHost.onCacheLoaded(map ?: HashMap())
            }
            else -> (target as IQueryCallback).onQueryResult(null)
        }
    }

    /**
     * Ids are assigned per parameter type here and must match the cast in the corresponding branch
     * of run.
     */
    constructor(args: TaskArgs) : this(0, args)
    constructor(toolbar: Toolbar) : this(1, toolbar)
    constructor(fragment: Fragment) : this(16, fragment)
    constructor(module: BaseLoadMoreModule) : this(2, module)
    constructor(view: com.lxj.xpopup.impl.InputConfirmPopupView) : this(3, view)
    constructor(bean: ChatConfigBean) : this(10, bean)
    constructor(bean: ChatContentBean) : this(26, bean)
    constructor(bean: MakeVideoConfigBean) : this(8, bean)
    constructor(bean: SubscribeBean) : this(9, bean)
    constructor(bean: UserBean) : this(6, bean)
    constructor(activity: ImageActivity) : this(11, activity)
    constructor(activity: AiPaintMyWorksActivity) : this(12, activity)
    constructor(activity: AiPaintPictureActivity) : this(13, activity)
    constructor(activity: AiPaintSameResultActivity) : this(14, activity)
    constructor(activity: AiPaintSingleImageActivity) : this(15, activity)
    /**
     * Kotlin picks the most specific overload, so an AiVideoSquareFragment argument gets id 17
     * rather than the Fragment overload's 16.
     */
    constructor(fragment: AiVideoSquareFragment) : this(17, fragment)
    constructor(fragment: ChatFragment) : this(18, fragment)
    constructor(activity: ChatMainActivity) : this(19, activity)
    constructor(bean: FeedbackConfigBean) : this(7, bean)
    constructor(activity: NewbieHotVideoPlayerActivity) : this(20, activity)
    constructor(activity: NewbieVideoPlayerActivity) : this(21, activity)
    constructor(activity: InviteFriendRecordActivity) : this(22, activity)
    constructor(fragment: SubscribeVideoCategoryFragment) : this(23, fragment)
    constructor(activity: VideoCompetitionActivity) : this(24, activity)
    constructor(listener: DownLoadVideo.SaveVideoListener?) : this(25, listener)
    constructor(timer: UsageTimer) : this(27, timer)
    /**
     * Id 29 has no branch of its own, so it reaches else, which reports a null query result to the
     * callback; any other unmatched id would also take that path and cast its target to
     * IQueryCallback.
     */
    constructor(callback: IQueryCallback) : this(29, callback)
    constructor(manager: AdCachePoolManager) : this(28, manager)
    constructor(runnable: Runnable?) : this(4, runnable)
    constructor(e: Throwable) : this(5, e)
}
