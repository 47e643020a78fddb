package cn.brimetec.chat.kit.moment.param;

/**
 * Body of a flash moment: the same fields as MomentSendParam, sent under the id the server handed
 * out beforehand (requestPrePublishId).
 */
public class MomentFlashSendParam extends MomentSendParam {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
