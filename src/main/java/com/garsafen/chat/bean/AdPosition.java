/*
 * Holds the ad placement keys as string constants on an annotation kept only in source, so the
 * annotation itself is dropped at compile time while the constants stay usable. Each key is
 * declared twice, on the annotation and on the nested Companion, and Companion_2 exposes the
 * single Companion instance for Kotlin-style access.
 */
package com.garsafen.chat.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)// 仅在源码中保留
public @interface AdPosition {

    @NotNull
    public static final Companion Companion_2 = Companion.INSTANCE;

    @NotNull
    public static final String COLD_BOOT = "cold_boot"; // 冷启动

    @NotNull
    public static final String HOME_FLOAT = "home_float"; // 首页悬浮

    @NotNull
    public static final String TAB_AI_COURSE = "tab_ai_course"; // AI 课程

    /**
     * The stored text is "vip_pay_success", so code comparing raw strings must use that value, not
     * the constant's name.
     */
    @NotNull
    public static final String VIP_BUY_SUCCESS = "vip_pay_success";// 购买成功

    @NotNull
    public static final String VIP_COLD_BOOT = "vip_cold_boot";// VIP 冷启动

    @NotNull
    public static final String VIP_HOME_FLOAT = "vip_home_float";// VIP 首页悬浮

    @NotNull
    public static final String VIP_TAB_AI_COURSE = "vip_tab_ai_course";// VIP AI 课程

    /**
     * This mirrors every outer constant with the same value, so changing a key means changing both
     * copies.
     */
    public final class Companion {
        @NotNull
        public static final String COLD_BOOT = "cold_boot";

        @NotNull
        public static final String HOME_FLOAT = "home_float";

        @NotNull
        public static final String TAB_AI_COURSE = "tab_ai_course";

        @NotNull
        public static final String VIP_BUY_SUCCESS = "vip_pay_success";

        @NotNull
        public static final String VIP_COLD_BOOT = "vip_cold_boot";

        @NotNull
        public static final String VIP_HOME_FLOAT = "vip_home_float";

        @NotNull
        public static final String VIP_TAB_AI_COURSE = "vip_tab_ai_course";

        public static final Companion INSTANCE = new Companion();

        /**
         * The private constructor makes INSTANCE the only Companion object.
         */
        private Companion() {
        }

    }

}
