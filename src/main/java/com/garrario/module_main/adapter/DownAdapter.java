/*
 * Shows search results in a dropdown list, drawing each organisation name in a SignKeyWordTextView
 * that also gets the current keyword.
 */
package com.garrario.module_main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.view.widget.SignKeyWordTextView;
import com.garrario.module_main.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    private String mKeyword;

    public DownAdapter() {
        super(R.layout.popup_item_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SearchBean bean) {
        SignKeyWordTextView textView = holder.getView(R.id.tv_result);
        // Each row gets the keyword first, then the name.
        textView.setSignText(mKeyword);
        textView.setText(bean.getOrgName());
    }

    /**
     * The keyword is stored before setList, so rows bound by the refresh already use the new
     * keyword.
     */
    public void setData(List<SearchBean> list, String keyword) {
        mKeyword = keyword;
        setList(list);
    }
}
