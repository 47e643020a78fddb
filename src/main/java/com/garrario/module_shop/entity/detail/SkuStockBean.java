/*
 * Holds one SKU stock row whose spec values arrive packed as the JSON string sp. On first use,
 * genList parses sp into spObj and collects its non-empty values into spList. getSpList triggers
 * that parsing when spList is still null, and getSp1 to getSp4 call getSpList first so that spObj
 * is filled. setSp does not clear spList or spObj, so sp must be set before any of these getters
 * runs, and later changes to it are ignored.
 */
package com.garrario.module_shop.entity.detail;

import app.common.JsonUtils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuStockBean {

    private String id;
    private String lowStock;
    private String pic;
    private String price;
    private String productPic;
    private String sp;
    /**
     * Null until genList runs; afterwards non-null, even when it is empty.
     */
    private List<String> spList;
    private SPBean spObj;
    private int stock;

    /**
     * spList is assigned before parsing so that an empty sp or a null parse result still leaves an
     * empty, non-null list, and genList is not run again. Example: sp holding sp1 "Red", sp2 ""
     * and sp3 "XL" yields [Red, XL], with the empty value skipped and the order kept.
     */
    private void genList(){
        spList=new ArrayList<>();
        if (!TextUtils.isEmpty(sp)){
            spObj=JsonUtils.fromJson(sp,SPBean.class);
        }
        if (spObj==null){
            return;
        }
        if (!TextUtils.isEmpty(spObj.sp1)){
            spList.add(spObj.sp1);
        }
        if (!TextUtils.isEmpty(spObj.sp2)){
            spList.add(spObj.sp2);
        }
        if (!TextUtils.isEmpty(spObj.sp3)){
            spList.add(spObj.sp3);
        }
        if (!TextUtils.isEmpty(spObj.sp4)){
            spList.add(spObj.sp4);
        }
        if (!TextUtils.isEmpty(spObj.sp5)){
            spList.add(spObj.sp5);
        }
    }

    public String getId() {
        return id;
    }

    public String getLowStock() {
        return lowStock;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSp() {
        return sp;
    }

    public List<String> getSpList() {
        if (spList==null){
            genList();
        }
        return spList;
    }

    /**
     * sp1 to sp4 as parsed from sp (null when sp is empty or lacks the value).
     */
    public String getSp1() {
        // Called only to ensure spObj has been parsed; the list it returns is ignored. sp5 has no
        // getter of its own and is only exposed through spList.
        getSpList();
        return spObj == null ? null : spObj.sp1;
    }

    public String getSp2() {
        getSpList();
        return spObj == null ? null : spObj.sp2;
    }

    public String getSp3() {
        getSpList();
        return spObj == null ? null : spObj.sp3;
    }

    public String getSp4() {
        getSpList();
        return spObj == null ? null : spObj.sp4;
    }

    public int getStock() {
        return stock;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowStock(String lowStock) {
        this.lowStock = lowStock;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }


    /**
     * Target type for parsing sp; genList reads the five fields in the order sp1 to sp5.
     */
    public static class SPBean {
        public String sp1;
        public String sp2;
        public String sp3;
        public String sp4;
        public String sp5;
    }

}
