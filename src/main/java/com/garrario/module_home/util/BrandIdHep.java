/*
 * Holds one saved org id and brand id pair; getBrandId returns the brand id only for a matching
 * org id, and otherwise an empty string.
 */
package com.garrario.module_home.util;

public class BrandIdHep {
    private String orgId;
    private String brandId;

    public String getBrandId(String mId){
          if(mId.equals(orgId))
              return brandId;
          return "";
    }

    public void save(String orgId,String brandId){
        this.orgId = orgId;
        this.brandId = brandId;
    }
}
