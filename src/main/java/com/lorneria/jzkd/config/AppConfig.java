package com.lorneria.jzkd.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide settings and state that the ad managers and adapters share.
 */
public class AppConfig {
    /**
     * Plain static fields with no synchronization. The strings start empty, not null.
     */
    public static String userId = "";
    public static String channel = "";
    public static String videoTicket = "";
    /**
     * Set while a rewarded load runs. A second load is ignored until it clears.
     */
    public static boolean rewardLoading = false;
    public static boolean rewardCompleteReported = false;
    public static boolean nativeAdEnabled = true;
    public static Map<String, Object> userInfo = new HashMap<>();
}
