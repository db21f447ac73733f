/*
 * Offers three ways to share an invite: send a WeChat web-page message, copy the invite URL, or
 * save a rendered poster holding a QR code of the URL and the invite code. show fills inviteUrl
 * and inviteCode before the fragment is shown. Every action reads those two fields, so they must
 * be set first, and each action closes the dialog after it runs.
 */
package com.garsafen.chat.ui.invite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.share.WXKeyConstant
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogInviteShareBinding
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.utils.ImageUrlSaveUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uuzuche.lib_zxing.utils.QRCodeUtil

/**
 * 分享邀请：发给微信好友、复制链接、保存带二维码的邀请图片
 */
class InviteShareDialog : AbstractFragmentDialog<DialogInviteShareBinding>(true, true) {

    private var inviteUrl = ""
    private var inviteCode = ""

    override fun getLayoutId(): Int = R.layout.dialog_invite_share

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // Without a data binding no listener is set, and the buttons do nothing.
        val binding = getMDataBinding() ?: return
        binding.tvShareWx.setOnClickListener { shareToWeChat() }
        binding.tvShareLink.setOnClickListener {
            context?.copyContentToClipBoard(inviteUrl)
            disMissDialog()
        }
        binding.tvShareSave.setOnClickListener {
            // The poster is drawn synchronously on the click, before the dialog closes.
            ImageUrlSaveUtils.saveBitmapToSd(context, shareBitmap(), null)
            disMissDialog()
        }
        binding.tvBtnCancel.setOnClickListener { disMissDialog() }
    }

    private fun shareToWeChat() {
        // The third argument asks the WeChat SDK to check the app signature.
        val api = WXAPIFactory.createWXAPI(requireContext(), WXKeyConstant.WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        val message = WXMediaMessage(WXWebpageObject(inviteUrl))
        message.title = "邀请你一起用AI写真、AI视频"
        message.description = "填写邀请码 $inviteCode，一起领奖励"
        val req = SendMessageToWX.Req()
        // The timestamp makes each request's transaction unique, so the response the SDK returns
        // can be matched to this share.
        req.transaction = "invite" + System.currentTimeMillis()
        req.message = message
        // WXSceneSession sends the message to a single chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        disMissDialog()
    }

    /**
     * 带邀请二维码和邀请码的分享图
     */
    private fun shareBitmap(): Bitmap {
        // Inflated with no parent, so the view's size comes only from the explicit measure and
        // layout below.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_share_invite_qr_code, null)
        view.findViewById<ImageView>(R.id.iv_qr_code)
            .setImageBitmap(QRCodeUtil.createQRCodeBitmap(inviteUrl, 166.dp2px(), 166.dp2px()))
        view.findViewById<TextView>(R.id.tv_invite_code).text = inviteCode
        val width = 300.dp2px()
        val height = 480.dp2px()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        // ARGB_8888 costs four bytes a pixel. At a density of 3, 300×480 dp is 900×1440 px, about
        // 5.2 MB.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        fun show(activity: FragmentActivity?, inviteUrl: String, inviteCode: String) {
            // A null or finishing activity gets no dialog.
            activity?.takeUnless { it.isFinishing }?.let {
                val dialog = InviteShareDialog()
                dialog.inviteUrl = inviteUrl
                dialog.inviteCode = inviteCode
                dialog.show(it.supportFragmentManager, "InviteShareDialog")
            }
        }
    }
}
