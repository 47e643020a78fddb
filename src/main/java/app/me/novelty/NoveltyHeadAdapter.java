/*
 * Item binder for a novelty section header: it hides the image, shows the DivideBean's
 * organisation name, and hides the right-hand icon unless isShowRight returns true.
 */
package app.me.novelty;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class NoveltyHeadAdapter extends QuickItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.me_item_novelty_head;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean orgNoveltyBean = (UserFootPrintInfo.DivideBean) o;
        helper.setGone(R.id.iv_img, true);
        helper.setText(R.id.tv_content_head, orgNoveltyBean.getOrgName());
        helper.setGone(R.id.iv_right,!orgNoveltyBean.isShowRight());
    }
}
