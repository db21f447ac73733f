package com.garsafen.chat.ui.course

import android.os.Looper
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.chat.bean.CourseBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PayRoutes
import standin.StandInServer

/**
 * Courses through the view model: the lessons of a category play only for a member whose
 * membership type may watch the courses; everyone else gets them without an address.
 */
@RunWith(RobolectricTestRunner::class)
class CourseViewModelTest {

    @Before
    fun setUp() {
        ContextHolder.application = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        StandInServer.start()
    }

    private fun lessons(userId: String, category: String): List<CourseBean>? {
        JsonUtils.userId = userId
        val viewModel = CourseViewModel()
        viewModel.category = category
        var result: List<CourseBean>? = null
        var answered = false
        viewModel.courseListLiveData.observeForever { result = it; answered = true }
        viewModel.getCourseList(false)
        for (i in 0 until 500) {
            if (answered) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer in time", answered)
        return result
    }

    @Test
    fun lessonsPlayOnlyForAPermittedMembership() {
        assertTrue(lessons("course-free", "AI绘画")!!.all { it.url.isNullOrEmpty() })

        PayRoutes.completePayment("course-month", 1, "月卡会员", "2027-01-14")
        assertTrue(lessons("course-month", "AI绘画")!!.all { it.url.isNullOrEmpty() })

        PayRoutes.completePayment("course-year", 2, "年卡会员", "2027-12-14")
        val lessons = lessons("course-year", "AI绘画")!!
        assertEquals(4, lessons.size)
        assertTrue(lessons.none { it.url.isNullOrEmpty() })
        // An unknown category is a failed answer, not an empty list.
        assertEquals(null, lessons("course-year", "没有的分类"))
    }
}
