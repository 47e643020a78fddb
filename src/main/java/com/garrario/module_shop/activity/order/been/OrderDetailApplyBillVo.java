/*
 * Plain holder for an order's invoice application data: bank details, invoice title and tax
 * number, contact fields, the order id and two integer type codes. Every field is public as well
 * as having a getter and setter, so callers may use either route, and no accessor checks or
 * converts anything.
 */
package com.garrario.module_shop.activity.order.been;

public class OrderDetailApplyBillVo {

    public String bankName;
    public String billName;
    public String bankAccountNo;
    public String billTaxNo;

    /**
     * On a new instance the String fields start as null and both int codes start at 0; nothing
     * here limits which numbers the codes may hold.
     */
    public String orderId;
    public int invoiceType;
    public String userPhone;
    public String receiverEmail;
    public String userAddress;
    public String billOrgName;
    public int billType;

    public String getBankName() {
        return bankName;
    }

    public String getBillName() {
        return billName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBillTaxNo() {
        return billTaxNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getBillOrgName() {
        return billOrgName;
    }

    public int getBillType() {
        return billType;
    }

    /**
     * Each setter stores exactly what it is given, including null or an empty string, with no
     * trimming or validation, and the getters hand it back unchanged.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBillTaxNo(String billTaxNo) {
        this.billTaxNo = billTaxNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setBillOrgName(String billOrgName) {
        this.billOrgName = billOrgName;
    }

    public void setBillType(int billType) {
        this.billType = billType;

    }
}
