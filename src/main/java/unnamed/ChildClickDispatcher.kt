/*
 * A single OnItemChildClickListener shared by fifteen screens. Each public constructor stores a
 * fixed kind number from 0 to 14 together with its owner, and onItemChildClick switches on that
 * kind to cast the target back and run that screen's child-click logic. Kind 9 hands off to a
 * static handler on CustomRoleActivity, and kind 14 reaches the else branch, which hands off to
 * ChatFunction.handleChildClick. Calls that finish later (liking a video, deleting an album image,
 * retrying a video) return observables, and these are observed with ChatUpdateObserver or
 * RetryVideoObserver tied to the owner and the clicked position.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CourseBean
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.TraceEnum
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.ImageActivity
import com.garsafen.chat.ui.PaintingImagePreviewActivity
import com.garsafen.chat.ui.SearchActivity
import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment
import com.garsafen.chat.ui.album.AiAlbumMyWorkDetailActivity
import com.garsafen.chat.ui.album.AiAlbumMyWorksActivity
import com.garsafen.chat.ui.album.AiAlbumMyWorksFragment
import com.garsafen.chat.ui.album.AiAlbumStepThreeActivity
import com.garsafen.chat.ui.album.AiAlbumStepTwoFragment
import com.garsafen.chat.ui.chat.ChatMainActivity
import com.garsafen.chat.ui.course.CourseFragment
import com.garsafen.chat.ui.course.CourseTextToImageActivity
import com.garsafen.chat.ui.creator.CreatorViewModel
import com.garsafen.chat.ui.customrole.CustomRoleActivity
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.garsafen.chat.ui.feedback.FeedbackUploadBean
import com.garsafen.chat.ui.firgue.FigurePeopleCategoryFragment
import com.garsafen.chat.ui.video.VideoFragment
import com.garsafen.chat.ui.videocompetition.VideoCompetitionApplyActivity
import com.garsafen.chat.ui.videocompetition.VideoCompetitionUploadBean
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.view.ChatFunction

import java.util.Objects

/**
 * The private constructor is reachable only through the typed constructors below. Because of that,
 * every kind value arrives with a target of the type its branch casts to.
 */
