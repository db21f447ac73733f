/*
 * Adds a full-size SurfaceView at the bottom of previewLayout, and opens the legacy Camera once
 * that surface exists. Preview frames then arrive in onPreviewFrame, which passes the luminance
 * plane to ZXing's QRCodeReader with hints for QR only and a harder search. The camera is released
 * when the surface is destroyed, in onDestroy, and as soon as a code decodes. releaseCamera nulls
 * the field, so calling it again does nothing. If no camera could be opened, the screen shows a
 * toast and closes.
 */
package com.garsafen.chat.ui

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logE
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityQrCodeNewBinding

/**
 * 扫码: the back camera's preview fills the screen; each preview frame is searched for a QR code.
 * The first code found goes back to the caller as the "result" extra.
 */
@Suppress("DEPRECATION")
class QrCodeFullScanActivity : BaseActivity<ActivityQrCodeNewBinding, BaseViewModel<*>>(),
    SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    /**
     * One reader serves every frame; the finally block in onPreviewFrame resets it after each
     * decode.
     */
    private val reader = QRCodeReader()
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true
    )

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        return R.layout.activity_qr_code_new
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        val surfaceView = SurfaceView(this)
        // Index 0 places the preview beneath the views that previewLayout already holds.
        mDataBinding.previewLayout.addView(
            surfaceView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        surfaceView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            camera = Camera.open()?.apply {
                setPreviewDisplay(holder)
                // Turns the preview 90 degrees for a portrait screen. Decoding still reads the
                // unrotated frame, which a QR reader can handle in any orientation.
                setDisplayOrientation(90)
                setPreviewCallback(this@QrCodeFullScanActivity)
                startPreview()
            }
        } catch (e: Exception) {
            logE(e)
        }
        // camera stays null both when open returned null and when any call inside the try threw,
        // because the assignment happens only after the whole apply block has run.
        if (camera == null) {
            ToastUtils.showShort("相机打开失败")
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    /**
     * One preview frame (NV21: its first width x height bytes are the luminance).
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // Frames that arrive after finishing has begun are dropped, so a second code cannot
        // overwrite the result.
        if (data == null || camera == null || isFinishing) return
        val size = camera.parameters.previewSize
        // A buffer shorter than width x height cannot hold the luminance plane. For a 1280x720
        // preview it needs at least 921,600 bytes.
        if (data.size < size.width * size.height) return
        // The crop is the whole frame (left 0, top 0, full width and height), and false means no
        // horizontal mirroring.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            // No code in this frame.
            null
        } finally {
            // Clears the reader's state between frames, whether decode returned or threw.
            reader.reset()
        }
        if (!text.isNullOrEmpty()) {
            // The camera stops before finish, so no more frames are decoded while the screen
            // closes.
            releaseCamera()
            setResult(Activity.RESULT_OK, Intent().putExtra("result", text))
            finish()
        }
    }

    private fun releaseCamera() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }
}
