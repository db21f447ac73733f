/*
 * Loads ad positions through YGAdHolder against a StandInServer whose SdkRoutes config decides
 * which sources each position has. setUp runs the startup provider so the sources register, resets
 * the SDK singletons, initialises the SDK afresh and builds a host activity. The tests check that
 * a position with no sources, or with an unfilled source, fails exactly once. They also check that
 * a hook replacing every AdLoader sees the configured sources tried in the configured order.
 */
package com.talratra.guang.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.talratra.guang.AdLoaderHook;
import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.common.ad.YGAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.SdkRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SdkRoutes.reset();
        // What Android does at start from the manifest: the ad sources register themselves.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The SDK's singletons outlive a test; each test starts from a fresh SDK.
        YGSdk.sdkInit = false;
        // Cleared together with sdkInit so that YGSdk.init below does not keep the previous test's
        // SourceManager.
        SourceManager.instance = null;
        YGSdk.init(RuntimeEnvironment.getApplication(), YGSdkParams.builder().prdid("1001").appVersion("1.3.5")
                .csjAppId("5000001").gdtAppId("1100001").kuaiShouAppId("600001").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The hook is static, so leaving it set would replace the loaders in later tests.
        AdLoaderHook.hook = null;
    }

    /** Loads the position until its first outcome, then lets every timeout run out. */
    private List<String> load(String position) throws InterruptedException {
        // Every outcome is recorded, so a second callback for the same load would show up as a
        // second entry.
        List<String> results = new ArrayList<>();
        new YGAdHolder(activity, new YGAdRequest(position), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                results.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                results.add("failed");
            }
        }).load();
        // Waits up to ten seconds of real time for the first outcome, idling the main looper so
        // that results posted to it are handled.
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Then advances the looper clock by a minute so every pending timeout fires; a late
        // duplicate outcome would land in results and fail the equality check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return results;
    }

    @Test
    public void positionWithoutSourcesFailsOnce() throws Exception {
        // Position 2001 has no sources added, so the load must fail exactly once.
        assertEquals(List.of("failed"), load("2001"));
    }

    @Test
    public void sourceWithoutFillFailsOnce() throws Exception {
        // Adds one source to position 2002 that gives no fill, so the chain must end in a single
        // failure.
        SdkRoutes.addAdSource("2002", "CSJ", "950000001", 2);
        assertEquals(List.of("failed"), load("2002"));
    }

    @Test
    public void serverConfigBecomesTheChainInItsOrder() throws Exception {
        SdkRoutes.addAdSource("2003", "GDT", "950000011", 2);
        SdkRoutes.addAdSource("2003", "CSJ", "950000012", 2);
        SdkRoutes.addAdSource("2003", "KuaiShou", "950000013", 2);
        List<String> loaded = new ArrayList<>();
        // Every loader the holder creates is replaced by one that records its source type and
        // position id and then fails at once, which forces the holder on to the next source.
        AdLoaderHook.hook = (context, source, item, listener, params, positionId) ->
                new AdLoader(context, source, item, listener, params, positionId) {
                    @Override
                    public void loadAfterInit() {
                        loaded.add(getSource().getSourceType() + " " + getPositionId());
                        adListener.onAdFailed("no fill");
                    }

                    @Override
                    public void doShow(Activity activity) {
                    }
                };

        assertEquals(List.of("failed"), load("2003"));
        // The order matches the order of the addAdSource calls, and each source carries its own
        // position id.
        assertEquals(List.of("GDT 950000011", "CSJ 950000012", "KuaiShou 950000013"), loaded);
    }
}
