/*
 * Wraps one page of replies together with a hasMore flag; the accessors for the page use the name
 * list.
 */
package com.garrario.module_publish.entity;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.comment.ReplyBean;

public class SingleComment {
    /**
     * This class has no setter for it, so a new instance reads 0.
     */
    private int hasMore;

    private PageRecordList<ReplyBean> replyInfoRespVoPageInfo;

    public int getHasMore() {
        return hasMore;
    }

    /**
     * Reads replyInfoRespVoPageInfo; setList writes the same field.
     */
    public PageRecordList<ReplyBean> getList() {
        return replyInfoRespVoPageInfo;
    }

    public void setList(PageRecordList<ReplyBean> replyInfoRespVoPageInfo) {
        this.replyInfoRespVoPageInfo = replyInfoRespVoPageInfo;
    }
}
