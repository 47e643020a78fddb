/*
 * Holds two lists of TopNavCatBean, named current and more; the setters store the list references
 * they are given, so a list changed later through a getter is changed here too.
 */
package com.garrario.module_base.entity.main;

import java.util.List;

public class TopNavCatManagerList {

        private List<TopNavCatBean> currentTopNavCatList;

        private List<TopNavCatBean> moreTopNavCatList;

        public List<TopNavCatBean> getCurrentTopNavCatList() {
        return this.currentTopNavCatList;
        }

        public List<TopNavCatBean> getMoreTopNavCatList() {
        return this.moreTopNavCatList;
        }

        public void setCurrentTopNavCatList(List<TopNavCatBean> currentTopNavCatList) {
        this.currentTopNavCatList = currentTopNavCatList;
        }

        public void setMoreTopNavCatList(List<TopNavCatBean> moreTopNavCatList) {
        this.moreTopNavCatList = moreTopNavCatList;
        }
}
