/*
 * Lists options in a RecyclerView and keeps the chosen position in one shared Ref.IntRef. The
 * item-click callback and the 确定 listener both get that same IntRef, so what one stores the other
 * reads. options and onOptionSelected must be set before initView runs, as show does.
 */
package com.garsafen.chat.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.R
import com.garsafen.chat.adapter.DispensableOptionAdapter
import com.garsafen.chat.databinding.DialogDispensableOptionBinding
import kotlin.jvm.internal.Ref
import unnamed.ClickDispatchListener

/**
 * 选项弹窗: a list of options; the tapped one is marked, and 确定 hands its position to
 * [onOptionSelected] and closes the dialog.
 */
class DispensableOptionDialog : AbstractFragmentDialog<DialogDispensableOptionBinding>() {

    var options: List<String> = emptyList()
    /**
     * This is a no-op until show sets it.
     */
    var onOptionSelected: (Int) -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_dispensable_option

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // Without a binding, nothing is set up, not even the 确定 listener.
        val root = mDataBinding?.root ?: return
        // An IntRef starts at 0, so it holds the first position before any tap.
        val selectPosition = Ref.IntRef()
        // The adapter gets its own mutable copy, so changes to that copy don't touch options.
        val adapter = DispensableOptionAdapter(options.toMutableList())
        adapter.setOnItemClickListener(DispatchingCallback(adapter, selectPosition))
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        root.findViewById<TextView>(R.id.tv_sure).setOnClickListener(ClickDispatchListener(this, selectPosition))
    }

    companion object {
        fun show(activity: FragmentActivity?, options: List<String>, onOptionSelected: (Int) -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = DispensableOptionDialog()
                dialog.options = options
                dialog.onOptionSelected = onOptionSelected
                dialog.show(supportFragmentManager, "dispensable_option")
            }
        }
    }
}
