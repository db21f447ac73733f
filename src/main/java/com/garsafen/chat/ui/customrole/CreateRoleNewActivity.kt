/*
 * Holds one CategoryBean, either a new one or the one passed in, and showRole copies it into the
 * form; save copies the form back into it and sends it. Gender and voice live in fields. voice
 * stays null until the user picks one in the voice dialog, and until then both the label and the
 * saved voice follow the gender. The avatar is uploaded as soon as it is picked and its address is
 * stored on the role, so save only sends that address.
 */
package com.garsafen.chat.ui.customrole

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.databinding.ActivityCreateRoleNewBinding
import com.garsafen.chat.databinding.ItemCreateRoleEditLayout3Binding
import com.garsafen.chat.databinding.ItemCreateRoleMaleOrFemaleBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.dialog.VoiceActorDialog
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.WrapTakePhotoActivity
import org.devio.takephoto.model.TResult
import unnamed.ClickDispatchListener
import unnamed.ClickDispatcher

/**
 * 创建角色
 * Makes a role to chat with, or changes one (extra "role"): its avatar (uploaded), name, gender,
 * voice, what it is to the user, how it opens the chat and what it is like. A new role opens its
 * chat at once.
 */
class CreateRoleNewActivity : WrapTakePhotoActivity<ActivityCreateRoleNewBinding, BaseViewModel<*>>() {

    /**
     * The role being edited. A new screen starts with an empty bean, and save writes into this
     * same object.
     */
    private var role = CategoryBean()
    /**
     * False when a role came in the extra; it decides the title and whether saving opens a chat.
     */
    private var isNew = true

    /**
     * 1 male, 2 female.
     */
    var gender = 1
    /**
     * The chosen voice, null while the user has not picked one; showRole takes a stored non-empty
     * voice as already chosen.
     */
    private var voice: String? = null
    /**
     * These bindings are set in initView before showRole reads them; any read before that throws,
     * as lateinit does.
     */
    private lateinit var sexBinding: ItemCreateRoleMaleOrFemaleBinding
    private lateinit var relativeBinding: ItemCreateRoleEditLayout3Binding
    private lateinit var firstSentenceBinding: ItemCreateRoleEditLayout3Binding
    private lateinit var descriptionBinding: ItemCreateRoleEditLayout3Binding

