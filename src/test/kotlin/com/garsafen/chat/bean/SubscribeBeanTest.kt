package com.garsafen.chat.bean

import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.MMKVUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscribeBeanTest {

    @Test
    fun subscribeDataOfTheServerIsCachedAndReadBack() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val json = """{"price_tags":[{"type":1,"title":"月卡","price":30,"count_down":600}],
            "make_video_category_list":[{"type":2,"url":"https://cdn.example/a.png"}]}"""
        val bean = GsonUtil.gson.fromJson(json, SubscribeBean::class.java)

        MMKVUtil.setInformation("cache_key_subscribe_data", bean)
        val cached = MMKVUtil.getInformation<SubscribeBean?>("cache_key_subscribe_data", null)!!

        val tag = cached.priceTags!![0]
        assertEquals("月卡", tag.title)
        assertEquals(30, tag.price)
        assertEquals(600, tag.countDown)
        assertEquals("https://cdn.example/a.png", cached.makeVideoCategoryList!![0].url)
    }

    @Test
    fun limitedDiscountCountsDownFromTheSecondsGone() {
        val tag = PriceTagsBean()
        tag.countDown = 3725
        tag.setMIndex(5)
        assertEquals(3720, tag.getContDownInt)
        assertEquals("01:02:00", tag.getContDownStr)

        tag.setMIndex(3725)
        assertEquals(0, tag.getContDownInt)
        assertEquals("", tag.getContDownStr)
    }
}
