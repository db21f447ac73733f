/*
 * Shows a template's sample images in a two-column grid, each bound by loading its URL into the
 * cell's image view. The URL list arrives as a string-array extra, which only start() in this
 * class writes under KEY_IMAGE_URLS. initView sets up the title bar, copies the URLs and attaches
 * the adapter. Tapping an image goes to MultiCallback.
 */
package com.garsafen.chat.ui.album

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityAiAlbumTemplePreviewBinding
import unnamed.MultiCallback

/**
 * 写真模板的示例图，点一张看大图
 */
class AiAlbumTemplatePreviewActivity : BaseActivity<ActivityAiAlbumTemplePreviewBinding, AiAlbumViewModel>() {

    /**
     * Filled in initView from the intent extra; a missing extra leaves it empty, and the grid then
     * has no items.
     */
    val imageUrls = arrayListOf<String>()
    val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.adapter_item_ai_album_template_preview, imageUrls
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            GlideUtils.loadImageView(context, item, holder.getView<ImageView>(R.id.iv_image))
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album_temple_preview
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("模板预览")
        // Entries are appended to imageUrls before the adapter is attached to the RecyclerView.
        intent.getStringArrayListExtra(KEY_IMAGE_URLS)?.let { imageUrls.addAll(it) }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recyclerView.adapter = imageAdapter
        imageAdapter.setOnItemClickListener(MultiCallback(this))
    }

    companion object {
        /**
         * Private, so callers must go through start() rather than building the intent themselves.
         */
        private const val KEY_IMAGE_URLS = "key_image_urls"

        /**
         * With a null context nothing is started; the list is sent as given, in order.
         */
        fun start(context: Context?, imgUrls: ArrayList<String>) {
            context?.startActivity(
                Intent(context, AiAlbumTemplatePreviewActivity::class.java).putStringArrayListExtra(KEY_IMAGE_URLS, imgUrls)
            )
        }
    }
}
