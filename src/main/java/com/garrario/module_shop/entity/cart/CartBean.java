/*
 * Models one store group of a shopping cart: store id, name, state, org and brand ids, logo, item
 * count, total price text, a list of Goods lines and two selection flags. Goods holds each line's
 * ids, dates, product data, quantity, prices and its own checked flag. The beans only store
 * values. No method here sums prices or counts, passes a check from the store down to its goods,
 * or keeps the two flags in step, so code that changes one must update the others itself.
 */
package com.garrario.module_shop.entity.cart;

import java.util.List;

public class CartBean {

    /**
     * storeId : 911276167708438528
     * storeName : null
     */

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Starts false and is accessed through isSelect and setSelect. It is separate from checked
     * below, which has its own isChecked and setChecked.
     */
    private boolean isSelect=false;
    private boolean checked;
    private String storeId;
    private String storeName;
    /**
     * An int count held as given and never recalculated from cartItems.
     */
    private int allCnt;
    private int storeState;
    private String orgId;
    private String brandId;
    private String logo;
    /**
     * Held as text and not derived from the Goods prices anywhere in this class.
     */
    private String allTotalPrice;
    /**
     * Reachable through two accessor pairs, getGoods/setGoods and getCartItems/setCartItems, which
     * both work on this same field, so a list set through one pair is returned by the other.
     */
    private List<Goods> cartItems;

    public List<Goods> getGoods() {
        return cartItems;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getAllCnt() {
        return allCnt;
    }

    public int getStoreState() {
        return storeState;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getLogo() {
        return logo;
    }

    public String getAllTotalPrice() {
        return allTotalPrice;
    }

    public List<Goods> getCartItems() {
        return cartItems;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGoods(List<Goods> goods) {
        this.cartItems = goods;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAllCnt(int allCnt) {
        this.allCnt = allCnt;
    }

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAllTotalPrice(String allTotalPrice) {
        this.allTotalPrice = allTotalPrice;
    }

    public void setCartItems(List<Goods> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * One cart line, whose checked flag is independent of the store-level flags in CartBean.
     */
    public static class Goods {
        /**
         * cartItemId : 195719792177864705
         * createDate : 1579070793000
         * goodsType : 0
         * lowStock : 10
         * modifyDate : 1579070793000
         * presentPrice : 40.0
         * productAttr : [{"key":"颜色","value":"黄色"},{"key":"尺码","value":"L"}]
         * productId : 195672544016875521
         * productName : 200元体验券
         * productSkuId : 195685828320948225
         * productSubTitle : 这里是子标题
         * quantity : 1
         * skuMun : 11
         * sp : null
         */

        private boolean checked;

        /**
         * Held as a long. A value such as 195719792177864705 is larger than the int maximum
         * 2147483647, so it fits here but not in an int.
         */
        private long cartItemId;
        private String createDate;
        private int goodsType;
        private int lowStock;
        private String modifyDate;
        private double presentPrice;
        /**
         * Kept as one String, and this class does not parse it into key/value pairs.
         */
        private String productAttr;
        private long productId;
        private String productName;
        private String productPic;
        private long productSkuId;
        private String productSubTitle;
        private int quantity;
        /**
         * Read and written as given, and no method here compares it with quantity or lowStock.
         */
        private int skuMun;
        /**
         * Stored separately from quantity and changed only through setOldNum, and nothing in this
         * class copies quantity into it.
         */
        private int oldNum;
        /**
         * A second price field beside presentPrice, and the class never derives one from the
         * other.
         */
        private double price;
        private String sp;

        public long getCartItemId() {
            return cartItemId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getLowStock() {
            return lowStock;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public double getPresentPrice() {
            return presentPrice;
        }

        public String getProductAttr() {
            return productAttr;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public long getProductSkuId() {
            return productSkuId;
        }

        public String getProductSubTitle() {
            return productSubTitle;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSkuMun() {
            return skuMun;
        }

        public String getSp() {
            return sp;
        }

        public int getOldNum() {
            return oldNum;
        }

        public void setOldNum(int oldNum) {
            this.oldNum = oldNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCartItemId(long cartItemId) {
            this.cartItemId = cartItemId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setLowStock(int lowStock) {
            this.lowStock = lowStock;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setPresentPrice(double presentPrice) {
            this.presentPrice = presentPrice;
        }

        public void setProductAttr(String productAttr) {
            this.productAttr = productAttr;
        }

        /**
         * Overloaded with a long version. An int argument is widened to long, so both overloads
         * store the same field, and a long argument selects the long overload.
         */
        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        /**
         * The same int/long overload pair as setProductId, where the int version can only carry
         * ids up to 2147483647.
         */
        public void setProductSkuId(int productSkuId) {
            this.productSkuId = productSkuId;
        }

        public void setProductSkuId(long productSkuId) {
            this.productSkuId = productSkuId;
        }

        public void setProductSubTitle(String productSubTitle) {
            this.productSubTitle = productSubTitle;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuMun(int skuMun) {
            this.skuMun = skuMun;
        }


        public void setSp(String sp) {
            this.sp = sp;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
