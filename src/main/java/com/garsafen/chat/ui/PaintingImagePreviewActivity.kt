/*
 * Reads a list of image paths from the intent and shows them two per row. A BaseQuickAdapter loads
 * each cell with GlideUtils. Taps on a cell's image view go to ChildClickDispatcher. start is the
 * way in, and it puts the list under the same key that initView reads.
 */
package com.garsafen.chat.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityPaintingImagePreviewBinding
import unnamed.ChildClickDispatcher

/**
 * The pictures of a painting in a grid; a tap on one opens it in [ImageActivity].
 */
class PaintingImagePreviewActivity : BaseActivity<ActivityPaintingImagePreviewBinding, BaseViewModel<*>>() {

    /**
     * In the adapter's order, which the tap handler indexes by position.
     */
    var imagePaths: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_painting_image_preview

    override fun initView() {
        // A missing extra gives an empty grid rather than a null.
        imagePaths = intent.getStringArrayListExtra(KEY_IMAGE_PATHS) ?: emptyList()
        // The adapter gets a copy made by toMutableList. Positions in the adapter match imagePaths
        // only while neither list changes.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.image_item_layout, imagePaths.toMutableList()) {
            init {
                // Registers iv_image for child clicks. Without this, the child click listener set
                // below is never called.
                addChildClickViewIds(R.id.iv_image)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                GlideUtils.loadImageView(context, item, holder.getView<ImageView>(R.id.iv_image))
            }
        }
        adapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        // The RecyclerView is found by id on the root view rather than through a binding field.
        val recyclerView = mDataBinding.root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
    }

    companion object {
        private const val KEY_IMAGE_PATHS = "imagePaths"

        /**
         * Takes an ArrayList because putStringArrayListExtra accepts only that type.
         */
        fun start(context: Context, imagePaths: ArrayList<String>) {
            context.startActivity(Intent(context, PaintingImagePreviewActivity::class.java).putStringArrayListExtra(KEY_IMAGE_PATHS, imagePaths))
        }
    }
}