    companion object {
        const val KEY_ROLE = "role"
        /**
         * save stores one of these two values when no voice was picked, and keeps any other stored
         * value as it is.
         */
        private const val VOICE_MALE = "xiaofeng"
        private const val VOICE_FEMALE = "xiaoyan"

        fun onGenderClick(activity: CreateRoleNewActivity, binding: ItemCreateRoleMaleOrFemaleBinding, v: View) {
            // Any view other than tv_female means male: a tap on tv_male gives 1 and a tap on
            // tv_female gives 2.
            activity.gender = if (v.id == R.id.tv_female) 2 else 1
            binding.tvMale.isSelected = activity.gender == 1
            binding.tvFemale.isSelected = activity.gender == 2
            // The voice follows the gender until one is chosen.
            if (activity.voice == null) {
                // chosen is false, so only the label changes and voice stays null, which lets a
                // later gender tap change the label again.
                activity.showVoice(if (activity.gender == 2) VoiceActorDialog.VOICE_ACTOR_FEMALE else VoiceActorDialog.VOICE_ACTOR_MALE, false)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_create_role_new

    override fun initView() {
        (intent.getSerializableExtra(KEY_ROLE) as CategoryBean?)?.let {
            role = it
            isNew = false
        }
        mDataBinding.titleBar.apply {
            setTitle(if (isNew) getString(R.string.create_role_title) else "编辑角色")
            setTitleTextColor(R.color.theme_font_color)
        }
        sexBinding = ItemCreateRoleMaleOrFemaleBinding.bind(findViewById(R.id.in_select_sex))
        relativeBinding = ItemCreateRoleEditLayout3Binding.bind(findViewById(R.id.in_he_is_yours))
        firstSentenceBinding = ItemCreateRoleEditLayout3Binding.bind(findViewById(R.id.in_to_you_call))
        descriptionBinding = ItemCreateRoleEditLayout3Binding.bind(findViewById(R.id.in_you_and_he_experience))
        // The three text blocks share one layout, so each gets listeners built with its own
        // binding.
        for (binding in listOf(relativeBinding, firstSentenceBinding, descriptionBinding)) {
            binding.root.findViewById<View>(R.id.tv_copy).setOnClickListener(ClickDispatchListener(this, binding))
            binding.root.findViewById<View>(R.id.tv_clean).setOnClickListener(ClickDispatcher(binding))
        }
        sexBinding.tvMale.setOnClickListener(ClickDispatchListener(this, sexBinding))
        sexBinding.tvFemale.setOnClickListener(ClickDispatchListener(this, sexBinding))
        mDataBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the length out of 10, for example 4/10 after four characters;
                // a null text counts as 0.
                mDataBinding.nameNumbTv.text = "${s?.length ?: 0}/10"
            }
        })
        mDataBinding.ivHeader.setOnClickListener {
            // Opens the picker for a single picture, and takeSuccess receives the result; nothing
            // opens when takePhoto is null.
            if (!checkAntiShake(it.id)) takePhoto?.onPickMultiple(1)
        }
        mDataBinding.tvVoice.setOnClickListener {
            VoiceActorDialog.show(this) { actor -> showVoice(actor, true) }
        }
        mDataBinding.createRoleBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) save()
        }
        // Runs last, after every binding above is set.
        showRole()
    }

    private fun showRole() {
        mDataBinding.etName.setText(role.title ?: "")
        relativeBinding.etContent.setText(role.roleInfoBean?.relative ?: "")
        firstSentenceBinding.etContent.setText(role.firstSentence ?: "")
        descriptionBinding.etContent.setText(role.description ?: "")
        if (!role.headUrl.isNullOrEmpty()) {
            GlideUtils.loadImageView(this, role.headUrl, mDataBinding.ivHeader)
        }
        // Any gender other than 2, including one that was never set, is shown and kept as male.
        gender = if (role.gender == 2) 2 else 1
        sexBinding.tvMale.isSelected = gender == 1
        sexBinding.tvFemale.isSelected = gender == 2
        voice = role.voice.takeUnless { it.isNullOrEmpty() }
        // A stored female voice, or no voice together with gender 2, shows 女声; every other case,
        // including an unknown stored voice, shows 男声.
        mDataBinding.tvVoice.text = if (voice == VOICE_FEMALE || (voice == null && gender == 2)) "女声" else "男声"
    }

    /**
     * actor is one of the dialog's actor constants, and anything but the female one counts as
     * male. chosen marks a pick by the user, which is stored in voice; otherwise only the label
     * changes.
     */
    private fun showVoice(actor: Int, chosen: Boolean) {
        val female = actor == VoiceActorDialog.VOICE_ACTOR_FEMALE
        if (chosen) voice = if (female) VOICE_FEMALE else VOICE_MALE
        mDataBinding.tvVoice.text = if (female) "女声" else "男声"
    }

    override fun takeSuccess(result: TResult?) {
        // The compressed file is preferred, and the original path is used when compressPath is
        // blank.
        val path = result?.images?.firstOrNull()?.let { if (it.compressPath.isNullOrBlank()) it.originalPath else it.compressPath }
        if (path.isNullOrBlank()) return
        val loading = DialogLoading.show(this, "上传中...")
        HomeModel().uploadRoleAvatar(path).observe(this) { bean ->
            try {
                loading?.disMissDialog()
            } catch (e: Exception) {
            }
            // An empty address leaves role.headUrl unchanged, so the old avatar is kept.
            val url = bean.imageUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("头像上传失败，请重试")
            } else {
                role.headUrl = url
                // The preview shows the local file, while the role keeps the uploaded address.
                GlideUtils.loadImageView(this, path, mDataBinding.ivHeader)
            }
        }
    }

    private fun save() {
        val name = mDataBinding.etName.text.toString().trim()
        // The name is the only required field; the other fields may be saved empty.
        if (name.isEmpty()) {
            ToastUtils.showShort(getString(R.string.create_role_hint_name))
            return
        }
        role.title = name
        role.gender = gender
        // With no pick, the voice comes from the gender: for example, gender 2 saves VOICE_FEMALE.
        role.voice = voice ?: if (gender == 2) VOICE_FEMALE else VOICE_MALE
        role.firstSentence = firstSentenceBinding.etContent.text.toString().trim()
        role.description = descriptionBinding.etContent.text.toString().trim()
        // An existing role info object is kept, so only relative is replaced and its other fields
        // stay.
        role.roleInfoBean = (role.roleInfoBean ?: CategoryBean.RoleInfoBean()).apply {
            relative = relativeBinding.etContent.text.toString().trim()
        }
        HomeModel().saveCustomRole(role).observe(this) { saved ->
            saved ?: return@observe
            if (isNew) {
                // A role without a question opens its chat with its opening line, the same rule
                // CustomRoleActivity.openChat uses.
                if (saved.question.isNullOrEmpty()) saved.question = saved.firstSentence
                val bundle = Bundle()
                bundle.putInt("type", ChatActivity.FROM_TYPE_CREATE_CUSTOM_ROLE_SUCCESS)
                bundle.putSerializable("assistant", saved)
                startActivity(Intent(this, ChatActivity::class.java).putExtras(bundle))
            }
            // An edited role just closes this screen; CustomRoleActivity reads its list again in
            // onResume.
            finish()
        }
    }
}
