package cn.brimetec.chat.kit.moment.bean;

import com.garrario.module_base.entity.PicBean;

import java.util.List;

/**
 * The first pictures of someone's moments, shown on their profile.
 */
public class MomentPics {
    private List<PicBean> image;

    public List<PicBean> getImage() {
        return image;
    }

    public void setImage(List<PicBean> image) {
        this.image = image;
    }
}
