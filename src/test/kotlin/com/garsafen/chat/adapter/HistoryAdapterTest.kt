package com.garsafen.chat.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreateHistoryBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The article list of my articles: a batch creation has its own row, and the manage mode's
 * selection is what the delete sends.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryAdapterTest {

    private fun article(id: Int, num: Int = 0) = CreateHistoryBean().apply {
        this.id = id
        this.title = "文章$id"
        this.content = "正文$id"
        this.status = 1
        this.num = num
    }

    private fun attach(adapter: HistoryAdapter): RecyclerView {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChatProject)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        FrameLayout(context).addView(recyclerView, 480, 2000)
        relayout(recyclerView)
        return recyclerView
    }

    private fun relayout(recyclerView: RecyclerView) {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 480, 2000)
    }

    @Test
    fun batchCreationShowsItsCountAndCheckBoxesOnlyInManageMode() {
        val adapter = HistoryAdapter(mutableListOf(article(3), article(7, num = 4)))
        val recyclerView = attach(adapter)
        assertEquals(2, recyclerView.childCount)
        val batchRow = recyclerView.getChildAt(1)
        assertEquals("批量创作，共4篇", batchRow.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, batchRow.findViewById<CheckBox>(R.id.cb_select).visibility)

        adapter.manageMode = true
        adapter.notifyDataSetChanged()
        relayout(recyclerView)
        assertEquals(View.VISIBLE, recyclerView.getChildAt(0).findViewById<CheckBox>(R.id.cb_select).visibility)
    }

    @Test
    fun selectionJoinsIdsAndLeavingManageModeClearsIt() {
        val adapter = HistoryAdapter(mutableListOf(article(3), article(7), article(9)))
        attach(adapter)
        adapter.manageMode = true
        adapter.data[0].isSelect = true
        adapter.data[2].isSelect = true
        assertEquals("3,9", adapter.selectedId())
        assertFalse(adapter.selectedAllBoo())

        adapter.selectedAll()
        assertTrue(adapter.selectedAllBoo())
        assertEquals("3,7,9", adapter.selectedId())

        adapter.manageMode = false
        assertEquals("", adapter.selectedId())
        assertEquals(0, adapter.selectedInt())
    }
}
