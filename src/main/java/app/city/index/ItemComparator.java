/*
 * Orders IndexItems by section letter only, so items with the same letter compare equal and keep
 * their order under a stable sort.
 */
package app.city.index;

import java.util.Comparator;

/**
 * 按字母分区比较，"@"排最前，"#"排最后
 */
public class ItemComparator implements Comparator {

    @Override public int compare(Object lhs, Object rhs) {
        IndexItem entity1 = (IndexItem) lhs;
        IndexItem entity2 = (IndexItem) rhs;
        if (entity1.letter.equals(entity2.letter)) {
            return 0;
        } else if (entity1.letter.equals("@") || entity2.letter.equals("#")) {
            return -1;
        } else if (entity1.letter.equals("#") || entity2.letter.equals("@")) {
            return 1;
        } else {
            return entity1.letter.compareTo(entity2.letter);
        }
    }

}
