/*
 * Shows one album's photos in a two-column grid, lets the user toggle photos into a selection and
 * saves the selected ones to the gallery. The selection is kept as adapter positions in selected,
 * which convert reads to draw each tick. Every change must therefore be followed by a notify call
 * and refreshBottom, so the grid and the two bottom labels stay in step. Saving starts one
 * download per photo and reports once, after the last callback.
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
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumBean
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorkDetailBinding
import com.garsafen.chat.utils.ImageUrlSaveUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * 一套写真的全部照片：点照片选中，可全选，保存选中的一张或多张到相册
 */
class AiAlbumMyWorkDetailActivity : BaseActivity<ActivityAiAlbumMyWorkDetailBinding, AiAlbumViewModel>() {

    private val imageUrls = arrayListOf<String>()
    /**
     * Holds positions, not URLs; the set ignores duplicates and keeps insertion order. Positions
     * stay valid because imageUrls is only filled once, in initView.
     */
    private val selected = linkedSetOf<Int>()
    private val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_ai_album_complete_preview_img, imageUrls
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            GlideUtils.loadImageView(context, item, holder.getView<ImageView>(R.id.iv_image))
            // The tick is drawn from the row's layoutPosition, so it follows the position the
            // click listener stores.
            holder.getView<ImageView>(R.id.iv_select).isSelected = selected.contains(holder.layoutPosition)
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album_my_work_detail
    }

    override fun initView() {
        // A missing extra leaves the grid empty and the title falls back to 我的写真.
        val albumBean = intent.getSerializableExtra(KEY_ALBUM) as AiAlbumBean?
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle(albumBean?.name ?: "我的写真")
        albumBean?.imageUrls?.let { imageUrls.addAll(it) }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recyclerView.adapter = imageAdapter
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (!selected.remove(position)) {
                selected.add(position)
            }
            imageAdapter.notifyItemChanged(position)
            refreshBottom()
        }
        mDataBinding.tvBtnAll.setOnClickListener {
            // If all are selected, this clears them; anything less, e.g. 2 of 5, selects all five
            // indices. With no photos, 0 equals 0 and the clear changes nothing.
            if (selected.size == imageUrls.size) {
                selected.clear()
            } else {
                selected.addAll(imageUrls.indices)
            }
            imageAdapter.notifyDataSetChanged()
            refreshBottom()
        }
        mDataBinding.tvSaveImage.setOnClickListener {
            // A repeat click that checkAntiShake flags within 1500 is ignored, so one burst of
            // taps starts only one save.
            if (!checkAntiShake(it.id, 1500)) saveSelected()
        }
        refreshBottom()
    }

    private fun refreshBottom() {
        // The imageUrls check keeps the label at 全选 for an empty album, where 0 selected would
        // otherwise equal 0 photos.
        mDataBinding.tvBtnAll.text = if (imageUrls.isNotEmpty() && selected.size == imageUrls.size) "取消全选" else "全选"
        mDataBinding.tvSaveImage.text = if (selected.isEmpty()) "保存到相册" else "保存到相册(${selected.size})"
    }

    /**
     * 逐张下载保存，全部完成后提示成功张数
     */
    private fun saveSelected() {
        if (selected.isEmpty()) {
            ToastUtils.showShort("请选择要保存的照片")
            return
        }
        // Sorting starts the saves in grid order: a selection of {3, 0} saves imageUrls[0] first,
        // then imageUrls[3].
        val urls = selected.sorted().map { imageUrls[it] }
        TrackUtil.onEvent(this, "qianyan_portrait", if (urls.size == 1) "portrait_save_single" else "portrait_save_multi")
        // Atomic counters, because the save callbacks are counted as they arrive, and the toast is
        // posted to the UI thread with runOnUiThread.
        val done = AtomicInteger(0)
        val saved = AtomicInteger(0)
        urls.forEach { url ->
            ImageUrlSaveUtils.saveBmpToAlbum(this, url) { code ->
                if (code == 0) saved.incrementAndGet()
                // Only the callback that brings done up to urls.size shows the toast. Any code
                // other than 0 counts as a failure, e.g. 3 URLs with one failure gives 保存失败1张.
                if (done.incrementAndGet() == urls.size) {
                    runOnUiThread {
                        ToastUtils.showShort(
                            if (saved.get() == urls.size) "已保存${saved.get()}张到相册" else "保存失败${urls.size - saved.get()}张，请重试"
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_ALBUM = "key_album"

        fun start(context: Context?, albumBean: AiAlbumBean) {
            context?.startActivity(Intent(context, AiAlbumMyWorkDetailActivity::class.java).putExtra(KEY_ALBUM, albumBean))
        }
    }
}
