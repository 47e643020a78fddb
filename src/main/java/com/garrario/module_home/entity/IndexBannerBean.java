/*
 * Groups banner pictures under module and organization strings, and each Picture holds an id, a
 * resource, a url and a urlType. Both classes only store and return values, so the picture list is
 * null rather than empty until setPicture is called.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class IndexBannerBean {

    private String module;
    private String organization;
    private List<Picture> picture;

    public String getModule() {
        return module;
    }

    public String getOrganization() {
        return organization;
    }

    public List<Picture> getPicture() {
        return picture;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPicture(List<Picture> picture) {
        this.picture = picture;
    }

    /**
     * A static nested class, so a Picture can be created without an IndexBannerBean instance.
     * urlType is a free string that this code never checks against url.
     */
    public static class Picture {
        private String id;
        private String resource;
        private String url;
        private String urlType;

        public String getId() {
            return id;
        }

        public String getResource() {
            return resource;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }
    }
}
