/*
 * Stand-in for Umeng's statistics SDK log helper: the link text that its logs show for a URL.
 */
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    public static String makeUrl(String url) {
        return url;
    }
}
