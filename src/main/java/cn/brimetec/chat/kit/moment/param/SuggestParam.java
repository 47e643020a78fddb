/*
 * Holds a user suggestion: text, contact telephone, pictures, and optional other user and type
 * ids. It has only fields and accessors, with no validation or defaults, so unset fields stay
 * null.
 */
package cn.brimetec.chat.kit.moment.param;

import java.util.List;

public class SuggestParam {
    private String content;
    private String telephone;
    /**
     * The pictures list and the attachPictures string are set separately; nothing here derives one
     * from the other or keeps them in step.
     */
    private List<String> pictures;
    private String userId;
    private String attachPictures;
    private String otherUserId;
    private String typeId;
    public String getContent() {
        return content;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setAttachPictures(String attachPictures) {
        this.attachPictures = attachPictures;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
