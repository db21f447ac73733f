/*
 * Receives WeChat SDK results. onCreate and onNewIntent hand the incoming intent to
 * IWXAPI.handleIntent, which calls back into onReq or onResp. onResp picks an outcome by error
 * code and request type. It reports through the shared static mSuccessCallBack, passing the state
 * that WXHolderHelp stored before sending the request, and then finishes.
 */
package com.garsafen.chat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class WXCustomEntryActivity : Activity(), IWXAPIEventHandler {

    var api: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false)
        try {
            val intent = intent
            if (api != null) {
                // Any exception thrown while parsing the intent is only printed, so the activity
                // stays open.
                api!!.handleIntent(intent, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent. api!! relies on onCreate having run
        // first.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    /**
     * Requests that WeChat starts are accepted but no branch does any work.
     */
    override fun onReq(req: BaseReq) {
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {}
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {}
            else -> {}
        }
    }

    override fun onResp(resp: BaseResp) {
        val errorCode = resp.errCode
        val type = resp.type
        // With ERR_OK and a type other than auth, share or pay, no branch runs and the activity
        // stays open.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH){
                    val code = (resp as SendAuth.Resp).code
                    // Passes the stored state (for example STATE_LOGIN = 4) and the auth code to
                    // the caller.
                    mSuccessCallBack?.onSuccess(state, code)
                    finish()
                } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show()
                    finish()
                }else if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show()
                    val payResp = resp as PayResp
                    // On success the pay path reuses onSuccess with the PayResp extData in place
                    // of an auth code.
                    mSuccessCallBack?.onSuccess(state, payResp.extData)
                    finish()
                }
            }

            // An unsupported result closes the activity only for share requests.
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    finish()
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show()
                mSuccessCallBack?.onFailed("取消")
                finish()
            }

            BaseResp.ErrCode.ERR_SENT_FAILED, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_COMM -> finish()

            else -> finish()
        }
    }


    companion object {
        /**
         * Only one callback slot exists, so a new login, bind or pay call replaces any pending
         * callback.
         */
        var mSuccessCallBack: ISWXSuccessCallBack? = null

        var cmd = 0
        var state = 0
    }

}
