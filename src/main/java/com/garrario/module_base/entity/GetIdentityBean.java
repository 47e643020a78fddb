/*
 * Holds a user's identity code, with an optional brand name, logo and IM id. The constructor sets
 * only identity; the other fields stay null or 0 until their setters run.
 */
package com.garrario.module_base.entity;

//判断当前用户身份的bean
public class GetIdentityBean {

    //身份类型: 0 都不是  1 品牌商家 2 加盟店 3 非市民
    private int identity;
    private String brandName;
    private String brandLogo;
    private int imId;


    /**
     * The only constructor, so every instance must be given an identity code. The class has no
     * no-argument constructor.
     */
    public GetIdentityBean(int identity) {
        this.identity = identity;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getImId() {
        return imId;
    }

    public void setImId(int imId) {
        this.imId = imId;
    }
}
