/*
 * Stores and queries DislikeInfo rows in LitePal, each identified by module name plus content id.
 */
package com.garrario.module_base.database;

import com.garrario.module_base.entity.main.DislikeInfo;

import java.util.List;

import org.litepal.LitePal;

public class DislikeDao {

    /**
     * 保存数据表
     **/
    public static boolean saveData(DislikeInfo dislikeInfo) {
        // LitePal updates a row with the same module name and content id if one exists and inserts
        // otherwise, so saving a pair twice keeps one row.
        return dislikeInfo.saveOrUpdate("moduleName = ? and contentId = ?", dislikeInfo.getModuleName(), dislikeInfo.getContentId());
    }

    /**
     * 删除所有数据
     **/
    public static void deleteAll() {
        LitePal.deleteAll(DislikeInfo.class);
    }

    /**
     * 查询所有数据
     **/
    public static List<DislikeInfo> queryAll() {
        return LitePal.findAll(DislikeInfo.class);
    }

    /**
     * 查询匹配的数量
     **/
    public static int query(String moduleName, String contentId) {
        List<DislikeInfo> dislikeInfos = LitePal.where("moduleName = ? and contentId = ?", moduleName, contentId).find(DislikeInfo.class);
        return dislikeInfos.size();
    }
}
