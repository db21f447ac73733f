/*
 * Drives the login and bind-phone screens against SdkRoutes, which issues SMS codes per number and
 * records sign-ins. Each test starts from a newly initialised YGSdk whose user info has arrived,
 * and with the app's held user and config cleared. It then fills the screen's fields, clicks
 * through its binding and waits on the main looper for a toast or for the activity to finish.
 * Results are read back from GlobalConfig, MMKV and YGSdk, so a test shows both what the screen
 * displayed and what it stored.
 */
package com.garsafen.chat

import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.config.GlobalConfig
import com.talratra.guang.LoginController
import com.talratra.guang.PhoneLoginPresenter
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.adcore.core.YGSdkParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.SdkRoutes

/**
 * Phone login with the SMS code the SDK's sign-in service issued, binding a phone,
 * and the account login of the Huawei channel.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * An eleven-digit number starting with 13, the form verifyMobile accepts; every request here
     * uses it.
     */
    private val phone = "13912345678"

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        SdkRoutes.reset()
        val app = RuntimeEnvironment.getApplication()
        // A fresh SDK, after the agreement (see YGSdkAccountTest).
        YGSdk.sdkInit = false
        // Drops the presenter and user info left by the last test so that init and login start
        // over.
        PhoneLoginPresenter.instance = null
        LoginController.getInstance().userInfo = null
        YGSdk.disableAndroidId(app, false)
        YGSdk.init(app, YGSdkParams.builder().prdid("1001").appVersion("1.3.5").build())
        // Init answers on another thread, and the tests below need its user info in place first.
        ScreenTestSupport.await { LoginController.getInstance().userInfo != null }
        JsonUtils.userId = "login-user"
        // Both start null, so a held user can only have come from this test's login; tests that
        // need a config set one after this.
        GlobalConfig.getInstance.userBean = null
        GlobalConfig.getInstance.configBean = null
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun phoneLoginWithTheIssuedCode() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        // The login button stays disabled until the agreement box is ticked.
        assertFalse(binding.tvBtn.isEnabled)
        binding.ckAgreement.performClick()
        assertTrue(binding.tvBtn.isEnabled)

        binding.etPhone.setText(phone)
        binding.tvGetVerifyCode.performClick()
        // The code request answers off the main thread; once the sent toast shows, the button text
        // has become a countdown.
        ScreenTestSupport.await { toast() == "验证码已发送到您的手机，请注意查收" }
        assertTrue(binding.tvGetVerifyCode.text.endsWith("s后重新获取"))

        // Enters exactly the code SdkRoutes issued for this number, so the SDK verification
        // succeeds.
        binding.etVerifyCode.setText(SdkRoutes.smsCode(phone))
        binding.tvBtn.performClick()
        ScreenTestSupport.await { activity.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(phone, GlobalConfig.getInstance.userBean?.mobile)
        assertEquals(phone, YGSdk.getLoginPhone())
    }

    @Test
    fun bindPhoneKeepsTheNumber() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        binding.etPhone.setText(phone)
        binding.tvGetVerifyCode.performClick()
        ScreenTestSupport.await { SdkRoutes.smsCode(phone) != null }

        binding.etVerifyCode.setText(SdkRoutes.smsCode(phone))
        binding.tvBtn.performClick()
        ScreenTestSupport.await { activity.isFinishing }
        assertEquals("绑定成功", toast())
        assertEquals(phone, MMKVUtil.getInformation("key_phone_num", ""))
        assertEquals(phone, GlobalConfig.getInstance.userBean?.mobile)
    }

    @Test
    fun configMaySkipTheSdkVerification() {
        // With bindPhoneIgnoreSdk set, any code is taken: the number is stored under its own MMKV
        // key and YGSdk is given no login phone.
        GlobalConfig.getInstance.configBean = ChatConfigBean().apply { bindPhoneIgnoreSdk = true }
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        binding.ckAgreement.performClick()
        binding.etPhone.setText(phone)
        binding.etVerifyCode.setText("1234")
        binding.tvBtn.performClick()
        ScreenTestSupport.await { activity.isFinishing }
        assertEquals(phone, MMKVUtil.getInformation("qianyan_phone_number", ""))
        assertEquals(phone, GlobalConfig.getInstance.userBean?.mobile)
        // The elvis turns a null login phone into "", so either result means no SDK login
        // happened.
        assertEquals("", YGSdk.getLoginPhone() ?: "")
    }

    @Test
    fun accountLogin() {
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        binding.ckAgreement.performClick()
        binding.etPhone.setText(phone)
        binding.etVerifyCode.setText("1234")
        binding.tvBtn.performClick()
        ScreenTestSupport.await { activity.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(phone, MMKVUtil.getInformation("qianyan_phone_number", ""))
    }

    /**
     * Each refused step shows its toast and leaves the screen open. The steps are an empty number,
     * a five-digit number (which gets no code), a missing code, and a code SdkRoutes did not
     * issue.
     */
    @Test
    fun refusedInputsKeepTheScreen() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        binding.ckAgreement.performClick()
        binding.tvGetVerifyCode.performClick()
        assertEquals("手机号不能为空", toast())
        binding.etPhone.setText("12345")
        binding.tvGetVerifyCode.performClick()
        assertEquals("请输入正确的手机号！", toast())
        assertNull(SdkRoutes.smsCode("12345"))

        binding.etPhone.setText(phone)
        binding.tvBtn.performClick()
        assertEquals("验证码不能为空", toast())

        binding.etVerifyCode.setText("000000")
        binding.tvBtn.performClick()
        // The wrong code is refused only after a round trip, so the test waits for the toast
        // before checking that no user is held.
        ScreenTestSupport.await { toast() == "验证码错误" }
        assertFalse(activity.isFinishing)
        assertNull(GlobalConfig.getInstance.userBean)
    }
}
