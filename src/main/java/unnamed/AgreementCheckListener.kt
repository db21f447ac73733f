/*
 * Enables the login button of an account or phone login screen only while its agreement checkbox
 * is checked, and dims it otherwise. The constructor overload picks a type code, and
 * onCheckedChanged later uses that code to cast the stored activity back and reach its data
 * binding.
 */
package unnamed

import android.widget.CompoundButton
import com.garsafen.chat.AccountLoginActivity
import com.garsafen.chat.PhoneLoginActivity
import com.garsafen.chat.databinding.ActivityAccountLoginBinding
import com.garsafen.chat.databinding.ActivityPhoneLoginBinding

class AgreementCheckListener : CompoundButton.OnCheckedChangeListener {

    /**
     * Set to 0 when built from an AccountLoginActivity and 1 when built from a PhoneLoginActivity;
     * it must match the real class of activity or the cast in onCheckedChanged fails.
     */
    val type: Int

    val activity: Any

    constructor(activity: AccountLoginActivity) {
        this.type = 0
        this.activity = activity
    }

    constructor(activity: PhoneLoginActivity) {
        this.type = 1
        this.activity = activity
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val loginActivity = activity as AccountLoginActivity
                // Checked gives full opacity and an enabled button; unchecked gives 0.4 alpha and
                // disables it, so the button's look follows whether it can be clicked.
                if (isChecked) {
                    (loginActivity.mDataBinding as ActivityAccountLoginBinding).tvBtn.alpha = 1.0f
                    (loginActivity.mDataBinding as ActivityAccountLoginBinding).tvBtn.isEnabled = true
                } else {
                    (loginActivity.mDataBinding as ActivityAccountLoginBinding).tvBtn.alpha = 0.4f
                    (loginActivity.mDataBinding as ActivityAccountLoginBinding).tvBtn.isEnabled = false
                }
                return
            }
            else -> {
                val loginActivity = activity as PhoneLoginActivity
                if (isChecked) {
                    (loginActivity.mDataBinding as ActivityPhoneLoginBinding).tvBtn.alpha = 1.0f
                    (loginActivity.mDataBinding as ActivityPhoneLoginBinding).tvBtn.isEnabled = true
                } else {
                    (loginActivity.mDataBinding as ActivityPhoneLoginBinding).tvBtn.alpha = 0.4f
                    (loginActivity.mDataBinding as ActivityPhoneLoginBinding).tvBtn.isEnabled = false
                }
                return
            }
        }
    }
}
