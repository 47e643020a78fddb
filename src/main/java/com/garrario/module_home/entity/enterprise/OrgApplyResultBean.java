/*
 * Groups an organization record's fields (names, location, icons, audit and auth codes, ids,
 * parent and root links, counts and timestamps) into one mutable object with a getter and setter
 * per field and no logic of its own. Values go in through the setters and come back out unchanged.
 * Nothing is validated, converted or derived here, so any range or format rule lives with whoever
 * fills or reads the object.
 */
package com.garrario.module_home.entity.enterprise;

public class OrgApplyResultBean {

    /**
     * Int fields such as this one start at 0, so an instance never given a value reports 0, and a
     * caller cannot tell that apart from an explicit 0.
     */
    private int auditStatus;
    private int authStatus;
    private int bizType;
    private String brand;
    private String cityName;
    private String companyAncestors;
    private String companyType;
    /**
     * Times are kept as raw strings with no parsing or format check, so comparing or sorting them
     * needs conversion by the caller.
     */
    private String createTime;
    private String createUser;
    private String icon;
    private String instruction;
    /**
     * Held as a String rather than a boolean, so any text, including null, passes through
     * unchecked and callers must compare the text itself.
     */
    private String isDelete;
    private int joinAuditStatus;
    private String level;
    /**
     * oaiId is a String while oiId is a long; each has its own setter and nothing here ties one
     * value to the other.
     */
    private String oaiId;
    private long oiId;
    private String orgAddress;
    private String orgName;
    /**
     * parentId and rootId are ints while oiId is a long, so only oiId can hold values above
     * 2147483647.
     */
    private int parentId;
    private String pcIcon;
    private String provinceName;
    private int rootId;
    private String shortName;
    private int status;
    private String tag;
    /**
     * Defaults to 0 like the other int fields; the getter returns whatever was last set, with no
     * recount.
     */
    private int totalNum;
    private int typeId;
    private String updateTime;

    /**
     * Every getter returns the stored value as is, and every setter overwrites it with no checks,
     * so null strings and negative ints are accepted.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getBizType() {
        return bizType;
    }

    public String getBrand() {
        return brand;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyAncestors() {
        return companyAncestors;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getIcon() {
        return icon;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getJoinAuditStatus() {
        return joinAuditStatus;
    }

    public String getLevel() {
        return level;
    }

    public String getOaiId() {
        return oaiId;
    }

    public long getOiId() {
        return oiId;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPcIcon() {
        return pcIcon;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getRootId() {
        return rootId;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyAncestors(String companyAncestors) {
        this.companyAncestors = companyAncestors;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setJoinAuditStatus(int joinAuditStatus) {
        this.joinAuditStatus = joinAuditStatus;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOaiId(String oaiId) {
        this.oaiId = oaiId;
    }

    public void setOiId(long oiId) {
        this.oiId = oiId;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPcIcon(String pcIcon) {
        this.pcIcon = pcIcon;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
