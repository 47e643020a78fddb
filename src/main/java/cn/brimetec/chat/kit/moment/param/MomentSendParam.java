package cn.brimetec.chat.kit.moment.param;

/**
 * Body of a new moment. image is a comma-joined list of picture URLs, or one video URL
 * (videoState "2"); type "1" is a shared link (title, image, url). powerType is the index of the
 * audience label.
 */
public class MomentSendParam {
    private String userId;
    private String content;
    private String address;
    private String image;
    private String videoState;
    private String frameImage;
    private String type;
    private String powerType;
    private String title;
    private String url;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
