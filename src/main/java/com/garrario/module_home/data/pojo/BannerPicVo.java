/*
 * Holds an organization string and a list of photo strings with value equality, where equals and
 * hashCode read the same two fields so that equal objects always hash alike.
 */
package com.garrario.module_home.data.pojo;

import java.util.ArrayList;

public class BannerPicVo {

    private String organization;

    private ArrayList<String> photo;

    /**
     * Two BannerPicVo objects are equal when their organization and photo are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BannerPicVo)) return false;
        BannerPicVo other = (BannerPicVo) obj;
        return (organization == null ? other.organization == null : organization.equals(other.organization))
                && (photo == null ? other.photo == null : photo.equals(other.photo));
    }

    @Override
    public int hashCode() {
        int result = organization == null ? 0 : organization.hashCode();
        // Combines the two hashes with the usual multiplier of 31. With both fields null the
        // result is 0, and with only photo null it is 31 times the organization hash.
        return 31 * result + (photo == null ? 0 : photo.hashCode());
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's equality and
     * hash.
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
