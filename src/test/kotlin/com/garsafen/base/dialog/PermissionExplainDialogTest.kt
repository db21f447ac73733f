/*
 * Shows the permission explanation dialog on a real fragment activity and checks the text it
 * shows. It then taps the button and checks that the callback ran once and the fragment is gone.
 */
package com.garsafen.base.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionExplainDialogTest {

    @Test
    fun theButtonClosesTheDialogThenAsks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var asked = 0
        PermissionExplainDialog.show(activity, "权限声明", "相机权限：扫码需要相机") { asked++ }
        // The dialog is added through the fragment manager, so the main looper must run before the
        // tag lookup can find the fragment.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionExplainDialog") as PermissionExplainDialog
        val content = dialog.dialog!!.findViewById<TextView>(R.id.tv_content)
        assertEquals("相机权限：扫码需要相机", content.text.toString())

        dialog.dialog!!.findViewById<TextView>(R.id.tv_btn).performClick()
        // Runs the dismissal and callback the click queued; asked counts calls, so 1 shows it ran
        // exactly once.
        ShadowLooper.idleMainLooper()
        assertEquals(1, asked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PermissionExplainDialog"))
    }
}
