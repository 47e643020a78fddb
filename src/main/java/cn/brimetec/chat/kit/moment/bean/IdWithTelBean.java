package cn.brimetec.chat.kit.moment.bean;

/**
 * A registered user found by phone number: the number and the user's id.
 */
public class IdWithTelBean {
    private String telephone;
    private String userId;

    public String getTelephone() {
        return telephone;
    }

    public String getUserId() {
        return userId;
    }
}
