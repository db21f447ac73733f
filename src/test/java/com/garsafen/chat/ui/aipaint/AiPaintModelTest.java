package com.garsafen.chat.ui.aipaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garsafen.base.const_.JsonUtils;
import com.garsafen.base.utils.ContextHolder;
import com.garsafen.chat.bean.AiPaintIntegralBean;
import com.garsafen.chat.bean.AiPaintParamsBean;
import com.garsafen.chat.bean.AiPaintWorksBean;
import com.garsafen.chat.bean.AiWorkBean;
import com.garsafen.chat.bean.GenerateImageBean;
import com.garsafen.chat.bean.IntegralStatementBean;
import com.garsafen.chat.dialog.RequestResult;
import com.garsafen.chat.manager.AiPaintWaitTimesManager;
import com.garsafen.chat.manager.MonitorKt;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import standin.PaintRoutes;
import standin.StandInServer;

/**
 * The painting requests as the screens see them, against the stand-in server: points gate a
 * drawing and are spent by it, a four-in-one picture arrives as progress then the picture, an
 * enlarged tile is made in the background and followed until done, and new works are counted
 * until the works list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPaintModelTest {

    private final AiPaintModel model = new AiPaintModel();
    private String userId;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        ContextHolder.application = RuntimeEnvironment.getApplication();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        userId = "painter-" + UUID.randomUUID();
        JsonUtils.userId = userId;
    }

    private static <T> List<T> collect(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        data.observeForever(values::add);
        return values;
    }

    private static <T> List<T> await(List<T> values, Predicate<List<T>> done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.test(values); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no answer in time: " + values.size(), done.test(values));
        return values;
    }

    private static AiPaintParamsBean params(String prompt) {
        return new AiPaintParamsBean(prompt, 1, 3, 4, null, null, null);
    }

    @Test
    public void fourInOneNeedsThePointsAndSpendsThem() throws Exception {
        List<AiPaintEvent<GenerateImageBean>> refused =
                await(collect(model.generateFourInOneImage(params("海边的灯塔"), "couple")), v -> !v.isEmpty());
        assertEquals(1, refused.get(0).getType());

        PaintRoutes.recharge(userId, 100);
        List<AiPaintEvent<GenerateImageBean>> events = await(
                collect(model.generateFourInOneImage(params("海边的灯塔"), "couple")),
                v -> !v.isEmpty() && v.get(v.size() - 1).getType() != 2);
        AiPaintEvent<GenerateImageBean> last = events.get(events.size() - 1);
        assertEquals(0, last.getType());
        assertEquals(Integer.valueOf(100), last.getProgress());
        assertNotNull(last.getO().getImageId());
        assertEquals("progress comes first", 2, events.get(0).getType());

        AiPaintIntegralBean centre = await(collect(model.getIntegralConfig()), v -> !v.isEmpty()).get(0);
        assertEquals(100 - PaintRoutesCosts.FOUR_IN_ONE, centre.getAccountIntegral());
        List<IntegralStatementBean> spent = await(collect(model.getIntegralStatement(101, 1, 20)), v -> !v.isEmpty()).get(0);
        assertEquals(1, spent.size());
        assertEquals(PaintRoutesCosts.FOUR_IN_ONE, spent.get(0).getScore());
    }

    @Test
    public void anEnlargedTileIsMadeInTheBackgroundAndCountedUntilListed() throws Exception {
        PaintRoutes.recharge(userId, PaintRoutesCosts.SINGLE);
        AiPaintEvent<AiWorkBean> accepted = await(
                collect(model.generateSingleImage(params("雪山"), "upsample3")), v -> !v.isEmpty()).get(0);
        assertEquals(0, accepted.getType());
        String id = accepted.getO().getId();
        assertNotNull(id);

        AiPaintEvent<AiWorkBean> second = await(
                collect(model.generateSingleImage(params("雪山"), "upsample1")), v -> !v.isEmpty()).get(0);
        assertEquals("no points left", 1, second.getType());

        AiPaintWaitTimesManager.INSTANCE.addDrawSingle();
        AiPaintWaitTimesManager.INSTANCE.waitAiPaintImage(id);
        AiPaintViewModel viewModel = new AiPaintViewModel();
        List<GenerateImageBean> progress = await(collect(viewModel.pollWorksProgress(id)),
                v -> !v.isEmpty() && v.get(v.size() - 1).getProgress() >= 100);
        assertTrue(progress.get(progress.size() - 1).getImgUrl().endsWith("/paint/img/" + id + ".png"));
        assertFalse(AiPaintWaitTimesManager.INSTANCE.checkAiPaintWaitNum());

        List<Integer> counts = collect(MonitorKt.getAiPaintCompleteMsgMonitor());
        int before = counts.size();
        model.getAiPaintCompleteNum();
        assertEquals(Integer.valueOf(1), await(counts, v -> v.size() > before).get(before));

        RequestResult<AiPaintWorksBean> page = await(collect(model.getAiPaintMyWorks(1, 12, "single", null)), v -> !v.isEmpty()).get(0);
        AiPaintWorksBean works = ((RequestResult.Success<AiPaintWorksBean>) page).getData();
        assertEquals(1, works.getRecords().size());
        assertEquals(Boolean.TRUE, works.isFinish());
        assertTrue(await(collect(model.getAiPaintMyWorks(1, 12, "couple", null)), v -> !v.isEmpty()).get(0)
                instanceof RequestResult.Success);

        model.getAiPaintCompleteNum();
        assertEquals("listed works are seen", Integer.valueOf(0), await(counts, v -> v.size() > before + 1).get(before + 1));
    }

    /** The stand-in's costs, as user/info hands them to the app. */
    private static final class PaintRoutesCosts {
        static final int FOUR_IN_ONE = 40;
        static final int SINGLE = 10;
    }
}
