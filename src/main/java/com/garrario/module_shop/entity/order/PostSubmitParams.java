package com.garrario.module_shop.entity.order;

/**
 * Request body for submitting an order, sent as JSON. It repeats the settlement (type, cart ids
 * or product, sku and total, order token) with the delivery address, or with storePick, the
 * pick-up store and its remark (storeContent). userId is filled in just before the request.
 */
public class PostSubmitParams {
    private String userId;
    private int type;
    private int source;
    private String orderToken;
    private String addressId;
    private String cartIds;
    private String productId;
    private String skuId;
    private int total;
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String buildingAddress;
    private String detailAddress;
    private boolean storePick;
    private String storeId;
    private String storeContent;
    // invoice (发票): billStatus 1 asks for one; invoiceType 1 is a VAT invoice with bank and
    // company contact fields
    private int billStatus;
    private int billType;
    private String billName;
    private String billOrgName;
    private String billTaxNo;
    private String receiverEmail;
    private int invoiceType;
    private String bankAccountNo;
    private String bankName;
    private String userAddress;
    private String userPhone;

    public void setBillStatus(int billStatus) { this.billStatus = billStatus; }

    public void setBillType(int billType) { this.billType = billType; }

    public void setBillName(String billName) { this.billName = billName; }

    public void setBillOrgName(String billOrgName) { this.billOrgName = billOrgName; }

    public void setBillTaxNo(String billTaxNo) { this.billTaxNo = billTaxNo; }

    public void setReceiverEmail(String receiverEmail) { this.receiverEmail = receiverEmail; }

    public void setInvoiceType(int invoiceType) { this.invoiceType = invoiceType; }

    public void setBankAccountNo(String bankAccountNo) { this.bankAccountNo = bankAccountNo; }

    public void setBankName(String bankName) { this.bankName = bankName; }

    public void setUserAddress(String userAddress) { this.userAddress = userAddress; }

    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStorePick(boolean storePick) {
        this.storePick = storePick;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreContent(String storeContent) {
        this.storeContent = storeContent;
    }
}
