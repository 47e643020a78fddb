/*
 * Stores and reads UserInfoConsultant2 rows in LitePal, keyed by consultant id.
 */
package com.garrario.module_base.database;

import com.garrario.module_base.entity.chat.UserInfoConsultant2;

import java.util.List;

import org.litepal.LitePal;

public class UserInfoConsultantDao {

    /**
     * 保存数据表
     **/
    public static boolean saveData(UserInfoConsultant2 userInfoConsultant) {

        // Appending to an empty string turns the id into the text argument the condition needs; an
        // existing row with that id is updated instead of duplicated.
        return userInfoConsultant.saveOrUpdate("consultantId = ?", "" + userInfoConsultant.getConsultantId());
    }

    /**
     * 删除所有数据
     **/
    public static void deleteAll() {
        LitePal.deleteAll(UserInfoConsultant2.class);
    }

    /**
     * 查询所有数据
     **/
    public static List<UserInfoConsultant2> queryAll() {
        return LitePal.findAll(UserInfoConsultant2.class);
    }
}
