/*
 * Routes a tap on one of the AI video fragment's controls according to the clickType given at
 * construction. Type 0 opens the QR scanner when camera permission is already granted, and
 * otherwise shows a permission explanation dialog whose callback holds the same host. Type 1 opens
 * settings, and any other value opens the subscription page with the AI chat entry and logs an
 * analytics event. Every branch first passes the view id through checkAntiShake and does nothing
 * when that returns true.
 */
package com.garsafen.chat.ui.aivideo

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.PermissionExplainDialog
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.SettingActivity
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class AiVideoActionClickListener(
    val host: AiVideoFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                if (!v.id.checkAntiShake()) {
                    // run only executes when the fragment still has a context, so a tap on a
                    // detached fragment does nothing.
                    host.context?.run {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            host.openQrScan()
                        } else {
                            // The dialog receives host.activity, while the permission check above
                            // uses host.context.
                            PermissionExplainDialog.show(
                                host.activity,
                                "权限声明",
                                "相机权限：使用拍摄视频、照片、扫码功能，需要开启相机权限",
                                AiVideoFragmentQRSweepCallback(host)
                            )
                        }
                    }
                }
            }

            1 -> {
                if (!v.id.checkAntiShake()) {
                    SettingActivity.start(host.context)
                }
            }

            else -> {
                if (!v.id.checkAntiShake()) {
                    val type = SubscribeEntryEnum.AI_CHAT
                    ChatSubscribeActivity.startActivity(host.context, type)
                    // The event is logged after the subscription screen start has been requested,
                    // and is logged only on this branch.
                    TrackUtil.onEvent(
                        host.context,
                        "qianyan_aichat",
                        "aichat_vip_button",
                        "aishipin_vip"
                    )
                }
            }
        }
    }

}
