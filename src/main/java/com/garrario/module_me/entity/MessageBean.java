/*
 * Holds one message from a paged message list: its id, type, time, title, body, and an extra
 * string whose layout depends on the type. Getters and setters pass values through unchanged.
 */
package com.garrario.module_me.entity;

public class MessageBean {

    /**消息类型*/
    public static final String MSG_TYPE_SYSTEM = "2";
    /**
     * The type constants are Strings, so match them with MSG_TYPE_SYSTEM.equals(msgType);
     * comparing with == against a deserialized value will generally fail.
     */
    public static final String MSG_TYPE_TRADE = "3";

    private String id;
    private String msgType;//pos 2 系统消息   3 交易消息
    private String createTime;
    private String privateDomain;

    /**
     * 跟type有关 1:购买余额下单支付成功 2：购买余额下单支付失败 3：会员分润提现申请提交成功 4：会员分润提现申请失败
     */
    private String title;

    /**
     * 跟type有关
     * 1:购买余额下单支付成功 3：会员分润提现申请提交成功：两者内容都是 提示 余额：+ amountBefore(变更前的金额) +--> amountComplete（变更后的金额）
     * 2：购买余额下单支付失败：orderMsg 失败原因
     * 4：会员分润提现申请失败 ：orderMsg 失败原因
     */
    private String content;

    /**
     * 交易的拓展属性
     */
    private String extObj;

    public String getContent() {
        return content;
    }

    /**
     * createTime is kept as the text it arrived as; no parsing happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returned as raw text; any structure inside it must be parsed by the caller.
     */
    public String getExtObj() {
        return extObj;
    }

    public String getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtObj(String extObj) {
        this.extObj = extObj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
