package app.me.novelty;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

import a.a.a.a.a.b.b_2;

/**
 * The same header as NoveltyHeadAdapter on a second layout, with the image hidden and no
 * right-arrow handling.
 */
public class NoveltyHeadSimpleAdapter extends b_2 {

    @Override
    public int i() {
        return com.pribevel.yunzhiniao.R.layout.me_item_novelty_head_2;
    }

    @Override
    public void b(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean orgNoveltyBean = (UserFootPrintInfo.DivideBean) o;
        helper.setGone(R.id.iv_img, true);
        helper.setText(R.id.tv_content_head, orgNoveltyBean.getOrgName());
    }
}
