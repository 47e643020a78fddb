/*
 * Renders one help question row, titled "Q:" plus the item's title. When the item's isShow flag is
 * set, the row expands to show the answer as HTML in an embedded AgentWeb view. The status icon
 * switches between the collapse and expand images to match.
 */
package com.garrario.module_shop.adapter.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.AgentWeb;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.HelperBean;

import org.jetbrains.annotations.NotNull;

public class HelperItemBinder extends QuickItemBinder<HelperBean> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, HelperBean item) {
        //采用addview
        holder.setText(R.id.tv_title, "Q" + ":" + item.getTitle());
        ImageView statusIcon = (ImageView) holder.getView(R.id.iv_staus_help);
        View richTextContainer = holder.getView(R.id.ll_rich_text_container);
        int imgSrc;

        // The content is passed through WebUtils.formatProductHTMLTag before loading, so the web
        // view gets the formatted markup rather than the raw text.
        String html = WebUtils.formatProductHTMLTag(item.getContent());
        if (item.isShow) {
            richTextContainer.setVisibility(View.VISIBLE);
            ViewGroup webContainer = (ViewGroup) holder.findView(R.id.ll_rich_text_container);
            // Rows are recycled, so any web view left by an earlier bind is removed first; without
            // this, each rebind of an expanded row would stack another web view.
            webContainer.removeAllViews();
            // The item view's context is cast to Activity, so this binder only works in a list
            // hosted directly by an Activity.
            AgentWeb agentWeb = WebUtils.getAgentWeb(((Activity) holder.itemView.getContext()), webContainer);
            //加载 html
            WebUtils.loadHtmlContent(((Activity) holder.itemView.getContext()), agentWeb, html);

            imgSrc = R.mipmap.ic_help_sub;
        } else {
            // Collapsed rows hide the whole answer container; the icon is set in both branches so
            // a recycled row never keeps the wrong state.
            richTextContainer.setVisibility(View.GONE);
            imgSrc = R.mipmap.ic_help_add;
        }
        statusIcon.setImageResource(imgSrc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_list_help_binder;
    }
}
