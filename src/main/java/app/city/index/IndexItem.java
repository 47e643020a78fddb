/*
 * Holds one city entry: its display name, pinyin and section letter.
 */
package app.city.index;

/**
 * 索引尺数据
 */
public class IndexItem {

    public String name;

    public String pinyin;

    public String letter;

}
