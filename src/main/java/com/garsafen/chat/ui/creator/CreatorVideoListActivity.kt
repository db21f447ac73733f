package com.garsafen.chat.ui.creator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsafen.chat.model.CreatorDetailModel
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.ui.video.MadeVideoListActivity

/**
 * 一键成片后的视频生成: sends the template's filled-in content (creations_content) with the chosen
 * dub (creations_title) to be made into a video, then shows the video list where it is being
 * made. A refused request closes the screen; the request's own message says why.
 */
class CreatorVideoListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("dubbing", intent.getStringExtra("creations_title") ?: "")
        jsonObject.put("content", intent.getStringExtra("creations_content") ?: "")
        CreatorDetailModel().creatorMakeVideo(jsonObject.toString()).observe(this) { code ->
            if (code == 0) {
                MadeVideoListActivity.start(this, "video")
            }
            finish()
        }
    }
}
