/*
 * Runs the main screen's QR login and update flows against AccountRoutes. The QR test issues a
 * code and opens the scanner from the AI video tab. It renders the code as a camera preview frame,
 * feeds it to the scanner's camera, passes the scanner's result back to MainActivity and confirms
 * its dialog. The update tests publish or fail a release before MainActivity starts, since the
 * check runs as the screen opens. They then read the update dialog or the install intent.
 */
package com.garsafen.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogCommonHintBinding
import com.garsafen.chat.databinding.DialogVersionUpdateBinding
import com.garsafen.chat.ui.QrCodeFullScanActivity
import com.garsafen.chat.ui.aivideo.AiVideoFragment
import com.uuzuche.lib_zxing.utils.QRCodeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountRoutes
import java.io.File

/**
 * The jobs that start on the main screen: logging in another device by its QR code, and
 * the app update.
 */
@RunWith(RobolectricTestRunner::class)
class MainEntryJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = "main-user"
        // A single tab 0 in both tabs and tabsNature gives the main screen one page, whose only
        // AiVideoFragment the QR tests look up.
        GlobalConfig.getInstance.configBean = ChatConfigBean().apply { tabs = mutableListOf(0); tabsNature = tabs }
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun <B> dialog(activity: MainActivity, tag: String): B {
        // Waits for the dialog fragment by tag, then returns its binding as the type the caller
        // names.
        ScreenTestSupport.await { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as AbstractFragmentDialog<*>).mDataBinding as B
    }

    @Test
    fun scanningTheCodeOfAnotherDeviceLogsItIn() {
        val code = AccountRoutes.issueQrCode()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = main()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<AiVideoFragment>().single()
        fragment.mDataBinding.ivQrCodeSweep.performClick()
        // The scanner is started for a result. Its intent is used both to build the scanner and to
        // route the result back.
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(QrCodeFullScanActivity::class.java.name, scan.intent.component?.className)

        // The camera shows the other device's code.
        val scanner = Robolectric.buildActivity(QrCodeFullScanActivity::class.java, scan.intent).setup().get()
        val surface = scanner.mDataBinding.previewLayout.getChildAt(0) as SurfaceView
        // Calling surfaceCreated on the preview holder's callbacks plays the surface appearing,
        // after which the activity holds a camera.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        // The camera sits in a private field, so reflection reads it to reach its preview size and
        // its callback.
        val camera = QrCodeFullScanActivity::class.java.getDeclaredField("camera")
            .apply { isAccessible = true }.get(scanner) as Camera
        val size = camera.parameters.previewSize
        val picture = QRCodeUtil.createQRCodeBitmap(code, size.width, size.height)
        // A frame in the NV21 layout: width*height luminance bytes, then half as many chroma
        // bytes, all set to 0x80 so colour is neutral. For 640x480 that is 460800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            // Black pixels become luminance 0 and all others -1, which is 0xFF unsigned, so the
            // preview holds a clean black-and-white image of the code.
            frame[y * size.width + x] = if (picture.getPixel(x, y) == Color.BLACK) 0 else -1
        }
        shadowOf(camera).invokePreviewCallback(frame)
        // Decoding the code finishes the scanner, and its result intent carries what it read.
        assertTrue(scanner.isFinishing)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)

        // Confirming the hint dialog sends the login for the scanned code; AccountRoutes then
        // records main-user, set in setUp, against that code.
        dialog<DialogCommonHintBinding>(main, "commonHintDialog").tvOkBtn.performClick()
        ScreenTestSupport.await { AccountRoutes.qrCodeUser(code) == "main-user" }
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "登录成功" }
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // Version code 20000 with the forced flag false; aForcedUpdateCannotBeClosed passes true
        // instead.
        AccountRoutes.publishRelease(app.packageName, 20000, "2.0.0", "新功能", false)
        val main = main()
        dialog<DialogVersionUpdateBinding>(main, "verUpdateDialog").tvBtn.performClick()
        // The download runs off the main thread, so the test waits until the view intent for the
        // installer has been started.
        ScreenTestSupport.await { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.fileprovider", install.data?.authority)
        // The content URI's last segment names the file in the external cache's download folder,
        // and its text shows which release was fetched.
        val apk = File(app.externalCacheDir, "download/" + install.data!!.lastPathSegment)
        assertEquals("PK release ${app.packageName} 20000", apk.readText())
    }

    @Test
    fun aCodeNoLongerOpenShowsTheServerMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = main()
        main.supportFragmentManager.fragments.filterIsInstance<AiVideoFragment>().single()
            .mDataBinding.ivQrCodeSweep.performClick()
        val scan = shadowOf(main).nextStartedActivityForResult
        // Skips the camera by handing back a result extra directly; the toast after confirming
        // carries the server's reply for that value.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", "expired"))
        dialog<DialogCommonHintBinding>(main, "commonHintDialog").tvOkBtn.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "二维码已失效，请刷新后重试" }
    }

    @Test
    fun aFailedUpdateCheckLeavesTheMainScreenWithoutAnUpdate() {
        AccountRoutes.failNextUpgrade()
        val main = main()
        // The failure is used up once the check has reached AccountRoutes, leaving only the
        // reply's delivery to the main thread.
        ScreenTestSupport.await { !AccountRoutes.upgradeFailurePending() }
        // The answer reaches the main thread after the server has given it.
        repeat(20) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        // Twenty rounds of a 25 ms sleep and an idle give that reply time to arrive and be
        // handled, so a missing dialog means none was shown, not one still pending.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("verUpdateDialog"))
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        AccountRoutes.publishRelease(app.packageName, 20000, "2.0.0", "新功能", true)
        val binding = dialog<DialogVersionUpdateBinding>(main(), "verUpdateDialog")
        // With the forced flag true, the close icon is hidden.
        assertEquals(View.GONE, binding.ivClose.visibility)
    }
}
