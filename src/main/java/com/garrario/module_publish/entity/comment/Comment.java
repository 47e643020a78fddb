/*
 * Pairs a batch of CommentBean items with an int hasMore flag; both start unset, so getList
 * returns null until setList is called.
 */
package com.garrario.module_publish.entity.comment;

import java.util.List;

public class Comment {

    private int hasMore;
    private List<CommentBean> list;

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
