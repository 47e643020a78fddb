/*
 * Holds one stock entry of a product SKU: its id, price, stock, low-stock value and four sp
 * values. All of them are strings with plain getters and setters.
 */
package com.garrario.module_shop.entity.detail;

public class SkuStockList {

    /**
     * Fields start as null and hold whatever string a setter is given; no setter parses, trims or
     * checks its value.
     */
    private String lowStock;
    private String price;
    private String skuId;
    /**
     * sp1 to sp4 are independent fields, and nothing here links them to each other or to skuId.
     */
    private String sp1;
    private String sp2;
    private String sp3;
    private String sp4;
    private String stock;

    public String getLowStock() {
        return lowStock;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSp1() {
        return sp1;
    }

    public String getSp2() {
        return sp2;
    }

    public String getSp3() {
        return sp3;
    }

    public String getSp4() {
        return sp4;
    }

    public String getStock() {
        return stock;
    }

    public void setLowStock(String lowStock) {
        this.lowStock = lowStock;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSp1(String sp1) {
        this.sp1 = sp1;
    }

    public void setSp2(String sp2) {
        this.sp2 = sp2;
    }

    public void setSp3(String sp3) {
        this.sp3 = sp3;
    }

    public void setSp4(String sp4) {
        this.sp4 = sp4;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
