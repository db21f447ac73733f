/*
 * Bottom-sliding dialog that shows a role's avatar and name and offers two buttons. The companion
 * show() stores the avatar URL, name and confirm callback on a new dialog before showing it,
 * because initView() reads those fields when the view is set up. tvChat only closes the dialog,
 * while tvEditRole closes it and then passes the click to the callback.
 */
package com.garsafen.chat.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogEditCustormRoleBinding

class EditCustomRoleDialog : AbstractFragmentDialog<DialogEditCustormRoleBinding>(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_edit_custorm_role
    override fun getAnimType(): FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN
    override fun isUseDataBinding(): Boolean = true

    private var avatarUrl: String? = null
    private var roleName: String? = null
    var btnSureListener: (View) -> Unit = {}

    companion object {
        /**
         * Does nothing when the activity is null or finishing; otherwise the dialog is added under
         * the tag "userAgreementDialog".
         */
        fun show(activity: FragmentActivity?, avatarUrl: String? , roleName: String?, btnSureListener: (View) -> Unit) {
            activity?.let {
                if(!it.isFinishing){
                    val dialog = EditCustomRoleDialog()
                    dialog.avatarUrl = avatarUrl
                    dialog.roleName = roleName
                    dialog.btnSureListener = btnSureListener
                    dialog.show(it.supportFragmentManager, "userAgreementDialog")
                }
            }
        }
    }

    override fun initView(){
        mDataBinding?.apply {
            // swallow clicks on the content area
            clContent.setOnClickListener { }
            tvChat.setOnClickListener {
                dismiss()
            }
            tvEditRole.setOnClickListener {
                dismiss()
                // Runs after dismiss() and receives the tapped tvEditRole view.
                btnSureListener.invoke(it)
            }
            // A null or empty URL skips loading and leaves ivHeader as the layout sets it; a null
            // name likewise leaves tvName untouched.
            if(!avatarUrl.isNullOrEmpty()){
                GlideUtils.loadImageView(context,avatarUrl!!,ivHeader)
            }
            if(roleName != null){
                tvName.text = roleName
            }
        }
    }
}
