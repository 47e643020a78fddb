/*
 * Renders an organisation list in sections. Header rows carry either a department title string or
 * footer data, and normal rows carry OrgItemBean.ItoNameBean entries. convert places each entry in
 * a two-column grid by counting its position since the nearest header row, so margins restart in
 * every department. convertHeader shows either the bold title or a footer view built from the
 * footer data the adapter holds. Rows whose object matches none of these types are left as
 * inflated.
 */
package com.garrario.module_home.adapter.enterprise.overview;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.OrgItemBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class OrgTreeAdapter extends BaseSectionQuickAdapter<SchoolPersonnelSection, BaseViewHolder> {
    /**
     * Footer data passed to AddFooter for OrgFootBean header rows; the row's own object only
     * selects that branch.
     */
    private OrgFootBean orgFootBean;

    public OrgTreeAdapter(OrgFootBean orgFootBean) {
        // Starts with no data; sections are supplied to the adapter later.
        super(R.layout.home_list_item_left_head, null);
        this.orgFootBean = orgFootBean;
        setNormalLayout(R.layout.home_list_item_tree_org);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SchoolPersonnelSection schoolPersonnelSection) {
        if (schoolPersonnelSection.getObject() instanceof OrgItemBean.ItoNameBean) {
            OrgItemBean.ItoNameBean bean = (OrgItemBean.ItoNameBean)schoolPersonnelSection.getObject();
            helper.setText(R.id.tv_content, bean.getWord());
            LinearLayout mgroupProfileLin = helper.getView(R.id.group_profile_child_lin);
            // The position within its department: rows since the department's header row.
            int OldPostion = helper.getAdapterPosition() - getHeaderLayoutCount();
            int start = OldPostion;
            // Walks back until the row before start is a header, which leaves start at the
            // department's first entry, or at 0 when no header comes before it. For example, with
            // a header at index 0 and entries at 1 to 3, the entry at 3 stops with start 1, which
            // gives position 2. The getData lookup expects adapter positions minus header layouts
            // to line up with data indexes.
            while (start > 0 && !getData().get(start - 1).isHeader()) {
                start--;
            }
            OldPostion -= start;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins follow that position. Even positions get a 22dp left margin and odd ones
            // 10dp. Positions 0 and 1 get a 19dp top margin and the rest 15dp. For example,
            // position 3 gives 10dp left and 15dp top.
            layoutParams.setMargins(DensityUtils.dp2px(OldPostion % 2 == 0 ? 22 : 10), DensityUtils.dp2px(OldPostion == 0 || OldPostion == 1 ? 19 : 15), 0, 0);
            mgroupProfileLin.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull SchoolPersonnelSection schoolPersonnelSection) {
        if (schoolPersonnelSection.getObject() instanceof String) {
            LinearLayout headContent = helper.getView(R.id.item_head_content);
            headContent.setVisibility(View.GONE);
            TextView tvHead =  helper.getView(R.id.tv_item_head);
            tvHead.setVisibility(View.VISIBLE);
            tvHead.setText((String)schoolPersonnelSection.getObject());
            int postion = helper.getAdapterPosition();
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first title row gets a 22dp top margin and later titles get 41dp, which
            // separates departments.
            layoutParams4.setMargins(DensityUtils.dp2px(23), DensityUtils.dp2px(postion==0?22:41), 0, 0);
            tvHead.setTypeface(Typeface.DEFAULT_BOLD);
            tvHead.setLayoutParams(layoutParams4);
        } else if (schoolPersonnelSection.getObject() instanceof OrgFootBean) {
            TextView tvHead =  helper.getView(R.id.tv_item_head);
            tvHead.setVisibility(View.GONE);
            LinearLayout headContent = helper.getView(R.id.item_head_content);
            headContent.setVisibility(View.VISIBLE);
            View view = AddFooter.addFooterView2(getContext(), orgFootBean);
            // The footer view is added only when the container is empty, so rebinding a recycled
            // holder keeps a single footer.
            if(headContent.getChildCount()==0){
                headContent.addView(view);
            }
        }
    }

    public static int BASE_ITEM_TYPE_FOOTER = 20000000;
}
