/*
 * Holds one IWXAPI, created and registered on first use with the application context, and builds
 * WeChat login, bind and payment requests. Before each login, bind or pay request is sent, the
 * caller's callback is stored in WXCustomEntryActivity's companion. Login and bind also store the
 * state there, so onResp can report back. Payment requests carry a nonce, a seconds timestamp and
 * a SHA-256 hex signature.
 */
package com.garsafen.chat.wxapi

import android.util.Base64
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.glide.MD5
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

@Suppress("unused")
object WXHolderHelp {
    private var api: IWXAPI? = null
    const val STATE_BINDING = 3
    const val STATE_LOGIN = 4

    /**
     * The IWXAPI is built only while api is null; later calls return the same instance.
     */
    fun getApi(): IWXAPI? {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ContextHolder.application, "YOUR_WX_APP_ID", true)
            api?.registerApp("YOUR_WX_APP_ID")
        }
        return api
    }

    /**
     * Masking with 0xFF stops negative bytes from sign-extending, and single digits get a leading
     * zero. So 0x0A gives "0a" and -1 gives "ff": two lowercase characters per byte.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val sb: StringBuffer = StringBuffer()
        for (b in bytes) {
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Returns null only when api is null.
     */
    fun isWXAppInstalled(): Boolean?{
        return getApi()?.isWXAppInstalled
    }

    /**
     * getApi()!! throws if no API instance exists.
     */
    fun login(back: ISWXSuccessCallBack?) {
        if (!getApi()!!.isWXAppInstalled) {
            ToastUtils.showShort("微信没有安装！")
            return
        }
        ToastUtils.showShort("启动微信中")
        // State and callback are stored before sendReq, so the response handler sees them.
        WXCustomEntryActivity.state = STATE_LOGIN
        WXCustomEntryActivity.mSuccessCallBack = back
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getApi()?.sendReq(req)
    }

    /**
     * Same as login, but the caller chooses the state (for example STATE_BINDING = 3), and no
     * "launching" toast is shown.
     */
    fun onBind(state: Int, back: ISWXSuccessCallBack?) {
        if (!getApi()!!.isWXAppInstalled) {
            ToastUtils.showShort("微信没有安装！")
            return
        }
        WXCustomEntryActivity.state = state
        WXCustomEntryActivity.mSuccessCallBack = back
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getApi()?.sendReq(req)
    }

    /**
     * Passes a null callback, which also clears any callback stored earlier.
     */
    fun pay(partnerID: String, prepayID: String) {
        pay(partnerID, prepayID, null)
    }

    /**
     * The nonce is the MD5 of a random UUID, or "" if encoding returns null. The timestamp is Unix
     * seconds.
     */
    fun pay(partnerID: String, prepayID: String, back: ISWXSuccessCallBack?) {
        val uuid = UUID.randomUUID().toString()
        val noncestr = MD5.encode(uuid) ?: ""
        var sign = ""
        val currentTime = System.currentTimeMillis() / 1000
        val timestamp = "$currentTime"
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = partnerID // 商户号
        req.prepayId = prepayID // 预支付交易会话ID
        req.packageValue = "Sign=WXPay" // 扩展字段，暂填写固定值Sign=WXPay
        req.nonceStr = noncestr // 随机字符串
        req.timeStamp = timestamp // 时间戳

        //加载回调
        WXCustomEntryActivity.mSuccessCallBack = back
        //生成签名
        val signTemp = "YOUR_WX_APP_ID" + "\n$timestamp\n$noncestr\n$prepayID\n"
        try {
            var hash: ByteArray? = null
            //需使用UTF-8编码
            hash = MessageDigest.getInstance("SHA-256").apply {
                update(signTemp.toByteArray(charset("UTF-8")))
            }?.digest()
            // The SHA-256 digest is 32 bytes, giving 64 hex characters. If either caught exception
            // occurs, sign stays "".
            sign = bytesToHex(hash!!)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Encodes the hex text rather than the raw digest, so 64 ASCII bytes become 88 Base64
        // characters.
        req.sign = Base64.encodeToString(sign.toByteArray(), Base64.DEFAULT)
        getApi()?.sendReq(req)
    }
}
