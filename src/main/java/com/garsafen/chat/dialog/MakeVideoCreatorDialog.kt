/*
 * Shows a dialog, sliding in from the bottom by default, where the user picks a dubbing voice and
 * a background track for video creation, hears them through one video player, and confirms through
 * a seven-argument callback. show() loads the config behind a loading dialog and only then creates
 * the fragment. initView uses the global config lists or fetches them again, then calls
 * setupContent. setupContent clears old flags, selects item 0 of each list and wires the adapters
 * and player callbacks. playingDubPosition and playingBgmPosition hold the row being previewed,
 * with -1 meaning none, and the player callbacks and reset methods clear those rows.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.chat.R
import com.garsafen.chat.adapter.MakeVideoBgmAdapter
import com.garsafen.chat.adapter.MakeVideoDubAdapter
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogMakeVideoCreatorBinding
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.hasClickMakeVideoRetain
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.makeVideoDialogLiveData
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.fkervideo.FKerVideoPlayerManager
import com.garsafen.chat.utils.fkervideo.FKerVideoProgressListener

import unnamed.AudioItemClickListener
import unnamed.ClickDispatchListener
import unnamed.VideoCreatorDialogObserver

class MakeVideoCreatorDialog : AbstractFragmentDialog<DialogMakeVideoCreatorBinding>(false, false) {

    var isDataReady = false
    var dubEnabled: Boolean = true
    /**
     * When the global config has a list, this is that same list object, so the clear and addAll in
     * initView also change the global config's list.
     */
    val dubList = GlobalConfig.getInstance.makeVideoConfig?.dubList ?: arrayListOf()
    /**
     * Lazy, so the adapter is built on first use in setupContent, after initView may have refilled
     * dubList.
     */
    val dubAdapter by lazy {
        MakeVideoDubAdapter(dubList)
    }
    /**
     * -1 means no dub row is previewing; otherwise it is the adapter position that start(),
     * complete() and resetDubPlaying() redraw.
     */
    var playingDubPosition = -1
    var bgmEnabled: Boolean = true
    val bgmList = GlobalConfig.getInstance.makeVideoConfig?.bgmList ?: arrayListOf()
    val bgmAdapter by lazy {
        MakeVideoBgmAdapter(bgmList)
    }
    var playingBgmPosition = -1
    lateinit var videoPlayer: FKerVideoPlayerManager
    /**
     * Defaults to a no-op so the dialog works even when the callback is not replaced; show()
     * installs the real one before the dialog is displayed.
     */
    var btnSureListener: Function7<MakeVideoCreatorDialog, String, String, String, Int, Int, Boolean, Unit> =
        { _, _, _, _, _, _, _ -> }
    private val layoutId: Int = R.layout.dialog_make_video_creator
    private var animType: FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN
    private var backgroundDim: Boolean = false
    private val useDataBinding: Boolean = true
    var selectedDubValue: String = ""
    var selectedBgmValue: String = ""
    // 合成按钮的监听 (ClickDispatchListener) reads the choices under these names
    val dubbing: String get() = selectedDubValue
    val content: String get() = selectedBgmValue
    val onConfirm get() = btnSureListener

    override fun getAnimType(): FragmentDialogAnimType {
        return animType
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {

        // videoPlayer is assigned only if the binding and its video view exist; setupContent,
        // onPause, onResume and onDestroy all use it and need this to have run.
        mDataBinding?.videoView?.let {
            videoPlayer = FKerVideoPlayerManager(it)
        }

        // If either list is empty, both are fetched again; clearing both first stops the non-empty
        // one from getting duplicates, e.g. 3 dubs and 0 tracks become whatever the fetched config
        // holds. In this branch setupContent runs inside the callback, possibly after initView has
        // returned.
        if (dubList.isEmpty() || bgmList.isEmpty()) {
            UserInfoManage.getMakeVideoConfig { config ->
                dubList.clear()
                bgmList.clear()
                config?.dubList?.let { dubList.addAll(it) }
                config?.bgmList?.let { bgmList.addAll(it) }
                mDataBinding?.llStyleView?.setData(config)
                setupContent()
            }
        } else {
            mDataBinding?.llStyleView?.setData(GlobalConfig.getInstance.makeVideoConfig)
            setupContent()
        }

        observeMakeVideoDialog()

        // True only when the user lacks make-video permission and has not already clicked the
        // retain option; onDestroyView sets it back to false.
        hasMakeVideoDialogAndSatisfyRetain =
            !GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain

        // Setting false before observing makes the observer's first value false instead of a true
        // left by an earlier dialog.
        onKeyDownLiveData.value = false
        onKeyDownLiveData.observe(
            this, VideoCreatorDialogObserver(this, 1)
        )

        // 引导
        NewbieGuideView(
            activity, mDataBinding?.flContainer
        ).showCreateVideo4()

    }

    fun setupContent() {
        // If the binding is null, none of the listeners, adapters or default selections are set
        // up.
        mDataBinding?.run {
            // 关闭
            ivClose.setOnClickListener(CloseClickListener(this@MakeVideoCreatorDialog))
            // 合成
            flBtn.setOnClickListener(
                ClickDispatchListener(
                    this@MakeVideoCreatorDialog,
                    this
                )
            )

            // The items can live in the global config list, so flags left from an earlier dialog
            // are cleared before item 0 is marked.
            dubList.forEach {
                it.isPlaying = false
                it.isSelected = false
            }
            if (dubList.isNotEmpty()) {
                val dubLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                rvDub.layoutManager = dubLayoutManager
                rvDub.adapter = dubAdapter
                // Item 0 becomes the default, and its value is stored, so confirming without
                // tapping a row uses it; the payload asks the adapter for a partial rebind of that
                // row.
                val defaultChoice = dubAdapter.getItem(0)
                defaultChoice.isSelected = true
                selectedDubValue = defaultChoice.value
                dubAdapter.notifyItemChanged(0, defaultChoice)
                playingDubPosition = -1
                // The same listener class handles both lists; the second argument tells them
                // apart, 1 here and 0 for background music.
                dubAdapter.setOnItemClickListener(
                    AudioItemClickListener(this@MakeVideoCreatorDialog, 1)
                )
            }

            bgmList.forEach {
                it.isPlaying = false
                it.isSelected = false
            }
            if (bgmList.isNotEmpty()) {
                val bgmLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                rvBgm.layoutManager = bgmLayoutManager
                rvBgm.adapter = bgmAdapter
                val defaultChoice = bgmAdapter.getItem(0)
                defaultChoice.isSelected = true
                selectedBgmValue = defaultChoice.value
                bgmAdapter.notifyItemChanged(0, defaultChoice)
                playingBgmPosition = -1
                bgmAdapter.setOnItemClickListener(
                    AudioItemClickListener(this@MakeVideoCreatorDialog, 0)
                )
            }

            // When playback starts, the loading state is turned off on the previewing row; when it
            // completes, that row's isPlaying is cleared.
            videoPlayer.registerProgressListener(object : FKerVideoProgressListener {
                override fun start() {
                    // Any exception from adapter access is printed and swallowed, so it never
                    // leaves the player callback.
                    try {
                        if (playingDubPosition > -1) {
                            dubAdapter.setAudioLoading(false)
                            val beforeChoice = dubAdapter.getItem(playingDubPosition)
                            dubAdapter.notifyItemChanged(playingDubPosition, beforeChoice)
                        }
                        if (playingBgmPosition > -1) {
                            bgmAdapter.setAudioLoading(false)
                            val beforeChoice = bgmAdapter.getItem(playingBgmPosition)
                            bgmAdapter.notifyItemChanged(playingBgmPosition, beforeChoice)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun complete() {
                    // 将上一个选中的配乐改成不播放状态
                    try {
                        if (playingDubPosition > -1) {
                            val beforeChoice = dubAdapter.getItem(playingDubPosition)
                            beforeChoice.isPlaying = false
                            dubAdapter.notifyItemChanged(playingDubPosition, beforeChoice)
                        }
                        if (playingBgmPosition > -1) {
                            val beforeChoice = bgmAdapter.getItem(playingBgmPosition)
                            beforeChoice.isPlaying = false
                            bgmAdapter.notifyItemChanged(playingBgmPosition, beforeChoice)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    // These resets sit outside the try, so both positions go back to -1 even if a
                    // row update threw.
                    playingDubPosition = -1
                    playingBgmPosition = -1
                }

                override fun onProgress(position: Int, duration: Int) {}

            })

        }
    }

    override fun isBackgroundDim(): Boolean {
        return backgroundDim
    }

    override fun isUseDataBinding(): Boolean {
        return useDataBinding
    }

    companion object {

        /**
         * Nothing happens when the activity is null or finishing. Otherwise a loading dialog
         * covers the config fetch for the given type, and only after the fetch is the fragment
         * created, given its callback, and shown.
         */
        fun show(
            context: FragmentActivity?,
            type: Int = 0,
            btnSureListener: Function7<MakeVideoCreatorDialog, String, String, String, Int, Int, Boolean, Unit>,
        ) {

            if (context != null && !context.isFinishing) {
                val loadingDialog = DialogLoading.show(context, "加载中....")

                UserInfoManage.getMakeVideoConfig(type) {
                    loadingDialog?.disMissDialog()
                    val dialog = MakeVideoCreatorDialog()
                    dialog.btnSureListener = btnSureListener
                    dialog.show(context.supportFragmentManager, "MakeVideoCreatorDialog")
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the base teardown; this depends on videoPlayer having been
        // assigned in initView.
        videoPlayer.release()
    }

    /**
     * With no permission and no earlier retain click, a retain dialog is shown. Confirming opens
     * the subscription screen and leaves this dialog open, and declining dismisses it. The return
     * keeps the dialog from closing before that choice is made.
     */
    fun checkMakeVideoPermission() {
        if (!GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain) {
            RetainDialog.show(activity as FragmentActivity, "video_make") { confirm ->
                if (confirm) {
                    ChatSubscribeActivity.startActivity(context, 104, SubscribeEntryEnum.VIDEO)
                } else {
                    disMissDialog()
                }
            }
            return
        }
        disMissDialog()
    }

    fun observeMakeVideoDialog() {
        // Same reset-then-observe order as onKeyDownLiveData, but with observer mode 0.
        makeVideoDialogLiveData.value = false
        makeVideoDialogLiveData.observe(
            this@MakeVideoCreatorDialog,
            VideoCreatorDialogObserver(this@MakeVideoCreatorDialog, 0)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag here means it is true only while this dialog's view exists and the
        // retain condition held.
        hasMakeVideoDialogAndSatisfyRetain = false
    }

    /**
     * Only redraws the row as not playing; playingDubPosition is left unchanged for the caller to
     * reset.
     */
    fun resetDubPlaying() {
        try {
            if (playingDubPosition > -1) {
                val beforeChoice = dubAdapter.getItem(playingDubPosition)
                beforeChoice.isPlaying = false
                dubAdapter.notifyItemChanged(playingDubPosition, beforeChoice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetBgmPlaying() {
        try {
            if (playingBgmPosition > -1) {
                val beforeChoice = bgmAdapter.getItem(playingBgmPosition)
                beforeChoice.isPlaying = false
                bgmAdapter.notifyItemChanged(playingBgmPosition, beforeChoice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the fragment lifecycle: paused here and resumed in onResume.
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }

    /**
     * Stored and returned by getAnimType; it defaults to BOTTOM_IN.
     */
    override fun setAnimType(type: FragmentDialogAnimType) {
        this.animType = type
    }

    override fun setBackgroundDim(value: Boolean) {
        this.backgroundDim = value
    }
}
