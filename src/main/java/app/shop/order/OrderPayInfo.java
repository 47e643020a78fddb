/*
 * Payment outcome handed to the pay-state page: amount, pay-type code, success flag and remark.
 */
package app.shop.order;

public class OrderPayInfo {
    public Double amount;
    /**
     * 0 wechat
     * 1 ali-pay
     */
    public String payType;
    public boolean paySucceeded;
    public String remark;
}
