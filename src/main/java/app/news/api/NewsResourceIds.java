/*
 * Holds two public constant int arrays, of six and four values, for shared use.
 */
package app.news.api;

/**
 * 属性资源 ID 数组
 */
public final class NewsResourceIds {

    public static final int[] attrIds = new int[]{2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154};

    public static final int[] extraAttrIds = new int[]{2130970354, 2130970355, 2130970356, 2130970357};

}
