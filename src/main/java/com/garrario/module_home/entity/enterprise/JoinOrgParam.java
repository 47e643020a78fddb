/*
 * Collects the values sent when joining an organization. These include ids for the organization,
 * company, department and post, a company manage type and an identity type. It also holds custom
 * department and post names, user details and a phone. Id and type fields start at the -1
 * sentinels, so an untouched field can be told apart from a real choice, while the remaining
 * fields start at 0 or null. A nested object carries user profile values.
 */
package com.garrario.module_home.entity.enterprise;

public class JoinOrgParam {
    /**
     * The three values match the 0, 1 and 2 modes described for companyManageType below.
     */
    public static final int ORG_TYPE_HEADQUARTERS = 0;
    public static final int ORG_TYPE_SUB_COMPANY = 1;
    public static final int ORG_TYPE_SINGLE = 2;
    /**
     * These are unset markers. UNDEFINE_STR is text, so test it with UNDEFINE_STR.equals(value): a
     * "-1" built at runtime, such as from parsed input, is a different String object and fails ==.
     */
    public static final int UNDEFINE_INT = -1;
    public static final String UNDEFINE_STR = "-1";
    /**
     * companyManageType : 权限管理模式：0总部模式 1子公司 2单公司模式
     */
    private String orgId = UNDEFINE_STR;
    private String companyId = UNDEFINE_STR;
    /**
     * Starts at -1, outside the 0 to 2 range of the ORG_TYPE constants, so an unset mode stays
     * distinguishable.
     */
    private int companyManageType = UNDEFINE_INT;
    private int identityTypeId = UNDEFINE_INT;
    /**
     * The custom names have no sentinel and stay null unless set, unlike deptId and postId, which
     * start at "-1".
     */
    private String customDeptName;
    private String customPostName;
    private String deptId = UNDEFINE_STR;
    private String postId = UNDEFINE_STR;
    /**
     * userId is an int here but a String in UserInfoSynchronizeBoDTO, so copying between them
     * needs a conversion.
     */
    private int userId;
    private UserInfoSynchronizeBoDTO userInfoSynchronizeBo;
    private String userName;
    /**
     * A plain int starting at 0, to which this class gives no meaning and applies no check.
     */
    private int isPublicPhone;
    private String linkPhone;

    public String getCompanyId() {
        return companyId;
    }

    public int getCompanyManageType() {
        return companyManageType;
    }

    public String getCustomDeptName() {
        return customDeptName;
    }

    public String getCustomPostName() {
        return customPostName;
    }

    public String getDeptId() {
        return deptId;
    }

    public int getIdentityTypeId() {
        return identityTypeId;
    }

    public int getIsPublicPhone() {
        return isPublicPhone;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    public UserInfoSynchronizeBoDTO getUserInfoSynchronizeBo() {
        return userInfoSynchronizeBo;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyManageType(int companyManageType) {
        this.companyManageType = companyManageType;
    }

    public void setCustomDeptName(String customDeptName) {
        this.customDeptName = customDeptName;
    }

    public void setCustomPostName(String customPostName) {
        this.customPostName = customPostName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setIdentityTypeId(int identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public void setIsPublicPhone(int isPublicPhone) {
        this.isPublicPhone = isPublicPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfoSynchronizeBo(UserInfoSynchronizeBoDTO userInfoSynchronizeBo) {
        this.userInfoSynchronizeBo = userInfoSynchronizeBo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A static nested class, so it can be built without a JoinOrgParam instance. Every field
     * starts null except sex, which starts at 0.
     */
    public static class UserInfoSynchronizeBoDTO {

        private String birthday;
        private String imBack;
        private String realName;
        /**
         * sex is a plain int whose default 0 cannot be told apart from an explicit 0.
         */
        private int sex;
        private String telephone;
        private String userId;
        private String userImg;
        private String userNickName;

        public String getBirthday() {
            return birthday;
        }

        public String getImBack() {
            return imBack;
        }

        public String getRealName() {
            return realName;
        }

        public int getSex() {
            return sex;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setImBack(String imBack) {
            this.imBack = imBack;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }
    }
}
