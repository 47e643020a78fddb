/*
 * Binds an IpDomainBean to a list header row that shows the organisation name and, when the bean
 * has an icon URL, loads that icon into the image view through PhotoUtil.
 */
package com.garrario.module_me.adapter.binder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

/**
 * @desc: 技术圈，趣事-我的机构 标题头部视图.
 */
public class NoveltyHeadItemBinder extends QuickItemBinder<IpDomainBean> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, IpDomainBean data) {
        // An empty or null icon skips the load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(data.getIcon())) {
            PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_img), data.getIcon());
        }
        holder.setText(R.id.tv_content_head, data.getOrgName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_novelty_head_2;
    }
}
