package com.garrario.module_home.data.pojo;

import java.util.ArrayList;

/**
 * Plain holder for one organization's banner pictures; photo is an ArrayList of picture strings.
 */
public class BannerPicVo {

    private String organization;

    private ArrayList<String> photo;

    /**
     * Every BannerPicVo counts as equal to any other BannerPicVo, whatever its organization or
     * photo.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BannerPicVo) return true;
        return super.equals(obj);
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object; null
     * until setPhoto is called.
     */
    public ArrayList<String> getPhoto() {
        return photo;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhoto(ArrayList<String> photo) {
        this.photo = photo;
    }
}
