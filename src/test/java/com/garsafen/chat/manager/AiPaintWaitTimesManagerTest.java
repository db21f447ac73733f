/*
 * Drives the AiPaintWaitTimesManager singleton through its four-in-one run count and its
 * waited-for image ids. checkAiPaintWaitNum must stay true while any run or image is still open.
 */
package com.garsafen.chat.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The home page polls for finished paintings only while one is being made: a four-in-one run
 * until it is given back, a single image from its request until its id is seen finished.
 */
public class AiPaintWaitTimesManagerTest {

    /**
     * INSTANCE is shared state, which is why the test first asserts that it starts idle.
     */
    private final AiPaintWaitTimesManager manager = AiPaintWaitTimesManager.INSTANCE;

    @Test
    public void waitsUntilEveryRunAndImageHasEnded() {
        assertFalse(manager.checkAiPaintWaitNum());
        manager.addFourInOne();
        manager.addDrawSingle();
        manager.waitAiPaintImage("7");

        manager.minusFourInOne();
        assertTrue("the single image is still being made", manager.checkAiPaintWaitNum());
        manager.finishAiPaintImage("8");
        assertTrue("an image never waited for ends nothing", manager.checkAiPaintWaitNum());
        // With the run already given back, finishing image 7 alone ends the wait, so addDrawSingle
        // leaves no count that needs a separate release.
        manager.finishAiPaintImage("7");
        assertFalse(manager.checkAiPaintWaitNum());

        // A give-back with nothing running does not leave a debt for the next run.
        manager.minusFourInOne();
        manager.addFourInOne();
        assertTrue(manager.checkAiPaintWaitNum());
        manager.minusFourInOne();
        assertFalse(manager.checkAiPaintWaitNum());
    }
}
