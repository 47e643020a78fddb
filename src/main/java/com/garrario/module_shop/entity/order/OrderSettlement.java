/*
 * Carries the data of an order checkout screen as a plain mutable bean with no logic of its own.
 * The outer object holds three groups of data. The first selects the goods: the cart ids, or a
 * single product, sku, store and quantity, plus the type flag. The second is the chosen receiver
 * address, kept both as separate text fields and as an AddressListBean, together with the saved
 * address list and its count. The third is the order token and the money totals.
 * StoreConfirmGoodInfoListBean groups the goods by store with that store's own freight, pay and
 * total amounts, and each GoodsBean is one item line. No setter depends on another, so fields can
 * be filled in any order.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.List;

public class OrderSettlement {

    /**
     * 2  : 购物车结算
     * 1  : 直接购买结算
     *
     * */
    public static final int FROM_PRODUCT_DETAIL = 0x01;
    /**
     * Only these two values are defined for type; setType accepts any int without checking, so
     * other values are stored and read back unchanged.
     */
    public static final int FROM_CART = 0x02;

    /**
     * cartIds is a single String holding whatever text is set; nothing here splits or validates
     * it.
     */
    private String cartIds;
    private String productId;
    private String skuId;
    private String storeId;
    /**
     * total is a nullable Integer while getTotal returns int, so reading it before any setTotal
     * call unboxes null and throws NullPointerException.
     */
    private Integer total;

    /**
     * type starts at FROM_PRODUCT_DETAIL, so a settlement built without calling setType reads back
     * as the direct-purchase value 1 rather than the cart value 2.
     */
    private int type = FROM_PRODUCT_DETAIL;

    /**
     * The receiver name, phone and address parts are separate strings kept beside address; nothing
     * here keeps them in step, so setting address does not change them, nor the reverse.
     */
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    private AddressListBean address;
    /**
     * freightAmount is a boxed Double and may be null, unlike the primitive money fields below,
     * which read back as 0.0 when never set.
     */
    private Double freightAmount;
    private String buildingAddress;
    /**
     * memberReceiveAddressNum is stored on its own and is not derived from the size of
     * memberReceiveAddressList, so the count and the list can disagree.
     */
    private Integer memberReceiveAddressNum;
    private String orderToken;
    private double payAmount;
    private List<AddressListBean> memberReceiveAddressList;
    private List<StoreConfirmGoodInfoListBean> storeConfirmGoodInfoList;
    private double totalAmount;
    private double discountAmount;
    private ShopParam shopParam;
    /**
     * One flag backs two getter/setter pairs, isHasDefaultAddress/setHasDefaultAddress and
     * isIsHasDefaultAddress/setIsHasDefaultAddress, so code using either name reads and writes the
     * same value.
     */
    private boolean isHasDefaultAddress;

    public AddressListBean getAddress() {
        return address;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public String getCartIds() {
        return cartIds;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public Double getFreightAmount() {
        return freightAmount;
    }

    public List<AddressListBean> getMemberReceiveAddressList() {
        return memberReceiveAddressList;
    }

    /**
     * Same unboxing rule as total: while memberReceiveAddressNum is still null this throws
     * NullPointerException.
     */
    public int getMemberReceiveAddressNum() {
        return memberReceiveAddressNum;
    }

    public String getName() {
        return name;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public ShopParam getShopParam() {
        return shopParam;
    }

    public String getSkuId() {
        return skuId;
    }

    public List<StoreConfirmGoodInfoListBean> getStoreConfirmGoodInfoList() {
        return storeConfirmGoodInfoList;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getType() {
        return type;
    }

    public boolean isHasDefaultAddress() {
        return isHasDefaultAddress;
    }

    public boolean isIsHasDefaultAddress() {
        return isHasDefaultAddress;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreightAmount(Double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setHasDefaultAddress(boolean isHasDefaultAddress) {
        this.isHasDefaultAddress = isHasDefaultAddress;
    }

    public void setIsHasDefaultAddress(boolean isHasDefaultAddress) {
        this.isHasDefaultAddress = isHasDefaultAddress;
    }

    public void setMemberReceiveAddressList(List<AddressListBean> memberReceiveAddressList) {
        this.memberReceiveAddressList = memberReceiveAddressList;
    }

    /**
     * Overloaded with the int version further down: an int argument picks
     * setMemberReceiveAddressNum(int), while an Integer or null picks this one, and both store
     * into the same Integer field.
     */
    public void setMemberReceiveAddressNum(Integer memberReceiveAddressNum) {
        this.memberReceiveAddressNum = memberReceiveAddressNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShopParam(ShopParam shopParam) {
        this.shopParam = shopParam;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStoreConfirmGoodInfoList(List<StoreConfirmGoodInfoListBean> storeConfirmGoodInfoList) {
        this.storeConfirmGoodInfoList = storeConfirmGoodInfoList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Autoboxes into the Integer field, so after this call getMemberReceiveAddressNum can no
     * longer fail on unboxing.
     */
    public void setMemberReceiveAddressNum(int memberReceiveAddressNum) {
        this.memberReceiveAddressNum = memberReceiveAddressNum;
    }

    /**
     * Widens the int into the double field, so setPayAmount(12) stores 12.0; fractional amounts
     * need the double overload.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Autoboxes into total, so after setTotal(3) getTotal returns 3 and the null case no longer
     * applies.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Widens like setPayAmount(int): setTotalAmount(99) stores 99.0.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One store's group within storeConfirmGoodInfoList. Its amounts belong to that store alone,
     * separate from the outer freightAmount, payAmount and totalAmount, and nothing here sums the
     * stores into the outer totals.
     */
    public static class StoreConfirmGoodInfoListBean {
        /**
         *
         "freightAmount": "运费",
         "payAmount": "支付金额",
         "totalAmount": "合计金额",
         "storeName":"店铺名字",
         "storeIcon":"店铺图标",
         "goods": [
         "skuId": 规格id,
         "productId": 商品id,
         "productName": "商品名字",
         "productImage": "商品图片",
         "sp":"1", 组合规格
         "productNum": 购买数量,
         "productPrice": 单品原价,
         "discountAfterAmount": 优惠后金额,
         "discountAmount": 单品所有优惠总金额,
         ]
         */
        private double freightAmount;
        private double payAmount;
        private double totalAmount;
        private String storeName;
        private String storeId;
        private String storeIcon;
        /**
         * goods stays null until setGoods is called, so code iterating it has to handle null as
         * well as an empty list.
         */
        private List<GoodsBean> goods;


        public double getFreightAmount() {
            return freightAmount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getStoreIcon() {
            return storeIcon;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setFreightAmount(double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Both setPayAmount overloads write the same double; an int argument such as 25 picks this
         * one and stores 25.0.
         */
        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setStoreIcon(String storeIcon) {
            this.storeIcon = storeIcon;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * One purchased item line. productPrice is the String as set, while the two discount
         * amounts are doubles, so the price must be parsed before it is compared with them.
         * productId and skuId are longs here, although the outer class stores its productId and
         * skuId as Strings.
         */
        public static class GoodsBean {
            private double discountAfterAmount;
            private double discountAmount;
            private long productId;
            private String productImage;
            private String productName;
            /**
             * productNum is a primitive int, so a quantity that was never set reads as 0.
             */
            private int productNum;
            private String productPrice;
            private long skuId;
            /**
             * sp holds the spec combination as plain text; nothing here parses it.
             */
            private String sp;

            public double getDiscountAfterAmount() {
                return discountAfterAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public long getProductId() {
                return productId;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductNum() {
                return productNum;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public long getSkuId() {
                return skuId;
            }

            public String getSp() {
                return sp;
            }

            public void setDiscountAfterAmount(double discountAfterAmount) {
                this.discountAfterAmount = discountAfterAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSp(String sp) {
                this.sp = sp;
            }
        }
    }
}
