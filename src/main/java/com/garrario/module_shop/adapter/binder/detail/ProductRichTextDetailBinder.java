/*
 * Binds the product number and an HTML description shown in an AgentWeb view. The web view is
 * created once, inside the container of the first bound holder, and reused on later binds. Each
 * convert loads the HTML into it again. releaseAgentWeb destroys that instance.
 */
package com.garrario.module_shop.adapter.binder.detail;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ProductDetailType;

import org.jetbrains.annotations.NotNull;

public class ProductRichTextDetailBinder extends QuickItemBinder<ProductDetailType.ProductRichTextInfo> {
    private AgentWeb mAgentWeb;

    /**
     * 将数据和itemViewHolder绑定在一起
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductDetailType.ProductRichTextInfo data) {
        TextView tv_num = baseViewHolder.getView(R.id.shop_detail_no);
        // A null product number leaves just the label.
        tv_num.setText("商品编号  " + (data.getProductSn() == null ? "" : data.getProductSn()));
        if (mAgentWeb == null) {
            // Both this call and the load below cast the item's context to Activity, so the list
            // has to be hosted in an Activity.
            mAgentWeb = WebUtils.getAgentWeb((Activity) baseViewHolder.itemView.getContext(), (ViewGroup) baseViewHolder.getView(R.id.ll_rich_text_container));
        }
        String html = data.getData();
        WebUtils.loadHtmlContentNOLine((Activity) baseViewHolder.itemView.getContext(), mAgentWeb, html);


    }

    /**
     * 返回对应的Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_richtext_detail;
    }

    public void releaseAgentWeb() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }
}
