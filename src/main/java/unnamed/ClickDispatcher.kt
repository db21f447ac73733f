/*
 * Routes every click in the app's screens through one View.OnClickListener, choosing what to do
 * from an integer tag fixed at construction. Each public constructor pairs one target type with
 * one tag, and onClick casts target back to that type before acting on it, so a tag and its target
 * class must always match. Most branches first ask checkAntiShake about the clicked view's id and
 * drop the click when it returns true, then log a TrackUtil event, check input or permissions, and
 * open a screen or start uploads. Several branches hand the click to a static handleClick on the
 * target's class instead.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.PermissionExplainDialog
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.BindPhoneActivity
import com.garsafen.chat.UserInfoActivity
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.databinding.ActivityHistoryBinding
import com.garsafen.chat.databinding.ActivityMadeVideoListBinding
import com.garsafen.chat.databinding.ItemCreateRoleEditLayout3Binding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.manager.AiParamManger
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.ImageActivity
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksFragment
import com.garsafen.chat.ui.aipaint.AiPaintPictureActivity
import com.garsafen.chat.ui.aipaint.AiPaintSingleImageActivity
import com.garsafen.chat.ui.aivideo.AiVideoMakeSameActivity
import com.garsafen.chat.ui.aivideo.AiVideoTabSquareFragment
import com.garsafen.chat.ui.aivideo.MakeSameVideoObserver
import com.garsafen.chat.ui.album.AiAlbumActivity
import com.garsafen.chat.ui.album.AiAlbumFragment
import com.garsafen.chat.ui.album.AiAlbumMyWorksFragment
import com.garsafen.chat.ui.album.AiAlbumMyWorksStatusActivity
import com.garsafen.chat.ui.chat.ChatFragment
import com.garsafen.chat.ui.chat.ChatMainActivity
import com.garsafen.chat.ui.course.CourseActivity
import com.garsafen.chat.ui.course.CourseTextToImageActivity
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.garsafen.chat.ui.feedback.FeedBackUploadImageRequest
import com.garsafen.chat.ui.history.HistoryActivity
import com.garsafen.chat.ui.invite.InviteExplainDialog
import com.garsafen.chat.ui.invite.InviteWithdrawActivity
import com.garsafen.chat.ui.invite.InviteWithdrawBindWxCallback
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.MadeVideoListActivity
import com.garsafen.chat.ui.video.MakeVideoViewModel
import com.garsafen.chat.ui.video.VideoFragment
import com.garsafen.chat.ui.videocompetition.VideoCompetitionApplyActivity
import com.garsafen.chat.ui.videocompetition.UploadFileListener
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.view.AutoLinearLayout
import com.garsafen.chat.view.StyleOptionHorizontalSDModelScrollView
import com.garsafen.chat.viewmodel.HistoryViewModel
import com.garsafen.network.VolleyHttp
import com.garsafen.network.entity.FileUploadEntity
import com.garsafen.network.request.MultipartRequest
import com.talratra.guang.adcore.core.YGSdk
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared click listener; the constructor used decides which screen's click handling runs.
 */
