/*
 * Builds an adapter over four works and checks that selectedIds returns only the works that are
 * both selected and have a non-null id, in list order.
 */
package com.garsafen.chat.adapter;

import static org.junit.Assert.assertEquals;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.AiWorkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The works chosen for deleting or for a video are the selected ones that the server knows, in
 * the order shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPaintWorksAdapterTest {

    private static AiWorkBean work(String id, boolean selected) {
        AiWorkBean work = new AiWorkBean();
        work.setId(id);
        work.setSelected(selected);
        return work;
    }

    @Test
    public void selectedIdsAreTheSelectedWorksInListOrder() {
        // Work 1 is unselected and the selected work has no id, so of the four only 3 and 9
        // qualify, in that order.
        List<AiWorkBean> works = new ArrayList<>(Arrays.asList(
                work("3", true), work("1", false), work(null, true), work("9", true)));
        // The layout id is needed only to construct the adapter; the test renders no views.
        AiPaintWorksAdapter adapter = new AiPaintWorksAdapter(R.layout.adapter_ai_paint_my_works_image0, works);

        assertEquals(Arrays.asList("3", "9"), adapter.selectedIds());
    }
}
