/*
 * Describes one invoice title and its delivery details: payer name or organisation, tax number,
 * bank data, contact email, phone and address, plus numeric type codes. The fields are public as
 * well as having getters and setters; because the setters only assign, setting a field directly
 * has the same effect as calling its setter.
 */
package com.garrario.module_shop.entity.order;

/**
 * 发票信息
 */
public class OrderInvoicebean {

    /**
     * A String keeps every digit of an account number, including leading zeros and lengths that
     * would overflow a long.
     */
    public String bankAccountNo;
    public String bankName;
    /**
     * Held as text rather than a boolean, so this class does not limit it to two states.
     */
    public String defaultStatus;
    public String email;
    public int headId;
    /**
     * invoiceType and type are separate int codes, both 0 until set; nothing here keeps them
     * consistent with each other or with orgName and taxNo.
     */
    public int invoiceType;
    public String name;
    public String orgName;
    /**
     * Kept as a String, so letters and leading zeros in a tax number stay intact.
     */
    public String taxNo;
    public int type;
    public String userAddress;
    public String userId;
    public String userPhone;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public String getEmail() {
        return email;
    }

    public int getHeadId() {
        return headId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public int getType() {
        return type;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
