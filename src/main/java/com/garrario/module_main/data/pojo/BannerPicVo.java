/*
 * Plain data holder pairing an organization string with a list of photo strings; setters store the
 * given list reference as is, with no validation.
 */
package com.garrario.module_main.data.pojo;

import java.util.ArrayList;

 public class BannerPicVo  {

    private String organization;
    private ArrayList<String> photo;

     public String getOrganization() {
         return organization;
     }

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
