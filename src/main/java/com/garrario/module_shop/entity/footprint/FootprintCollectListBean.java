package com.garrario.module_shop.entity.footprint;

/**
 * A product in the user's footprint (browsing history) or collection list. goodsType 1 marks a
 * promotion product. collectionId is the record id sent back when records are deleted.
 */
public class FootprintCollectListBean {
    private String collectionId;
    private long productId;
    private String productName;
    private String productImg;
    private String price;
    private int stock;
    private int goodsType;
    private String storeId;
    private String storeName;

    public String getCollectionId() {
        return collectionId;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
