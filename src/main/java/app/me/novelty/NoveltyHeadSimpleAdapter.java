/*
 * Simpler variant of the novelty section header binder: it hides the image and shows the
 * organisation name as NoveltyHeadAdapter does, but uses the me_item_novelty_head_2 layout and has
 * no right-hand icon toggle.
 */
package app.me.novelty;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class NoveltyHeadSimpleAdapter extends QuickItemBinder {

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.me_item_novelty_head_2;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        UserFootPrintInfo.DivideBean orgNoveltyBean = (UserFootPrintInfo.DivideBean) o;
        helper.setGone(R.id.iv_img, true);
        helper.setText(R.id.tv_content_head, orgNoveltyBean.getOrgName());
    }
}
