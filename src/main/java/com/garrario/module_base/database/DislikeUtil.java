/*
 * Reports a module/content pair as disliked when DislikeDao finds at least one matching row.
 */
package com.garrario.module_base.database;

public class DislikeUtil {

    public static boolean isDislike(String moduleName, String contentId) {
        int size = DislikeDao.query(moduleName, contentId);
        return size > 0;
    }
}
