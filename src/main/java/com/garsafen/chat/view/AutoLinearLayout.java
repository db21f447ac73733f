/*
 * Only setAdapter builds the children. fill drops every view, asks the adapter for fresh item
 * views (no convert view) up to min(count, maxSize), and places them in horizontal rows it
 * creates. Spacing, columns, row sharing and clickability are read only in fill, so setMaxSize,
 * setSingleRowAverage and setClickEnable must come before setAdapter. setSelectedPosition only
 * stores the index; updateSelection then marks the item with the matching tag.
 */
package com.garsafen.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Lays out up to maxSize item views of its adapter in rows of columns items, spaced by
 * horizontalSpace and verticalSpace dp; the item at selectedPosition is selected. Each item view
 * carries its position as tag. With singleRowAverage the items of a row share its width equally.
 */
public class AutoLinearLayout extends LinearLayout {

    private BaseAdapter adapter;
    private boolean clickEnable = true;
    /**
     * -1 matches no tag, since tags are positions counted from 0.
     */
    private int selectedPosition = -1;
    private int maxSize = Integer.MAX_VALUE;
    private int verticalSpace;
    private int horizontalSpace;
    /**
     * Integer.MAX_VALUE puts every item in one row.
     */
    private int columns = Integer.MAX_VALUE;
    private boolean singleRowAverage = true;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public boolean getClickEnable() {
        return clickEnable;
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setMaxSize(int maxSize, int verticalSpace, int horizontalSpace, int columns,
            int selectedPosition) {
        this.maxSize = maxSize;
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
        // A columns value of 0 or below also means one row.
        this.columns = columns > 0 ? columns : Integer.MAX_VALUE;
        this.selectedPosition = selectedPosition;
    }

    public void setSingleRowAverage(boolean singleRowAverage) {
        this.singleRowAverage = singleRowAverage;
    }

    public void updateSelection() {
        for (int row = 0; row < getChildCount(); row++) {
            // Every child is a row LinearLayout made by fill, so the cast holds for the views this
            // class added.
            LinearLayout rowView = (LinearLayout) getChildAt(row);
            for (int i = 0; i < rowView.getChildCount(); i++) {
                View item = rowView.getChildAt(i);
                // Tags are boxed Integers, so equals compares the positions by value.
                item.setSelected(Integer.valueOf(selectedPosition).equals(item.getTag()));
            }
        }
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        int count = Math.min(adapter.getCount(), maxSize);
        for (int position = 0; position < count; position++) {
            // A new row begins when the current one holds columns items: 5 items with 2 columns
            // give rows of 2, 2 and 1.
            if (row == null || row.getChildCount() >= columns) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (getChildCount() > 0) {
                    // Spaces are in dp: 8 at density 3 gives 24 px, and the first row gets no top
                    // margin.
                    rowParams.topMargin = (int) (verticalSpace * density);
                }
                addView(row, rowParams);
            }
            View item = adapter.getView(position, null, row);
            item.setTag(position);
            item.setClickable(clickEnable);
            // With weight 1 and width 0, the items of a row split it evenly, so a lone item in the
            // last row takes the whole width.
            LayoutParams params = singleRowAverage
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (row.getChildCount() > 0) {
                // Only items after the first in a row get the start margin, so no row begins with
                // a gap.
                params.setMarginStart((int) (horizontalSpace * density));
            }
            row.addView(item, params);
        }
        updateSelection();
    }
}
