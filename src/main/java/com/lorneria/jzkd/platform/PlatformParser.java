package com.lorneria.jzkd.platform;

/**
 * Number of the ad network whose name the mediation SDK reports through getAdnName().
 */
public class PlatformParser {
    public static int parse(String adnName) {
        // String.valueOf turns null into "null", which ends in the IllegalArgumentException rather
        // than a NullPointerException.
        switch (String.valueOf(adnName)) {
            case "pangle":
                return 1;
            case "gdt":
                return 3;
            case "baidu":
                return 6;
            default:
                throw new IllegalArgumentException("unknown ad network: " + adnName);
        }
    }
}
