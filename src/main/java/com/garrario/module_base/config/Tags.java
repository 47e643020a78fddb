/*
 * Defines integer codes for membership, user identity and user–community relation status, plus two
 * string list tags. A consultant has code 1 or 3, and the codes 3 and 4 each carry two meanings
 * below, so compare a value only within its own group.
 */
package com.garrario.module_base.config;

public class Tags {
    //成员标识

    //成员
    public static final int IS_MEMBER = 1;
    public static final int IS_NOT_MEMBER = 2;


    //身份标识

    /**
     * 顾问标识1
     */
    public static final int IDENTITY_TAG_CONSUlTANT_1 = 1;
    /**
     * 顾问标识3
     */
    public static final int IDENTITY_TAG_CONSUlTANT_2 = 3;
    /**
     * 客户标识
     */
    public static final int IDENTITY_TAG_CUSTOMER = 2;


    //用户与社区关系表状态
    /**
     * 正常
     */
    public static final int WL_REL_STATUS_NORMAL = 4;
    /**
     * 拒绝后删除标示（重新申请不可使用）
     */
    public static final int WL_REL_STATUS_REMOVED_WITH_NO_CONFIRM = 2;
    /**
     * 被管理人员删除后（重新申请可使用）
     */
    public static final int WL_REL_STATUS_REMOVED_WITH_CONFIRM = 3;

    /**
     * 用户自己申请，待审核
     */
    public static final int UNDER_MEMBER_REVIEW = 3;

    /**
     * 管理员审核拒绝
     */
    public static final int UNDER_MEMBER_REFUSE = 4;

    public static final String MJ_LIST = "mj_list";

    public static final String NOT_MJ_LIST = "not_mj_list";

}
