/*
 * Adds one string field, imBack, to PageList<T>, with a plain getter and setter; the type
 * parameter passes straight through.
 */
package cn.brimetec.chat.kit.moment.bean;

import com.garrario.module_base.entity.main.PageList;

public class PersonMomentList<T> extends PageList<T> {


    private String imBack;

    public String getImBack() {
        return imBack;
    }

    public void setImBack(String imBack) {
        this.imBack = imBack;
    }
}
