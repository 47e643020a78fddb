/*
 * Reads and writes cached request/response rows through LitePal, matching rows by user id plus
 * request string. Because saveOrUpdateCache empties the whole table before saving, at most one
 * cache row exists after each save, so caching one request discards every other request's and
 * user's entry.
 */
package com.garrario.module_base.database;

import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.hep.UserNManager;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class CacheRecordDao {
    /**
     * Runs save, save-with-clear and query on a fixed sample record; the query result is
     * discarded.
     */
    public static void test() {
        CacheRecord cacheRecord = new CacheRecord();
        cacheRecord.setUserid(UserNManager.getUserNManager().getUserId());
        cacheRecord.setRequest("http://www.baidu.com");
        cacheRecord.setResponse("13131313");
        cacheRecord.setTimestamp(new Date().getTime());
        cacheRecord.saveOrUpdate();

        saveOrUpdateCache(cacheRecord);

        queryCache(UserNManager.getUserNManager().getUserId(), "http://www.baidu.com");
    }


    public static List<CacheRecord> queryCache(String userid, String request) {
        return LitePal.where("userid = ? and request = ?", userid, request).find(CacheRecord.class);
    }

    public static boolean saveOrUpdateCache(CacheRecord cacheRecord) {
        //只保留一个最新的缓存
        clearAllCache();
        return cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
    }

    public static void clearAllCache() {
        LitePal.deleteAll(CacheRecord.class);
    }

}
