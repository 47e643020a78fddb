package cn.brimetec.chat.kit.moment.bean;

import com.garrario.module_base.entity.ShareBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * A moment queued for "flash" publishing: it is shown at the top of the feed at once (flash is 1
 * until the post is accepted) while its media upload and the post itself finish in the
 * background. It keeps the picked media and the shared link it was made from.
 */
public class FlashMomentBean extends MomentBean {
    private List<LocalMedia> selectList;
    private ShareBean shareBean;

    public FlashMomentBean(String content, String address, List<LocalMedia> selectList, ShareBean shareBean) {
        setContent(content);
        setAddress(address);
        this.selectList = selectList;
        this.shareBean = shareBean;
        setFlash(1);
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }
}
