/*
 * Carries query parameters for a paged post lookup: brand type, keyword, page index and size, and
 * business type. pageIndex and pageSize start at 0. toString builds a readable form with AppUtils
 * string helpers.
 */
package com.garrario.module_home.entity.enterprise;

import app.util.AppUtils;

/**
 * 岗位职务
 */

public class PostParam{
    private String brandType;
    private String keyword;
    private int pageIndex;
    private int pageSize;
    private String bizType;

    public String getBizType() {
        return bizType;
    }

    public String getBrandType() {
        return brandType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // The single quote closes the quoted string values: each label literal, such as
        // "keyword='", opens a quote that this char is passed along to end.
        final char and = '\'';
        StringBuilder builder = AppUtils.stringToBuilder("PostParam{brandType='");
        AppUtils.appendStringChar(builder,brandType,and,", keyword='");
        AppUtils.appendStringChar(builder,keyword,and,", pageIndex=");
        // The int fields are appended directly without quotes, and the closing '}' is handed to
        // the last helper along with bizType.
        return AppUtils.builderToStringWithChars(
                builder.append(pageIndex).append(", pageSize=")
                        .append(pageSize).append(", bizType='"), bizType,and, '}');
    }
}
