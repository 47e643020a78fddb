/*
 * Holds a text flag isHave and a list of NavPageBean items. The nested static PictureBean
 * describes an entry with id, resource, url and url type, all as strings; the outer class's list
 * does not use that type.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class IndexBannerInfoListBean {

    /**
     * A String, not a boolean, so callers compare its text value.
     */
    private String isHave;
    private List<NavPageBean> picture;

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public List<NavPageBean> getPicture() {
        return picture;
    }

    public void setPicture(List<NavPageBean> picture) {
        this.picture = picture;
    }

    public static class PictureBean {

        private String id;
        private String resource;
        private String url;
        private String urlType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }
    }
}
