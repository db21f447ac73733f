/*
 * Builds its tabs in code from a list of CustomTabEntity. setTabData rebuilds one child per
 * entity, and updateTabs repaints each icon and title colour from currentTab. A click on a tab
 * either selects it and notifies the listener, or reports a reselect. Badges are found by child
 * position, and both updateTabs and badge depend on the fixed child order that createTab builds.
 */
package com.garsafen.base.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsafen.base.view.tablayout.listener.CustomTabEntity;
import com.garsafen.base.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A bar of equal tabs, each an icon over a title, with a number badge per tab. The current tab
 * shows its selected icon and a dark title.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#141822");
    private static final int UNSELECTED_TEXT_COLOR = Color.parseColor("#8A8D94");

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The entities are copied, so later changes to the caller's list don't reach the bar;
     * currentTab is kept, so an index past the new size leaves no tab highlighted.
     */
    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    /**
     * Each tab is a FrameLayout holding the icon-and-title column at index 0 and the badge at
     * index 1; inside the column, the ImageView is child 0 and the title is child 1.
     */
    private View createTab(final int position) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ImageView(getContext()));
        TextView title = new TextView(getContext());
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(11);
        content.addView(title);

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        // GradientDrawable caps a large corner radius at half the shorter side, giving a pill or
        // circle around the number.
        dot.setCornerRadius(100f);
        dot.setColor(Color.parseColor("#EA3F49"));
        badge.setBackground(dot);
        badge.setVisibility(GONE);

        FrameLayout tab = new FrameLayout(getContext());
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tab.setOnClickListener(v -> {
            // The bar is repainted before the listener hears of the change; a click on the current
            // tab calls only onTabReselect.
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // These casts and child indexes rely on the tree that createTab builds.
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) content.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) content.getChildAt(1)).setTextColor(selected ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selects the tab without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        // There is no range check: a value outside 0 to size-1 leaves every tab unselected.
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the number on the tab's badge.
     */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        if (badge != null) {
            // The number is shown as given, so 0 shows "0"; hideMsg is the way to clear a badge.
            badge.setText(String.valueOf(num));
            badge.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        TextView badge = badge(position);
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    private TextView badge(int position) {
        // Out-of-range positions give null, so showMsg and hideMsg ignore them.
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }
}
