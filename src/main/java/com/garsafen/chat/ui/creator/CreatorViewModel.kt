/*
 * Serves the creator screens: most methods hand their arguments to CreatorModel and return the
 * LiveData it produces. Click handlers take the clicked View and open other screens with its
 * context. wrapCategoryList tags the loaded category rows and, for non-VIP users, places ad rows
 * between them in the same list.
 */
package com.garsafen.chat.ui.creator

import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsafen.base.utils.logE
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.SettingActivity
import com.garsafen.chat.bean.AiVideoSquareBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.model.CreatorModel
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.ui.SearchActivity
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.history.HistoryActivity
import com.garsafen.chat.ui.video.MadeVideoListActivity

import org.json.JSONException

import unnamed.ActivityLauncher

class CreatorViewModel : BaseViewModel<CreatorModel>() {

    /**
     * Holds a fixed text and is exposed read-only through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * The Throws annotation declares JSONException for Java callers of this delegate.
     */
    @Throws(JSONException::class)
    fun clickLick(position:Int):MutableLiveData<AiVideoSquareBean.VideoSquareBean> {
        return mModel.clickLick(position)
    }
    fun creatorVideo(list:Array<Int>? = null,ids:String? = null,category:String,
                     negativePrompt:String? = null,
                     input_art_name:String? = null,style_id:Int,
                     txt2img:Boolean) : MutableLiveData<Int> {
        // txt2img is passed by name while every other argument is passed by position.
        return mModel.creatorVideo(list, ids,category, negativePrompt, input_art_name, style_id, txt2img = txt2img)
    }
    fun getAiVideoSquareCategory():MutableLiveData<ArrayList<String>> {
        return mModel.getAiVideoSquareCategory()
    }

    fun getAiVideoSquareList(type_name:String?,page:Int,pageSize:Int) : MutableLiveData<List<AiVideoSquareBean.VideoSquareBean>> {
        return mModel.getAiVideoSquareList(type_name,page, pageSize)
    }
    fun goAiVideoVideo(view: View) {
        MadeVideoListActivity.start(view.context, "video")
    }

    fun goCreateVideo(view: View) {
        MadeVideoListActivity.start(view.context, "creations")
    }

    fun goServiceView(view: View) {
        // The user id read here is not used.
        MMKVUtil.getLongInformation("key_mm_kv_user_id", 0)
        val accessId = "YOUR_ACCESS_ID"
        val fromUrl = "http://"
        val url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=$accessId&fromUrl=$fromUrl"
        // The opened page's address is made from the access id and the from-url, with the whole
        // url string added at the end again.
        WebViewActivity.start(view.context, "在线客服", "https://ykf-webchat.7moor.com/wapchat.html?accessId=${accessId}&fromUrl=${fromUrl}${url}")

    }

    fun goSetting(view: View) {
        Intent(view.context, SettingActivity::class.java).apply {
            view.context.startActivity(this)
        }
    }

    fun onCategoryListData(keyword:String?,page:Int,pageSize:Int,module:String? = "creations",extra:String?):MutableLiveData<List<CategoryBean>> {
        return mModel.onCategoryListData(keyword,page, pageSize,module,extra)
    }

    fun onClassCategoryData(module:String) : MutableLiveData<ArrayList<String>> {
        return mModel.onClassCategoryData(module)
    }

    fun qrCodeLogin(auth_code: String?) {
        mModel.qrCodeLogin(auth_code)
    }

    fun startHistoryView(view: View) {
         HistoryActivity.start(view.context)
    }

    fun startSearchView(view: View) {
        ActivityLauncher.launchActivity(view.context,SearchActivity::class.java)
    }

    fun startVideoHistory(view: View) {
        HistoryActivity.start(view.context, "video")
    }

    /**
     * Every row is set to roleType 3 first, so the inserted ad rows (roleType 4) are the only
     * other role in the list.
     */
    fun wrapCategoryList(categoryBeanList:MutableList<CategoryBean>) {
        for (cate in categoryBeanList) {
            cate.roleType = 3
        }

        if (!GlobalConfig.getInstance.checkIsVip()) {
            val positions = AdIdManager.getCreatorListPositions() ?: return
            val result: MutableList<Int> = ArrayList()
            var currentPosition: Int
            var lastPosition = 0
            var index = 0

            try {
                // The gaps in positions repeat in a cycle, and each one adds to the last ad
                // position until the total would pass the list size. Example: size 10 and gaps [3,
                // 4] give 3, 7 and 10, then stop at 14. Empty positions throws on the first read,
                // and the error is logged, so no ads are placed.
                while (true) {
                    if (index >= positions.size) {
                        index = 0
                    }
                    currentPosition = lastPosition + positions[index]
                    if (currentPosition > categoryBeanList.size) {
                        break
                    }
                    result.add(currentPosition)
                    lastPosition = currentPosition
                    ++index
                }
            }catch (e:Exception) {
                logE(e)
            }

            // index1 counts the rows already inserted, because each one shifts the later slots by
            // one. Positions 3, 7 and 10 become inserts at 3, 8 and 12. The last insert is at the
            // end of the 12-row list.
            try {
                var index1 = 0
                for (position in result) {
                    val adData = CategoryBean()
                    adData.roleType = 4
                    categoryBeanList.add((position + index1), adData)
                    ++index1
                }
            }catch (e:Exception) {
                logE(e)
            }
        }
    }

    /**
     * Returns a new CreatorModel instance each time it is called.
     */
    override fun createModel(): CreatorModel {
        return CreatorModel()
    }
}
