package com.garsafen.base.utils

import com.garsafen.base.bean.BaseBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {

    class UserBean(val vipType: Int) : BaseBean()

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesReadBackAsStoredWhateverTheDefault() {
        MMKVUtil.setInformation("key_mm_user_bean", UserBean(2))
        assertEquals(2, MMKVUtil.getInformation<UserBean?>("key_mm_user_bean", null)!!.vipType)

        MMKVUtil.setInformation("key_phone_num", "13800138000")
        assertEquals("13800138000", MMKVUtil.getInformation<String?>("key_phone_num", null))
        assertEquals(12500, MMKVUtil.getInformation("key_make_video_fake_peoples", 12500))

        MMKVUtil.setInformation("key_mm_kv_user_id", "42")
        assertEquals(42L, MMKVUtil.getLongInformation("key_mm_kv_user_id", 0))

        MMKVUtil.setInformation("key_phone_num", null)
        assertNull(MMKVUtil.getInformation<String?>("key_phone_num", null))
    }
}
