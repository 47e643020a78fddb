/*
 * Holds a brand number that starts at 0, plus Chinese and English names set separately through
 * their setters, with no checks on any value.
 */
package com.garrario.module_home.entity.enterprise;

public class AddBrandBean {
    private int brand = 0;
    private String chineseName;/*中文名称*/
    private String englishName;/*英文名称*/

    public int getBrand() {
        return brand;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
