/*
 * Base class for screens that pick photos through the TakePhoto library. Subclasses use the lazily
 * built takePhoto and override the result callbacks. Here the callbacks only log, and a failure
 * also shows its message as a toast.
 */
package com.garsafen.chat.ui

import androidx.databinding.ViewDataBinding
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.base.viewmodel.BaseViewModel
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.TResult

/**
 * 选图基类
 * A screen that lets the user pick photos: takePhoto opens the gallery, and the photos picked
 * come back in takeSuccess.
 */
abstract class WrapTakePhotoActivity<VB : ViewDataBinding, VM : BaseViewModel<*>> : BaseActivity<VB, VM>(),
    TakePhoto.TakeResultListener {

    /**
     * The gallery of this screen, made on first use.
     */
    var takePhoto: TakePhoto? = null
        get() {
            // Built on first read with this activity as both the host and the result listener, so
            // results reach the callbacks below. The private setter stops subclasses from
            // replacing it.
            if (field == null) {
                field = TakePhotoImpl(this, this)
            }
            return field
        }
        private set

    override fun takeSuccess(result: TResult?) {
        logD("takeSuccess: ${result?.images?.size}")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        logD("takeFail: $msg")
        msg?.let { ToastUtils.showShort(it) }
    }

    override fun takeCancel() {
        logD("takeCancel")
    }
}
