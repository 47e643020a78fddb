package com.garrario.module_shop.entity.evaluation;

/**
 * One comment in the list of all comments: the member's head picture and name, the time
 * (display text) and the text.
 */
public class EvaluationAllComment {
    private String pic;
    private String memberName;
    private String createTime;
    private String content;

    public String getPic() {
        return pic;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
