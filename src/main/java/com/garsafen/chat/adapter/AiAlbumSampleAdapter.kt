/*
 * Banner adapter for the sample images on the album home page; each page inflates one layout
 * holding an image and its title.
 */
package com.garsafen.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumHomeBean
import com.youth.banner.adapter.BannerAdapter

/**
 * 写真首页的示例图轮播：一张图和它的标题
 */
class AiAlbumSampleAdapter(data: List<AiAlbumHomeBean.ImgUrlBean>) :
    BannerAdapter<AiAlbumHomeBean.ImgUrlBean, AiAlbumSampleAdapter.SampleHolder>(data) {

    class SampleHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks either view fail when the holder is created, not later
         * when it is bound.
         */
        val ivImage: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)!!
    }

    /**
     * Inflated with attachToRoot false, because the banner's RecyclerView adds the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SampleHolder {
        return SampleHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_album_sample, parent, false)
        )
    }

    override fun onBindView(holder: SampleHolder, data: AiAlbumHomeBean.ImgUrlBean, position: Int, size: Int) {
        holder.tvTitle.text = data.title
        // 没有图片地址的占位项只显示底色
        if (data.imgUrl.isNotEmpty()) {
            GlideUtils.loadImageView(holder.itemView.context, data.imgUrl, holder.ivImage)
        }
    }
}
