/*
 * Holds one after-sale return request: when it was applied for and handled, the reason,
 * description and handling note, proof pictures, the refund amount, a status code and the returned
 * products. All values are stored and returned unchanged.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ShopInfosBean;

import java.util.List;

public class OrderReturnDetailBean {

    private String applyTime;
    private String description;
    private String handleNote;
    private String handleTime;
    /**
     * All proof pictures sit in one String, and this class does not split it into separate images.
     */
    private String proofPics;
    private String reason;
    /**
     * A String, unlike the double amounts in OrderDetailBean, so it must be parsed before any
     * arithmetic, and that parse can fail on empty or non-numeric text.
     */
    private String returnAmount;

    private List<ShopInfosBean> returnProductList;
    private String saleId;
    private String saleNo;
    /**
     * An int code that reads 0 when never set; this class does not define its meanings.
     */
    private int status;

    public String getApplyTime() {
        return applyTime;
    }

    public String getDescription() {
        return description;
    }

    public String getHandleNote() {
        return handleNote;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getProofPics() {
        return proofPics;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<ShopInfosBean> getReturnProductList() {
        return returnProductList;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHandleNote(String handleNote) {
        this.handleNote = handleNote;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setProofPics(String proofPics) {
        this.proofPics = proofPics;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnProductList(List<ShopInfosBean> returnProductList) {
        this.returnProductList = returnProductList;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
