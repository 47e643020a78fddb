/*
 * Carries one product's data as plain fields, plus three nested element types: attribute
 * categories, related products and SKUs. Each nested type is kept in a List field of the outer
 * object. Nothing here parses, validates or derives values: every setter stores its argument, and
 * every getter returns it unchanged. Unset object fields read as null and unset int fields read as
 * 0, so callers must tell an absent value from a real zero themselves. Prices and stock stay as
 * strings, which leaves any number handling to the code that reads them.
 */
package com.garrario.module_shop.entity;

import java.util.List;

/**
 * Holds one product's fields, each with a getter and setter. The fields have package access, so
 * other classes in com.garrario.module_shop.entity can read and write them without going through the
 * accessors.
 */
public class GoodsParams {

    /**
     * Held as a single String, so splitting it into separate pictures is left to whoever reads it.
     */
    String albumPics;
    String attrCategoryName;
    /**
     * brandId is an int, so a missing brand reads as 0 rather than null.
     */
    int brandId;
    String brandName;
    String categoryName;
    String detailDesc;
    String detailHtml;
    String detailMobileHtml;
    int discountStatus;
    String firstPicPath;
    /**
     * Stored as a raw int. The class attaches no meaning to its values, and an unset field reads
     * as 0.
     */
    int isFavorite;
    String keywords;
    String pic;
    /**
     * price and the stock field below are Strings, not numbers, and no parsing or range check
     * happens here. A caller doing arithmetic must convert them and handle text that does not
     * parse.
     */
    String price;
    int productCategoryId;
    int productId;
    String productName;
    String productSn;
    int publishStatus;
    String remarks;
    /**
     * A single String. If it carries more than one id, separating them is up to the caller.
     */
    String serviceIds;
    String shareUrl;
    String stock;
    String unit;
    String videoPath;

    public String getAlbumPics() {
        return albumPics;
    }

    public String getAttrCategoryName() {
        return attrCategoryName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the list reference itself, not a copy, so changes the caller makes to it change this
     * object. It is null until setProductAttributeCategoryList is called.
     */
    public List<ProductAttributeCategoryList> getProductAttributeCategoryList() {
        return productAttributeCategoryList;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSn() {
        return productSn;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public List<RelationList> getRelationList() {
        return relationList;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<SkuList> getSkuList() {
        return skuList;
    }

    public String getStock() {
        return stock;
    }

    public String getUnit() {
        return unit;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * These four fields sit after the getters but behave like the ones above: null or 0 until set.
     * Java does not care where in the class body a field is declared.
     */
    List<ProductAttributeCategoryList> productAttributeCategoryList;
    List<RelationList> relationList;
    List<SkuList> skuList;
    int weight;

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public void setAttrCategoryName(String attrCategoryName) {
        this.attrCategoryName = attrCategoryName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Stores the caller's list as it is, so later edits to that list show through
     * getProductAttributeCategoryList.
     */
    public void setProductAttributeCategoryList(List<ProductAttributeCategoryList> productAttributeCategoryList) {
        this.productAttributeCategoryList = productAttributeCategoryList;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRelationList(List<RelationList> relationList) {
        this.relationList = relationList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSkuList(List<SkuList> skuList) {
        this.skuList = skuList;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GoodsParams. Code outside
     * must create one with outerInstance.new ProductAttributeCategoryList(). Despite the name, one
     * instance is a single entry of the list field above.
     */
    public class ProductAttributeCategoryList {

        String attributeName;
        /**
         * inputList is a plain String, not a List, so any list it encodes must be split by the
         * reader.
         */
        String inputList;
        String remark;
        String title;

        public String getAttributeName() {
            return attributeName;
        }

        public String getInputList() {
            return inputList;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setInputList(String inputList) {
            this.inputList = inputList;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One related product. Like the other nested classes, it needs an enclosing GoodsParams
     * instance to be created.
     */
    public class RelationList {

        String categoryName;
        String pic;
        String price;
        /**
         * Here productCategoryId and productId are Strings, while the outer class stores its own
         * as int, so matching a related product against the current one needs a conversion. For
         * example, Integer.parseInt(relation.getProductId()) == goods.getProductId() works for
         * "42" against 42, but throws NumberFormatException on text that is not a number.
         */
        String productCategoryId;
        String productId;
        String productName;
        String productSn;

        public String getCategoryName() {
            return categoryName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSn() {
            return productSn;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }
    }

    /**
     * One SKU entry, with the same inner-class rule as above. Its id is a String while lowStock is
     * an int, and stock is a String as in the outer class.
     */
    public class SkuList {

        String barCode;
        String id;
        /**
         * lowStock is the only numeric field in this class. It reads 0 when never set, and nothing
         * here compares it with stock.
         */
        int lowStock;
        String originalPrice;
        String pic;
        String skuCode;
        String sp;
        String stock;

        public String getBarCode() {
            return barCode;
        }

        public String getId() {
            return id;
        }

        public int getLowStock() {
            return lowStock;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPic() {
            return pic;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSp() {
            return sp;
        }

        public String getStock() {
            return stock;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLowStock(int lowStock) {
            this.lowStock = lowStock;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
