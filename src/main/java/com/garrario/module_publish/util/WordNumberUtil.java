package com.garrario.module_publish.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用途：统计汉字数量的工具
 */
public class WordNumberUtil {
    public static final int MAX_WORD_LIMIT =  5000;

    public static final String IMG_PATTERN_STR = "\\u003cimg src=[^\\u003e]*\\u003e\\u003cbr\\u003e";
    public static final String VIDEO_PATTERN_STR = "\\u003cvideo src=[^\\u003e]*\\u003e\\u003cbr\\u003e";
    public static final String GRATER_STR = "\\u003e";
    public static final String LESS_STR = "\\u003c";


    public static final Pattern IMG = Pattern.compile(IMG_PATTERN_STR);
    public static final Pattern VIDEO = Pattern.compile(VIDEO_PATTERN_STR);

    /**
     * Strings of at most 5000 chars return false at once; longer ones lose each <img ...><br> and
     * <video ...><br>, e.g. 6000 chars with 1200 of image tags leaves 4800 and gives false.
     */
    public static boolean outLimit(String htmlStr) {
        if (htmlStr.length() <= MAX_WORD_LIMIT) {
            return false;
        }
        Matcher matcher = IMG.matcher(htmlStr);
        htmlStr = matcher.replaceAll("");
        Matcher matcher1 = VIDEO.matcher(htmlStr);
        htmlStr = matcher1.replaceAll("");
        return htmlStr.length() >= MAX_WORD_LIMIT;
    }
}
