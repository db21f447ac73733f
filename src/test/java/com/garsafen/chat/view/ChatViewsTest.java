/*
 * Tests two custom views under the app theme. TabLayoutWrap must report each tab's selected state
 * to its change listener, both when the tabs are set and on every later selection. EmptyView must
 * call its retry listener and hide itself when its hint is clicked.
 */
package com.garsafen.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatViewsTest {

    /**
     * Views are built in a theme wrapper so that theme attributes in their layouts resolve.
     */
    private static Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChatProject);
    }

    @Test
    public void tabLayoutWrapStylesEveryTabAndThenEachSelectionChange() {
        TabLayoutWrap tabs = new TabLayoutWrap(context());
        List<String> calls = new ArrayList<>();
        // Each call records the tab name, the selected flag and the tab view's tv_name text, which
        // shows the listener receives the inflated tab with its name already filled in.
        tabs.setOnTabChangeListener((tabView, name, selected) -> calls.add(
                name + "=" + selected + ":" + ((TextView) tabView.findViewById(R.id.tv_name)).getText()));
        tabs.setDataList(Arrays.asList("灵感广场", "MJ绘画"), R.layout.tab_ai_paint_top);
        // Setting the data reports every tab at once, with the first as selected and the rest as
        // not.
        assertEquals(Arrays.asList("灵感广场=true:灵感广场", "MJ绘画=false:MJ绘画"), calls);

        calls.clear();
        // The test asserts only that both calls happened, so it does not depend on whether the
        // unselect or the select comes first.
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(calls.contains("MJ绘画=true:MJ绘画"));
        assertTrue(calls.contains("灵感广场=false:灵感广场"));
    }

    @Test
    public void emptyViewRetriesThroughItsHintAndHides() {
        EmptyView empty = new EmptyView(context());
        int[] retries = {0};
        // The listener is a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        empty.registerOnClickListener(() -> {
            retries[0]++;
            return kotlin.Unit.INSTANCE;
        });
        empty.setTips("数据未获取到哦，点此重新获取", true);
        assertEquals(View.VISIBLE, empty.getVisibility());

        TextView hint = findText(empty, "数据未获取到哦，点此重新获取");
        hint.performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static TextView findText(View view, String text) {
        // Searches depth-first and returns the first TextView whose text equals the given string,
        // or null if there is none; contentEquals also matches a CharSequence such as spanned
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
