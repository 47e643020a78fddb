/*
 * Holds a title and a list of ListBean entries with content, dev, group, icon, image and name
 * strings. It has the same shape as LeadBean, but its ListBean is a separate nested type, so lists
 * from the two beans cannot be exchanged without copying each entry.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class SchoolPersonnelBean {

    private String title;
    /**
     * Null until setList is called. The setter stores the caller's list itself, so later edits to
     * that list are visible through getList.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be built without a SchoolPersonnelBean, and each
     * String field reads null until set.
     */
    public static class ListBean {
        private String content;
        private String dev;
        private String group;
        private String icon;
        private String image;
        private String name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDev() {
            return dev;
        }

        public void setDev(String dev) {
            this.dev = dev;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