class ClickDispatcher private constructor(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * A plain View gets tag 29, which no branch names, so its clicks fall through to the else
     * branch and are forwarded to that view's performClick.
     */
    constructor(view: View) : this(29, view)

    constructor(layout: FrameLayout) : this(4, layout)

    constructor(module: BaseLoadMoreModule) : this(0, module)

    constructor(dialog: AbstractFragmentDialog<*>) : this(1, dialog)

    constructor(dialog: PermissionExplainDialog) : this(2, dialog)

    constructor(activity: UserInfoActivity) : this(3, activity)

    constructor(binding: ItemCreateRoleEditLayout3Binding) : this(19, binding)

    constructor(activity: ChatActivity) : this(5, activity)

    constructor(activity: ImageActivity) : this(6, activity)

    constructor(fragment: AiPaintMyWorksFragment) : this(7, fragment)

    constructor(activity: AiPaintPictureActivity) : this(8, activity)

    constructor(activity: AiPaintSingleImageActivity) : this(9, activity)

    constructor(activity: AiVideoMakeSameActivity) : this(10, activity)

    constructor(fragment: AiVideoTabSquareFragment) : this(11, fragment)

    constructor(fragment: AiAlbumFragment) : this(12, fragment)

    constructor(fragment: AiAlbumMyWorksFragment) : this(13, fragment)

    constructor(activity: AiAlbumMyWorksStatusActivity) : this(14, activity)

    constructor(fragment: ChatFragment) : this(15, fragment)

    constructor(activity: ChatMainActivity) : this(16, activity)

    constructor(activity: CourseActivity) : this(17, activity)

    constructor(activity: CourseTextToImageActivity) : this(18, activity)

    constructor(activity: FeedBackActivity) : this(20, activity)

    constructor(activity: HistoryActivity) : this(21, activity)

    constructor(dialog: InviteExplainDialog) : this(22, dialog)

    constructor(activity: InviteWithdrawActivity) : this(23, activity)

    constructor(activity: MadeVideoListActivity) : this(24, activity)

    constructor(fragment: VideoFragment) : this(25, fragment)

    constructor(activity: VideoCompetitionApplyActivity) : this(26, activity)

    constructor(layout: AutoLinearLayout) : this(27, layout)

    constructor(view: StyleOptionHorizontalSDModelScrollView) : this(28, view)

    /**
     * Inside the run and apply blocks a bare return exits onClick and return@run exits only the
     * block; since nothing follows the when, both end handling of the click.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Restarts loading of the next page from the adapter's load-more footer. Fail and
            // Complete always restart, End restarts only when enableLoadMoreEndClick is set, and
            // any other status, such as one already loading, does nothing.
            0 -> {
                val module = target as BaseLoadMoreModule
                val status = module.loadMoreStatus
                when {
                    status === LoadMoreStatus.Fail -> module.loadMoreToLoading()
                    status === LoadMoreStatus.Complete -> module.loadMoreToLoading()
                    module.enableLoadMoreEndClick && status === LoadMoreStatus.End -> module.loadMoreToLoading()
                }
            }
            1 -> (target as AbstractFragmentDialog<*>).disMissDialog()
            2 -> (target as PermissionExplainDialog).run {
                // The callback runs only after the dialog has been dismissed, and only if one was
                // set; a click that checkAntiShake flags does neither.
                if (!checkAntiShake(v.id)) {
                    disMissDialog()
                    this.clickCallback?.invoke()
                }
            }
            3 -> (target as UserInfoActivity).run {
                if (!checkAntiShake(v.id)) {
                    BindPhoneActivity.start(this)
                }
            }
            // INVISIBLE, not GONE, hides the layout while it keeps its space in the parent.
            4 -> (target as FrameLayout).apply {
                visibility = View.INVISIBLE
            }
            5 -> (target as ChatActivity).run {
                showRetainOrExit()
            }
            // Calls disenable on the image before the permission check, so it runs whether or not
            // the save goes ahead on this click.
            6 -> (target as ImageActivity).run {
                if (checkAntiShake(v.id)) return
                mDataBinding.image.disenable()
                // With the storage write permission missing, the request is made under this
                // activity's storageRequestCode and saveImage is not called here; when it is
                // granted the image is saved at once.
                if (ContextCompat.checkSelfPermission(
                        this@run,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@run,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        storageRequestCode
                    )
                } else {
                    saveImage()
                }
            }
            7 -> AiPaintMyWorksFragment.handleClick(target as AiPaintMyWorksFragment, v)
            // Same flow as the single-image screen below: checkAntiShake is asked with a second
            // argument of 1500, a save event is tracked, and the permission request uses request
            // code 10 instead of calling saveImage.
            8 -> (target as AiPaintPictureActivity).run {
                if (checkAntiShake(v.id, 1500)) return
                TrackUtil.onEvent(this@run, "qianyan_paint", "paint_wst_single_save")
                if (ContextCompat.checkSelfPermission(this@run, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@run, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
                } else {
                    saveImage()
                }
            }
            9 -> (target as AiPaintSingleImageActivity).run {
                if (checkAntiShake(v.id, 1500)) return
                TrackUtil.onEvent(this@run, "qianyan_paint", "paint_wst_single_save")
                if (ContextCompat.checkSelfPermission(this@run, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@run, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
                } else {
                    saveImage()
                }
            }
            // The loading dialog is shown before the request starts and is passed to
            // MakeSameVideoObserver, which receives the LiveData returned for templateId and is
            // tied to this activity's lifecycle.
            10 -> (target as AiVideoMakeSameActivity).run {
                if (!checkAntiShake(v.id)) {
                    TrackUtil.onEvent(this@run, "qianyan_video", "video_spgc_htk_button")
                    val dialogLoading = DialogLoading.show(this@run, "生成中...")
                    (mViewModel as MakeVideoViewModel).makeSameVideo(templateId)
                        .observe(this@run, MakeSameVideoObserver(dialogLoading, this@run))
                }
            }
            // return@run here leaves only this block, so the subscription screen opens and the
            // event is tracked only for clicks that checkAntiShake lets through.
            11 -> (target as AiVideoTabSquareFragment).run {
                if (checkAntiShake(v.id)) return@run
                ChatSubscribeActivity.startActivity(context, SubscribeEntryEnum.AI_CHAT)
                TrackUtil.onEvent(
                    context,
                    "qianyan_aichat",
                    "aichat_vip_button",
                    "baokuansp_vip"
                )
            }
            // With homeBean still null the album config is observed again after the toast, so a
            // later click can go on to openAlbumStep.
            12 -> (target as AiAlbumFragment).run {
                when {
                    checkAntiShake(v.id) -> return@run
                    homeBean == null -> {
                        ToastUtils.showShort("网络异常")
                        observeAlbumConfig()
                    }
                    else -> {
                        TrackUtil.onEvent(context, "qianyan_portrait", "portrait_homepage_make")
                        openAlbumStep()
                    }
                }
            }
            13 -> AiAlbumMyWorksFragment.handleClick(target as AiAlbumMyWorksFragment, v)
            // Sets the make-again flag in AiParamManger before AiAlbumActivity starts with 0, then
            // finishes this status screen so it does not stay on the back stack.
            14 -> (target as AiAlbumMyWorksStatusActivity).run {
                if (checkAntiShake(v.id)) return@run
                AiParamManger.setAiAlbumAgainMake(true)
                AiAlbumActivity.start(this@run, 0)
                finish()
            }
            15 -> ChatFragment.handleClick(target as ChatFragment, v)
            16 -> (target as ChatMainActivity).run {
                handleBackPress()
            }
            17 -> (target as CourseActivity).run {
                if (!checkAntiShake(v.id)) {
                    TrackUtil.onEvent(this@run, "qianyan_vip", "course_unlock")
                    ChatSubscribeActivity.startActivity(this@run, SubscribeEntryEnum.CREATION)
                }
            }
            18 -> (target as CourseTextToImageActivity).run {
                if (!checkAntiShake(v.id)) {
                    TrackUtil.onEvent(this@run, "qianyan_vip", "course_unlock")
                    ChatSubscribeActivity.startActivity(this@run, SubscribeEntryEnum.CREATION)
                }
            }
            // Clears the edit field of the bound item; the click does nothing else.
            19 -> (target as ItemCreateRoleEditLayout3Binding).run {
                etContent.setText("")
            }
            // Feedback text is required; images are optional. With text but no image that has a
            // path, commitFeedback runs at once with null; otherwise one upload per image starts
            // and its result arrives on its own LiveData.
            20 -> (target as FeedBackActivity).run {
                if (checkAntiShake(v.id)) return
                if (mDataBinding.etFeedbackContent.text.toString().isNullOrEmpty()) {
                    ToastUtils.showShort("反馈内容不能为空")
                    return
                }
                val dialogLoading = DialogLoading.show(this@run, "提交中...")
                // Keeps only entries with a non-empty imagePath, so the null check inside the loop
                // below always passes for these entries.
                val filter = feedbackImages.filter {
                    !it.imagePath.isNullOrEmpty()
                }
                if (filter.isEmpty()) {
                    commitFeedback(null, dialogLoading)
                } else {
                    // Each upload gets its own ImageUploadObserver, but all of them share this one
                    // counter, this one result list, the filtered list and the same loading
                    // dialog. Three images, for example, give three observers holding the same
                    // four objects.
                    val index: AtomicInteger = AtomicInteger(0)
                    val mutableListOf = arrayListOf<String>()
                    filter.forEach { uploadBean ->
                        val imagePath = uploadBean.imagePath
                        val liveData = MutableLiveData<UploadFileResultBean>()
                        if (!imagePath.isNullOrEmpty()) {
                            val file = File(imagePath!!)
                            val fileUploadEntity = FileUploadEntity()
                            fileUploadEntity.mName = "file"
                            fileUploadEntity.mFileName = file.name
                            fileUploadEntity.mFile = file
                            val uploadImageRequest = FeedBackUploadImageRequest(liveData)
                            // The entity carries the file under the form field name file together
                            // with its own file name; FeedBackUploadImageRequest is given the
                            // LiveData, which is where the upload result is delivered.
                            val multipartRequest = MultipartRequest(
                                "https://upload.example/app/v1/upload",
                                null,
                                true,
                                fileUploadEntity,
                                uploadImageRequest
                            )
                            // Each upload builds its own VolleyHttp client, with a 15 second read
                            // timeout.
                            VolleyHttp.Builder().readTimeout(15, TimeUnit.SECONDS).build()
                                .execute(multipartRequest)
                        }

                        // The observer is added after the request has started; a LiveData still
                        // delivers a value posted before observation once the observer is active,
                        // so a quick response is not lost.
                        liveData.observe(
                            this@run,
                            ImageUploadObserver(
                                index,
                                filter,
                                this@run,
                                mutableListOf,
                                dialogLoading
                            )
                        )
                    }
                }
            }
            // Toggles delete-management mode on the current history page, using the title bar
            // button text to tell which mode is on.
            21 -> (target as HistoryActivity).run {
                val text =
                    (mDataBinding as ActivityHistoryBinding).titleBar.submitButtonText.text
                // A currentIndex outside historyPages throws here; the exception is only printed
                // and the toggle still runs.
                try {
                    // Blocks entering management mode when the current page has no items: with a
                    // dataList of size 0 and the button showing 管理, the toast shows and nothing
                    // else changes.
                    if (historyPages[this@run.currentIndex].dataList().size == 0 && text == "管理") {
                        ToastUtils.showShort("您没有要删除的文章，快去生成吧！")
                        return@run
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (text == "管理") {
                    // The tab layout's height is saved before it collapses, so that expand can
                    // restore it from tabHeight when management mode ends.
                    tabHeight = (mDataBinding as ActivityHistoryBinding).tabLayout.measuredHeight
                    AnimUtil.collapse((mDataBinding as ActivityHistoryBinding).tabLayout)
                } else {
                    (mDataBinding as ActivityHistoryBinding).tabLayout.measuredHeight
                    AnimUtil.expand(tabHeight, (mDataBinding as ActivityHistoryBinding).tabLayout)
                }
                (mDataBinding as ActivityHistoryBinding).titleBar.submitButtonText.text =
                    if (text == "管理") "取消" else "管理"
                (mViewModel as HistoryViewModel).mDelManagerLiveData.postValue(
                    Pair(
                        currentIndex,
                        text == "管理"
                    )
                )
            }
            // Dismisses the dialog with no checks.
            22 -> (target as InviteExplainDialog).run {
                disMissDialog()
            }
            // Checks input in order: empty text, a number that is not above zero, then
            // checkAntiShake with a second argument of 1500, each stopping the click with its own
            // toast before the call into YGSdk.
            23 -> (target as InviteWithdrawActivity).run {
                val moneyStr = mDataBinding.etMoney.text.toString()
                if (moneyStr.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入提现金额")
                    return@run
                }
                try {
                    // Text that is not a number, such as abc, makes toFloat throw; the catch below
                    // only logs it, so no toast is shown for that case.
                    val money = moneyStr.toFloat()
                    if (money <= 0) {
                        ToastUtils.showShort("请输入正确的提现金额")
                        return@run
                    }
                    if (checkAntiShake(v.id, 1500)) {
                        ToastUtils.showShort("点击过于频繁")
                        return@run
                    }
                    logD("withdraw ")
                    // The entered amount is passed on to InviteWithdrawBindWxCallback, which
                    // receives the result of callWxLoginAuthorization.
                    YGSdk.callWxLoginAuthorization(
                        this@run,
                        InviteWithdrawBindWxCallback(this@run, money)
                    )
                } catch (e: Exception) {
                    e.logE()
                }
            }
            // Switches the video list in and out of delete mode by flipping the title bar text and
            // setting showDelLiveData to match.
            24 -> (target as MadeVideoListActivity).run {
                try {
                    if ((mDataBinding as ActivityMadeVideoListBinding).titleBar.submitButtonText.text == "管理") {
                        // With zero works on the current page the click ends here; return exits
                        // onClick because run is inline, so the label and LiveData stay unchanged.
                        fragments[pageIndex].getWorksNum().also {
                            if (it == 0) {
                                ToastUtils.showShort("您没有要删除的视频，快去生成吧！")
                                return
                            }
                        }
                        (mDataBinding as ActivityMadeVideoListBinding).titleBar.submitButtonText.text =
                            "取消"
                        (mViewModel as MakeVideoViewModel).showDelLiveData.value = true
                    } else {
                        (mDataBinding as ActivityMadeVideoListBinding).titleBar.submitButtonText.text =
                            "管理"
                        (mViewModel as MakeVideoViewModel).showDelLiveData.value = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            25 -> VideoFragment.handleClick(target as VideoFragment, v)
            // The three required fields are checked in order, name, job, contact, and only the
            // first empty one is reported before the click stops.
            26 -> (target as VideoCompetitionApplyActivity).run {
                if (checkAntiShake(v.id)) return
                if (mDataBinding.etName.text.toString().isNullOrEmpty()) {
                    ToastUtils.showShort("姓名不能为空")
                    return
                }
                if (mDataBinding.etJob.text.toString().isNullOrEmpty()) {
                    ToastUtils.showShort("职业不能为空")
                    return
                }
                if (mDataBinding.etContact.text.toString().isNullOrEmpty()) {
                    ToastUtils.showShort("联系方式不能为空")
                    return
                }
                // From here the flow matches the feedback branch above: commitFeedback gets null
                // when no entry has an image path, or else each file is uploaded and reported
                // through a shared ImageUploadObserver state.
                val dialogLoading = DialogLoading.show(this@run, "提交中...")
                val filter = uploadList.filter {
                    !it.imagePath.isNullOrEmpty()
                }
                if (filter.isEmpty()) {
                    commitFeedback(null, dialogLoading)
                } else {
                    val index: AtomicInteger = AtomicInteger(0)
                    val mutableListOf = arrayListOf<String>()
                    filter.forEach { uploadBean ->
                        val imagePath = uploadBean.imagePath
                        val liveData = MutableLiveData<UploadFileResultBean>()
                        if (!imagePath.isNullOrEmpty()) {
                            val file = File(imagePath!!)
                            val fileUploadEntity = FileUploadEntity()
                            fileUploadEntity.mName = "file"
                            fileUploadEntity.mFileName = file.name
                            fileUploadEntity.mFile = file
                            // UploadFileListener is the only change from the feedback branch; it
                            // is given the LiveData that the observer below is watching.
                            val uploadImageRequest = UploadFileListener(liveData)
                            val multipartRequest = MultipartRequest(
                                "https://upload.example/app/v1/upload",
                                null,
                                true,
                                fileUploadEntity,
                                uploadImageRequest
                            )
                            VolleyHttp.Builder().readTimeout(15, TimeUnit.SECONDS).build()
                                .execute(multipartRequest)
                        }

                        liveData.observe(
                            this@run,
                            ImageUploadObserver(
                                index,
                                filter,
                                this@run,
                                mutableListOf,
                                dialogLoading
                            )
                        )
                    }
                }
            }
            // The clicked view's tag must hold an Int position, or the cast throws;
            // updateSelection then runs with that position as selectedPosition.
            27 -> (target as AutoLinearLayout).run {
                selectedPosition = v.tag as Int
                updateSelection()
            }
            // Tag 29, from the View constructor, reaches the else branch, which calls performClick
            // on the stored view rather than on the clicked one.
            28 -> StyleOptionHorizontalSDModelScrollView.handleClick(target as StyleOptionHorizontalSDModelScrollView, v)
            else -> (target as View).run {
                performClick()
            }
        }
    }
}
