/*
 * Renders a header row from an IpDomainBean. It loads the bean's icon into the image view through
 * PhotoUtil and writes the bean's org name into the header text.
 */
package com.garrario.module_shop.adapter.binder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class ShopHeadItemBinder extends QuickItemBinder<IpDomainBean> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, IpDomainBean item) {
        //查找IDS
        //渲染Item
        if (!TextUtils.isEmpty(item.getIcon())) {
            PhotoUtil.loadBgDefaultImg(((ImageView) holder.getView(R.id.iv_img)), item.getIcon());
        }
        holder.setText(R.id.tv_content_head, item.getOrgName());

    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_novelty_head;
    }


}
