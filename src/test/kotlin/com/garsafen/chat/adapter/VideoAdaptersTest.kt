/*
 * Binds a single required text-input item of CreatorDetailAdapter inside a real RecyclerView.
 * Typing in the input must write back into the bound CreatorDetailBean: trimmed non-blank text
 * becomes its title and marks it chosen, and empty text puts the hint back as title and unmarks
 * it.
 */
package com.garsafen.chat.adapter

import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreatorDetailBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A RecyclerView with a layout manager and this adapter serves as the holder's parent, as it
     * would in the app.
     */
    private fun attach(adapter: RecyclerView.Adapter<*>): RecyclerView =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

    @Test
    fun aFilledInInputCountsAsChosenAndAnEmptiedOneGoesBackToItsHint() {
        val input = CreatorDetailBean().apply {
            creationsType = 3
            title = "请输入产品名称"
            required = true
        }
        val adapter = CreatorDetailAdapter(mutableListOf(input))
        val recyclerView = attach(adapter)
        // View type 3 is passed by hand to match the item's creationsType of 3.
        val holder = adapter.onCreateViewHolder(recyclerView, 3)
        adapter.onBindViewHolder(holder, 0)
        val editText = holder.getView<EditText>(R.id.edit_text_tv)
        assertEquals("请输入产品名称", editText.hint.toString())

        // The surrounding spaces show that the stored title is trimmed.
        editText.setText("  保温杯 ")
        assertTrue(input.isSelect)
        assertEquals("保温杯", input.title)

        editText.setText("")
        assertFalse(input.isSelect)
        // The hint text comes back as the title once the input is empty.
        assertEquals("请输入产品名称", input.title)
    }
}
