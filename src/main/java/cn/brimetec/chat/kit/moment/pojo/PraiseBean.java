/*
 * Plain bean for one praise entry, holding the praising user's id and display name behind getter
 * and setter pairs.
 */
package cn.brimetec.chat.kit.moment.pojo;

public class PraiseBean {
    private String praiseUserId;
    private String praiseUserName;

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public String getPraiseUserName() {
        return praiseUserName;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public void setPraiseUserName(String praiseUserName) {
        this.praiseUserName = praiseUserName;
    }
}
