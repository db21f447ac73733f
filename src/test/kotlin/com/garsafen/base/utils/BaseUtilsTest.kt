/*
 * Checks the mobile number rule, the repeat-click guard keyed by id and interval, and the
 * lower-case hex form of the MD5 helper.
 */
package com.garsafen.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseUtilsTest {

    @Test
    fun verifyMobileTakesOnlyElevenDigitMobileNumbers() {
        assertTrue(verifyMobile("13800138000"))
        assertFalse(verifyMobile("12800138000"))
        assertFalse(verifyMobile("1380013800"))
        assertFalse(verifyMobile("138001380001"))
        assertFalse(verifyMobile(null))
    }

    @Test
    fun checkAntiShakeStopsOnlyARepeatOfTheSameIdWithinTheInterval() {
        // The first check of 101 is let through and recorded, and the immediate second one is
        // stopped. Checking 102 makes it the latest id, so 101 passes again. An interval of 0 lets
        // even an immediate repeat through.
        assertFalse(checkAntiShake(101))
        assertTrue(checkAntiShake(101))
        assertTrue(101.checkAntiShake(1500))
        assertFalse(checkAntiShake(102))
        assertFalse(checkAntiShake(101))
        assertFalse(checkAntiShake(101, 0))
    }

    @Test
    fun md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", string2MD5("abc"))
        assertEquals("", string2MD5(null))
    }
}
