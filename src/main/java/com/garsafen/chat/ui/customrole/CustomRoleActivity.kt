/*
 * A list screen over CustomRoleAdapter. onResume loads the user's roles from HomeModel and hands
 * them to MultiTypeObserver, so coming back from creating or editing shows the change. Row buttons
 * go to handleChildClick, which opens the chat, the edit screen, or a delete through
 * saveCustomRole with delete set. Creating and editing both use CreateRoleNewActivity; an edit
 * passes the role in the role extra.
 */
package com.garsafen.chat.ui.customrole

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.databinding.ActivityCustomRoleBinding
import com.garsafen.chat.dialog.EditCustomRoleDialog
import com.garsafen.chat.dialog.RoleEditDialog
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.ui.ChatActivity
import unnamed.MultiTypeObserver

/**
 * 我的角色
 * The roles the user made: chat with one, change it or delete it, or make a new one. The list is
 * read again each time the screen comes back.
 */
class CustomRoleActivity : BaseActivity<ActivityCustomRoleBinding, BaseViewModel<*>>() {

    val mAdapter = CustomRoleAdapter()

    companion object {

        /**
         * The buttons of a role: chat opens the chat with it, edit offers chat, change and delete.
         */
        fun handleChildClick(activity: CustomRoleActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (checkAntiShake(view.id)) return
            // The row's item is cast to CategoryBean, the item type of this screen's adapter.
            val role = adapter.getItem(position) as CategoryBean
            when (view.id) {
                R.id.tv_chat -> activity.openChat(role)
                // The dialog's choice is carried out on the row's role; a type not listed here
                // does nothing.
                R.id.tv_edit -> RoleEditDialog.show(activity, RoleEditDialog.FROM_TYPE_ROLE) { bean ->
                    when (bean.type) {
                        RoleEditDialog.ROLE_EDIT_TYPE_CHAT -> activity.openChat(role)
                        RoleEditDialog.ROLE_EDIT_TYPE_EDIT -> activity.editRole(role)
                        RoleEditDialog.ROLE_EDIT_TYPE_DELETE -> activity.deleteRole(role)
                    }
                }
                // A tap on the row body shows the role's avatar and name, and the dialog's
                // callback opens the edit screen.
                R.id.cl_content -> EditCustomRoleDialog.show(activity, role.headUrl, role.title) {
                    activity.editRole(role)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_custom_role

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitle(getString(R.string.assist_custom_actor))
            setTitleTextColor(R.color.theme_font_color)
        }
        mDataBinding.assistantRv.adapter = mAdapter
        mDataBinding.createRoleBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) {
                TrackUtil.onEvent(this, "qianyan_personal", "personal_role_add")
                startActivity(Intent(this, CreateRoleNewActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initView keeps the list fresh on the first show and after
        // every return.
        loadRoles()
    }

    private fun loadRoles() {
        HomeModel().getCustomRoleList().observe(this, MultiTypeObserver(this))
    }

    /**
     * A role without its own question starts with its opening line.
     */
    fun openChat(role: CategoryBean) {
        if (role.question.isNullOrEmpty()) {
            // This changes the row's own bean, so the question stays set for later taps.
            role.question = role.firstSentence
        }
        val bundle = Bundle()
        bundle.putInt("type", ChatActivity.FROM_TYPE_CUSTOM_ROLE)
        // The chat receives the whole role, serialized, under the assistant key with type
        // FROM_TYPE_CUSTOM_ROLE.
        bundle.putSerializable("assistant", role)
        startActivity(Intent(this, ChatActivity::class.java).putExtras(bundle))
    }

    fun editRole(role: CategoryBean) {
        // The role goes in the KEY_ROLE extra, which puts CreateRoleNewActivity in edit mode.
        startActivity(Intent(this, CreateRoleNewActivity::class.java).putExtra(CreateRoleNewActivity.KEY_ROLE, role))
    }

    fun deleteRole(role: CategoryBean) {
        // A null answer counts as a failure, and the list is left as it is.
        HomeModel().saveCustomRole(role, delete = true).observe(this) { deleted ->
            if (deleted != null) {
                // An empty list leaves the rows as they were, so the deleted one goes here.
                mAdapter.remove(role)
                loadRoles()
            }
        }
    }

    /**
     * One role: avatar, name, what it is to the user, and its buttons.
     */
    class CustomRoleAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.adapter_item_custom_role_layout) {

        init {
            // Only these three views send child clicks.
            addChildClickViewIds(R.id.cl_content, R.id.tv_chat, R.id.tv_edit)
        }

        override fun convert(holder: BaseViewHolder, item: CategoryBean) {
            holder.setText(R.id.tv_title, item.title)
            // The subtitle is the relation when it has text and the description otherwise; for
            // example, an empty relative with the description "A teacher" shows A teacher.
            holder.setText(R.id.tv_desc, item.roleInfoBean?.relative.takeUnless { it.isNullOrEmpty() } ?: item.description)
            val head = item.headUrl
            if (head.isNullOrEmpty()) {
                // A role without an avatar shows the add-avatar placeholder.
                holder.setImageResource(R.id.iv_head, R.mipmap.icon_default_add_header)
            } else {
                GlideUtils.loadImageView(context, head, holder.getView(R.id.iv_head))
            }
        }
    }
}
