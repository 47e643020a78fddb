/*
 * Shows each footer content entry as a single text line in the leader_footer_item layout. convert
 * resets size, colour, typeface, text, tag and top margin on every bind, so a recycled row keeps
 * nothing from its previous entry.
 */
package com.garrario.module_home.adapter.enterprise.overview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.HomeFooterVo;
import com.garrario.module_home.R;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

class SelectOperateAdapter extends BaseQuickAdapter<HomeFooterVo.HomeFooterSettingsQueryContentVosBean, BaseViewHolder> {

    /**
     * The list may be null and is handed to the base adapter as its data.
     */
    public SelectOperateAdapter(@Nullable List<HomeFooterVo.HomeFooterSettingsQueryContentVosBean> list) {
        super(R.layout.leader_footer_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFooterVo.HomeFooterSettingsQueryContentVosBean item) {
        TextView leaderFooterContent = helper.getView(R.id.leader_footer_content);
        leaderFooterContent.setEllipsize(TextUtils.TruncateAt.END);
        float txtSize = 15;
        leaderFooterContent.setTextSize(txtSize);
        leaderFooterContent.setTextColor(Color.BLACK);
        // Only an isBold value of 1 gives bold; any other value gives the default typeface.
        leaderFooterContent.setTypeface(item.getIsBold() == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        leaderFooterContent.setText(item.getContent());
        // The content is also stored as the view's tag, so code that holds only the view can read
        // it back.
        leaderFooterContent.setTag(item.getContent());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, DensityUtils.dp2px(10), 0, 0);
        leaderFooterContent.setLayoutParams(layoutParams1);
    }
}
