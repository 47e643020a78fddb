package app.city.index;

import java.util.HashMap;

/**
 * 元素分区定位
 */
public interface IndexedSections {
    /**
     * 根据元素分区
     */
    HashMap<String , Integer> getLetterPositions();
}
