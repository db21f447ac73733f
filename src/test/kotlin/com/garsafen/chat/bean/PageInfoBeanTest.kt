package com.garsafen.chat.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PageInfoBeanTest {

    @Test
    fun pagesMoveOnFromTheFirstAndStartOverOnReset() {
        val pageInfo = PageInfoBean()
        pageInfo.PAGE_SIZE = 12
        assertEquals(1, pageInfo.page)
        assertTrue(pageInfo.isFirstPage)

        pageInfo.nextPage()
        pageInfo.nextPage()
        assertEquals(3, pageInfo.page)
        assertFalse(pageInfo.isFirstPage())

        pageInfo.reset()
        assertTrue(pageInfo.isFirstPage)
        assertEquals(12, pageInfo.PAGE_SIZE)
    }

    @Test
    fun aFailedLaterPageIsAskedForAgainAndTheFirstStaysFirst() {
        val pageInfo = PageInfoBean()
        pageInfo.updateWith(PageBean<Any>())
        assertEquals(1, pageInfo.page)

        pageInfo.nextPage()
        pageInfo.nextPage()
        pageInfo.updateWith(PageBean<Any>().apply { isSuccess = true })
        assertEquals(3, pageInfo.page)
        pageInfo.updateWith(PageBean<Any>())
        assertEquals(2, pageInfo.page)
    }
}
