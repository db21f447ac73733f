/*
 * Shows one image URL over the whole screen. The activity's entire content is a single ImageView
 * that Glide fills and a tap closes, and start passes the URL and a type.
 */
package com.garsafen.chat.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * 手绘灵感作品大图: shows one work's picture over the whole screen; a tap closes it.
 */
class ImageDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        // FIT_CENTER scales the whole picture to fit inside the view, keeping its proportions.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        val url = intent.getStringExtra(KEY_URL)
        // The view is already set, so an absent or empty URL just closes the screen without
        // loading anything.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        Glide.with(this).load(url).into(imageView)
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TYPE = "key_type"

        fun start(context: Context?, url: String, type: Int) {
            context?.startActivity(
                Intent(context, ImageDetailActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TYPE, type)
            )
        }
    }
}
