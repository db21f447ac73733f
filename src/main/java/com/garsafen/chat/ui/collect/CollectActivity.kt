/*
 * Shows the saved favourites in a ChatFunction attached in collect mode, without an input bar, and
 * loads the saved list into it. The multiple-choice delete bar follows
 * ChatFunction.delLayoutListener, a LiveData reached through the class and observed here for this
 * activity's lifecycle. The cancel and delete buttons use shared listeners from AppClickListener.
 */
package com.garsafen.chat.ui.collect

import android.content.Context
import android.content.Intent
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityCollectBinding
import com.garsafen.chat.view.ChatFunction
import com.garsafen.chat.viewmodel.HomeViewModel
import unnamed.AppClickListener
import unnamed.MultiTypeObserver

/**
 * 我的收藏
 * The chat answers and pictures the user collected, kept on the device (key_collect_list); a
 * long press copies or removes one, or starts the multiple choice to remove several.
 */
class CollectActivity : BaseActivity<ActivityCollectBinding, HomeViewModel>() {

    val chatFunction = ChatFunction()

    companion object {
        fun start(context: Context?) {
            // With a null context nothing starts.
            context?.startActivity(Intent(context, CollectActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_collect

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitle("我的收藏")
            setTitleTextColor(R.color.theme_font_color)
        }
        // No send layout is passed because this page has no input bar.
        chatFunction.attach(this, mDataBinding.recyclerView, null, ChatFunction.FUNCTION_COLLECT)
        chatFunction.mHomeViewModel = mViewModel
        chatFunction.loadChatHistory()
        // 多选删除
        ChatFunction.delLayoutListener.observe(this, MultiTypeObserver(this))
        mDataBinding.inDelLayout.tvCancel.setOnClickListener(AppClickListener.collectDelLayoutClick)
        mDataBinding.inDelLayout.tvDel.setOnClickListener(AppClickListener.collectDelLayoutClickAlt)
        // The delete-bar observer is registered just above. Because delLayoutListener is reached
        // through the class, it may still hold a value from another screen, so this page starts
        // from false.
        ChatFunction.delLayoutListener.postValue(false)
    }
}
