/*
 * Checks that the category adapter keeps exactly one category's selected flag set, whether the
 * position is assigned as a property or through setSelectedPosition.
 */
package com.garsafen.chat.adapter

import com.garsafen.chat.bean.SubscribeBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscribeVideoCategoryAdapterTest {

    @Test
    fun onlyTheSelectedCategoryIsMarked() {
        val categories = MutableList(3) { SubscribeBean.SubscribeVideoCategory() }
        val adapter = SubscribeVideoCategoryAdapter(categories)

        adapter.selectedPosition = 0
        // Assigning the property marks only index 0.
        assertEquals(listOf(true, false, false), categories.map { it.selected })

        // The carousel moves on to the last sample.
        adapter.setSelectedPosition(2)
        assertEquals(2, adapter.selectedPosition)
        // The earlier mark is cleared when the selection moves.
        assertEquals(listOf(false, false, true), categories.map { it.selected })
    }
}
