/*
 * Holds an interflow block with a title, a sign and a list of NoveltyListBean items, whose getter
 * caps what callers see at three items.
 */
package com.garrario.module_base.entity.home;

import com.garrario.module_base.entity.main.NoveltyListBean;

import java.util.ArrayList;
import java.util.List;

public class InterFlowBean {

    private String title;
    private String sign;
    private List<NoveltyListBean> list;

    /**
     * Returns the stored list itself when it is null, empty or at most three long; otherwise
     * builds a new list with indexes 0 to 2 only, e.g. five stored items give items 0, 1 and 2
     * while the stored list stays unchanged.
     */
    public List<NoveltyListBean> getList() {
        List<NoveltyListBean> list = new ArrayList<>();
        if (this.list==null||this.list.isEmpty()||this.list.size()<=3){
            return this.list;
        }
        for (int i = 0; i < this.list.size(); i++) {
            if (i <= 2) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<NoveltyListBean> list) {
        this.list = list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