class ChildClickDispatcher private constructor(val kind: Int, val target: Any) : OnItemChildClickListener {
    constructor(activity: PaintingImagePreviewActivity) : this(0, activity)
    constructor(activity: SearchActivity) : this(1, activity)
    constructor(fragment: AiVideoSquareFragment) : this(2, fragment)
    constructor(activity: AiAlbumMyWorksActivity) : this(3, activity)
    constructor(fragment: AiAlbumMyWorksFragment) : this(4, fragment)
    constructor(activity: AiAlbumStepThreeActivity) : this(5, activity)
    constructor(fragment: AiAlbumStepTwoFragment) : this(6, fragment)
    constructor(fragment: CourseFragment) : this(7, fragment)
    constructor(activity: CourseTextToImageActivity) : this(8, activity)
    constructor(activity: CustomRoleActivity) : this(9, activity)
    constructor(activity: FeedBackActivity) : this(10, activity)
    constructor(fragment: FigurePeopleCategoryFragment) : this(11, fragment)
    constructor(fragment: VideoFragment) : this(12, fragment)
    constructor(activity: VideoCompetitionApplyActivity) : this(13, activity)
    constructor(function: ChatFunction) : this(14, function)

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ) {
        when (kind) {
            // Opens the tapped image full-screen, passing its path from imagePaths[position] as
            // the "imagePath" extra. The guard lets the action run only when
            // checkAntiShake(view.id) returns false; kinds 1 and 11 use the same guard.
            0 -> {
                val owner = target as PaintingImagePreviewActivity
                if (!checkAntiShake(view.id)) {
                    val intent = Intent()
                    intent.putExtra("imagePath", owner.imagePaths[position])
                    intent.setClass(owner, ImageActivity::class.java)
                    owner.startActivity(intent)
                }
            }
            1 -> {
                val owner = target as SearchActivity
                if (!checkAntiShake(view.id)) {
                    val assistantBean = owner.adapter.getItem(position)
                    // Assistants classified "robot" open the main chat screen. Every other
                    // assistant opens ChatActivity with a type and the serialized bean.
                    if ("robot" == assistantBean.classify) {
                        ChatMainActivity.start(owner)
                    } else {
                        val intent = Intent()
                        val bundle = Bundle()
                        // The chat type defaults to 102. An itemType of 1 gives 3 and takes
                        // priority. Otherwise a user-custom assistant gives 2. For example, a
                        // custom assistant with itemType 0 gets 2, while a custom one with
                        // itemType 1 gets 3.
                        var chatType = 102
                        if (assistantBean.itemType == 1) {
                            chatType = 3
                        } else if (assistantBean.isUserCustom) {
                            chatType = 2
                            // Custom assistants without a question fall back to their first sentence
                            if (assistantBean.question.isNullOrEmpty()) {
                                assistantBean.question = assistantBean.firstSentence
                            }
                        }
                        bundle.putInt("type", chatType)
                        bundle.putSerializable("assistant", assistantBean)
                        intent.putExtras(bundle)
                        intent.setClass(owner, ChatActivity::class.java)
                        owner.startActivity(intent)
                    }
                }
            }
            2 -> {
                val owner = target as AiVideoSquareFragment
                // Any exception in the like path is caught and printed. That includes the cast of
                // the iv_like view found at this position to ImageView.
                try {
                    val data = owner.mAdapter.getItem(position)
                    val imageView = owner.mAdapter.getViewByPosition(position, R.id.iv_like) as ImageView
                    AnimUtil.clickLikeAnim(imageView)
                    // The like is tracked with the video id, then sent through
                    // CreatorViewModel.clickLick. The result is observed by a ChatUpdateObserver
                    // that holds the bean and its position.
                    TrackUtil.onEvent(owner.context, "qianyan_video", "video_spgc_dianzan", data.id)
                    (owner.mViewModel as CreatorViewModel).clickLick(data.id)
                        .observe(owner, ChatUpdateObserver(data, owner, position))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val owner = target as AiAlbumMyWorksActivity
                // The "look" button opens the album detail only when the screen is not in edit
                // mode. Other child views in the row are ignored.
                if (!owner.isEditing) {
                    val albumBean = owner.mAdapter.getItem(position)
                    val id = view.id
                    if (id == R.id.tv_look) {
                        TrackUtil.onEvent(owner, "qianyan_portrait", "portrait_myworks")
                        AiAlbumMyWorkDetailActivity.start(owner, albumBean)
                    }
                }
            }
            4 -> {
                val owner = target as AiAlbumMyWorksFragment
                // Same as kind 3, but for the fragment. requireContext throws if the fragment is
                // not attached to a context.
                if (!owner.isEditMode) {
                    val albumBean = owner.albumAdapter.getItem(position)
                    val id = view.id
                    if (id == R.id.tv_look) {
                        TrackUtil.onEvent(owner.requireContext(), "qianyan_portrait", "portrait_myworks")
                        AiAlbumMyWorkDetailActivity.start(owner.requireContext(), albumBean)
                    }
                }
            }
            5 -> {
                val owner = target as AiAlbumStepThreeActivity
                // Only fl_select reacts. Selection is capped at mMaxSelectCount, while deselecting
                // is always allowed. For example, with a limit of 3 and 3 selected, tapping an
                // unselected template shows the toast, and tapping a selected one sets it back to
                // 0.
                if (view.id == R.id.fl_select) {
                    logD("mselectNum: " + owner.getSelectedNum() + "  limit: " + owner.mMaxSelectCount)
                    val bean = owner.mStyleAdapter.getItem(position)
                    if (owner.getSelectedNum() >= owner.mMaxSelectCount && bean.selected == 0) {
                        ToastUtils.showShort("您的写真模板赠送额度已选完，不可以继续选择哦")
                    } else {
                        // The selected value toggles between 0 and 1. The row is then redrawn and
                        // refreshCount is called so the displayed count follows the new selection.
                        bean.selected = if (bean.selected == 0) 1 else 0
                        owner.mStyleAdapter.notifyItemChanged(position)
                        owner.refreshCount()
                    }
                }
            }
            6 -> {
                val owner = target as AiAlbumStepTwoFragment
                when (view.id) {
                    R.id.tv_edit -> {
                        Objects.requireNonNull(owner)
                    }
                    R.id.tv_del -> {
                        // The image is looked up at the tapped position before its status is
                        // checked, and its imagePath is passed to delAlbumProgressImage with the
                        // value 2.
                        val imageBean = owner.imageAdapter.getItem(position)
                        // A nonzero status deletes locally. Status 0 deletes through the shared
                        // view model behind a loading dialog, and the dialog and position go to
                        // ChatUpdateObserver.
                        if (imageBean.status != 0) {
                            owner.deleteImage(position)
                        } else {
                            // The loading dialog appears before the request and goes to
                            // ChatUpdateObserver along with the position.
                            val dialog = DialogLoading.show(owner.activity, "删除中...")
                            owner.mViewModelShare.delAlbumProgressImage(
                                2, imageBean.imagePath,
                            ).observe(owner, ChatUpdateObserver(dialog, owner, position))
                        }
                    }
                }
            }
            7 -> {
                val owner = target as CourseFragment
                if (view.id == R.id.tv_copy) {
                    // The clicked item is cast to CourseBean and its url is copied. If the
                    // fragment has no context, the safe call skips the copy.
                    val courseBean = adapter.getItem(position) as CourseBean
                    owner.context?.copyContentToClipBoard(courseBean.url)
                }
            }
            8 -> {
                val owner = target as CourseTextToImageActivity
                if (view.id == R.id.tv_copy) {
                    // Same copy action as kind 7. The activity itself is the context, so no null
                    // check is needed.
                    val courseBean = adapter.getItem(position) as CourseBean
                    owner.copyContentToClipBoard(courseBean.url)
                }
            }
            // The custom-role screen handles its own child clicks through a static handler that
            // receives the activity, adapter, view and position.
            9 -> CustomRoleActivity.handleChildClick(
                target as CustomRoleActivity, adapter, view, position,
            )
            10 -> {
                val owner = target as FeedBackActivity
                // After the tapped upload is removed, the entry at index uploadList.size - 1 is
                // checked. If it is not an add entry (uploadType 0), a new add entry is appended
                // and the whole list is redrawn. For example, removing one of three images from a
                // list with no add entry leaves two images followed by a new add entry.
                owner.adapter.removeAt(position)
                // Keep an add entry (upload type 0) at the end of the list
                if (owner.adapter.getItem(owner.uploadList.size - 1).uploadType != 0) {
                    val uploadBean = FeedbackUploadBean()
                    uploadBean.uploadType = 0
                    owner.uploadList.add(uploadBean)
                    owner.adapter.notifyDataSetChanged()
                }
            }
            11 -> {
                val owner = target as FigurePeopleCategoryFragment
                if (!checkAntiShake(view.id)) {
                    // The tapped item is cast to CategoryBean and tracked by id. The bean's
                    // classify value chooses between the main chat screen and ChatActivity with
                    // type 102.
                    val bean = adapter.getItem(position) as CategoryBean
                    TrackUtil.onEvent(owner.context, "qianyan_personal", "personal_homepage_sort", bean.id)
                    if ("robot" == bean.classify) {
                        ChatMainActivity.start(owner.context)
                    } else {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("type", 102)
                        bundle.putSerializable("assistant", bean)
                        intent.putExtras(bundle)
                        // The target class is set only when the fragment currently has a context.
                        val context = owner.context
                        if (context != null) {
                            intent.setClass(context, ChatActivity::class.java)
                        }
                        owner.startActivity(intent)
                    }
                    // The figure trace is recorded for both the robot and non-robot paths, after
                    // navigation has started.
                    UserInfoManage.trace(bean.id, TraceEnum.FIGURE)
                }
            }
            12 -> {
                val owner = target as VideoFragment
                // Retrying a video runs only while the adapter's showDel flag is off. The result
                // is observed by a RetryVideoObserver bound to the fragment and the position.
                if (!owner.mAdapter.showDel) {
                    val videoBean = owner.mAdapter.getItem(position)
                    // Retries only run while the delete mode (showDel) is off.
                    owner.mMakeVideoVM.retryGenerateVideo(videoBean.id)
                        .observe(owner, RetryVideoObserver(owner, position))
                }
            }
            13 -> {
                val owner = target as VideoCompetitionApplyActivity
                // Same removal rule as kind 10, applied to the competition upload list: if the
                // last entry is no longer an add entry (uploadType 0), a new one is appended and
                // the list is redrawn.
                owner.uploadAdapter.removeAt(position)
                // Keep an add entry (upload type 0) at the end of the list
                if (owner.uploadAdapter.getItem(owner.uploadList.size - 1).uploadType != 0) {
                    val videoCompetitionUploadBean = VideoCompetitionUploadBean()
                    videoCompetitionUploadBean.uploadType = 0
                    owner.uploadList.add(videoCompetitionUploadBean)
                    owner.uploadAdapter.notifyDataSetChanged()
                }
            }
            else -> ChatFunction.handleChildClick(target as ChatFunction, adapter, view, position)
        }
    }
}
