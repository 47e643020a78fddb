// Stand-in for LitePal: the base class of stored models. A saved object remembers the id of its
// row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Id of this object's row; 0 while not saved. */
    long baseObjId;

    /**
     * Without conditions: updates this object's row if it was saved, else inserts it. With
     * conditions (a where clause and its values): updates every matching row with this object's
     * values, or inserts when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        ModelTable table = ModelTable.of(getClass());
        if (conditions == null || conditions.length == 0) {
            table.save(LitePal.getDatabase(), this);
            return true;
        }
        long[] ids = table.findIds(LitePal.getDatabase(), conditions);
        if (ids.length == 0) {
            baseObjId = 0;
            table.save(LitePal.getDatabase(), this);
            return true;
        }
        for (long id : ids) {
            baseObjId = id;
            table.save(LitePal.getDatabase(), this);
        }
        return true;
    }

    /** Deletes this object's row; returns the number of rows deleted (0 when never saved). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int count = ModelTable.of(getClass()).delete(LitePal.getDatabase(),
                new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }
}
