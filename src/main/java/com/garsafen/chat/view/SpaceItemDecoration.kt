/*
 * Gives each cell left and right offsets from its column and a top offset from its row, whenever
 * the layout manager asks for a child's offsets.
 */
package com.garsafen.chat.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 网格间距
 * Spaces the cells of a grid of spanCount columns: horizontalSpace between two columns,
 * verticalSpace between two rows, nothing at the outer edges. With 2 columns and 12 px, each cell
 * gives up 6 px on its inner side.
 */
class SpaceItemDecoration(
    private val horizontalSpace: Int,
    private val spanCount: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        // With 3 columns and 12 px, column 0 gets 0 and 8, column 1 gets 4 and 4, and column 2
        // gets 8 and 0, so every inner gap adds up to 12.
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // Only the first row gets no top offset: with 3 columns, position 2 gets 0 and position 3
        // gets verticalSpace.
        outRect.top = if (position >= spanCount) verticalSpace else 0
    }
}
