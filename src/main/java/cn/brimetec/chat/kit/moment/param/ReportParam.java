package cn.brimetec.chat.kit.moment.param;

import java.util.HashMap;

public class ReportParam {
    public static final String CHANNEL_ANDROID = "2";

    //投诉备注内容补充
    private String supplyingContent = "";
    //投诉照片
    private String tipoffPictures;
    //投诉来源标识
    private String tipoffChannelFrom;
    //投诉类型
    private String tipoffTypeContent;
    //被投诉用户id
    private String tipoffUserId;
    //投诉者id
    private String userId;
    //投诉关联内容id
    private String refId;


    /**
     * Builds a new map on every call. Every key except tipoffPictures and refId is always present,
     * even when its field is null. supplyingContent starts as an empty string, so it is only null
     * if set to null.
     */
    public HashMap<String,Object> getParam(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("supplyingContent",supplyingContent);
        // tipoffPictures and refId are the optional keys. A report without pictures carries no
        // tipoffPictures entry at all, rather than a null one.
        if (tipoffPictures != null){
            params.put("tipoffPictures",tipoffPictures);
        }
        params.put("tipoffTypeContent",tipoffTypeContent);
        params.put("tipoffChannelFrom",tipoffChannelFrom);
        params.put("tipoffUserId",tipoffUserId);
        params.put("userId",userId);
        if (refId != null){
            params.put("refId",refId);
        }
        return params;
    }


    public String getRefId() {
        return refId;
    }

    public String getSupplyingContent() {
        return supplyingContent;
    }

    public String getTipoffChannelFrom() {
        return tipoffChannelFrom;
    }

    public String getTipoffPictures() {
        return tipoffPictures;
    }

    public String getTipoffTypeContent() {
        return tipoffTypeContent;
    }

    public String getTipoffUserId() {
        return tipoffUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSupplyingContent(String supplyingContent) {
        this.supplyingContent = supplyingContent;
    }

    public void setTipoffChannelFrom(String tipoffChannelFrom) {
        this.tipoffChannelFrom = tipoffChannelFrom;
    }

    public void setTipoffPictures(String tipoffPictures) {
        this.tipoffPictures = tipoffPictures;
    }

    public void setTipoffTypeContent(String tipoffTypeContent) {
        this.tipoffTypeContent = tipoffTypeContent;
    }

    public void setTipoffUserId(String tipoffUserId) {
        this.tipoffUserId = tipoffUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
