/*
 * Lays out leader rows in a sectioned list, alternating two photo styles by position and attaching
 * a footer below the last row. The constructor picks the header and normal row layouts and starts
 * the adapter with no data, so rows are supplied later. convert reads each row's object as an
 * OrgLeaderInfoRespVosBean, fills names and positions, then styles the row from its adapter
 * position. convertHeader only sets a fixed heading text.
 */
package com.garrario.module_home.adapter.enterprise.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.GroupLeaderBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrgLeaderAdapter extends BaseSectionQuickAdapter<SchoolPersonnelSection, BaseViewHolder> {

    /**
     * Footer data; when it is null, no row gets a footer.
     */
    OrgFootBean mFooterVo;

    public OrgLeaderAdapter(List<SchoolPersonnelSection> list, OrgFootBean footerVo) {
        super(R.layout.home_list_item_head, null);
        this.mFooterVo = footerVo;
        setNormalLayout(R.layout.home_list_item_personnel);
        // Registers layout_lead so taps on it are reported through the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.layout_lead);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SchoolPersonnelSection item) {

        // The cast expects every normal row to hold an OrgLeaderInfoRespVosBean; any other object
        // throws ClassCastException.
        GroupLeaderBean.OrgLeaderInfoRespVosBean data = (GroupLeaderBean.OrgLeaderInfoRespVosBean) item.getObject();
        TextView name = helper.getView(R.id.tv_personnel_name);
        TextView name_en = helper.getView(R.id.tv_personnel_name_en);
        TextView office = helper.getView(R.id.tv_personnel_office);
        TextView officeEn = helper.getView(R.id.tv_personnel_office_en);
        name.setText(data.getUserName());
        name_en.setText(data.getUserNameEn());
        office.setText(data.getPosition());
        officeEn.setText(data.getPositionEn());
        officeEn.setTextSize(25);
        name_en.setTextSize(20);
        office.setTextSize(20);
        officeEn.setTextSize(20);
        ImageView iv = helper.getView(R.id.iv_personnel_img);
        ImageView iv_country = helper.getView(R.id.iv_personnel_img1);
        // Both image views receive the same image, and only one of them is made visible below.
        PhotoUtil.loadBgDefaultImg(iv, data.getImage());
        PhotoUtil.loadBgDefaultImg(iv_country, data.getImage());
        TextView tv_head = helper.getView(R.id.tv_item_head);
        LinearLayout linLayout = helper.getView(R.id.leader_lin);
        int postion = helper.getAdapterPosition();
        LinearLayout mGroupLeaderBottomLin = helper.getView(R.id.bottom_group_item);
        // The bottom container is cleared and hidden on every bind because holders are reused;
        // otherwise a row that was once last would keep its footer.
        mGroupLeaderBottomLin.removeAllViews();
        mGroupLeaderBottomLin.setVisibility(View.GONE);
        // Position 0 gets the heading, the primary image view at 207x290dp and the F1E4DA
        // background.
        if (helper.getAdapterPosition() == 0) {
            tv_head.setText("核心团队");
            tv_head.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            iv_country.setVisibility(View.GONE);
            linLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_F1E4DA));
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(207), DensityUtils.dp2px(290));
            helper.getView(R.id.iv_personnel_img).setLayoutParams(layoutParam);
        } else {
            tv_head.setVisibility(View.GONE);
            // Later rows alternate by parity: odd positions show the second image view on f5f5f5,
            // and even ones the primary view on F1E4DA, both at 167x233dp. For example, positions
            // 1 and 3 use the second view, and 2 and 4 the primary one.
            if (postion % 2 == 1) {
                iv.setVisibility(View.GONE);
                iv_country.setVisibility(View.VISIBLE);
                linLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f5f5));
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(167), DensityUtils.dp2px(233));
                helper.getView(R.id.iv_personnel_img1).setLayoutParams(layoutParam);
            } else {
                linLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_F1E4DA));
                iv.setVisibility(View.VISIBLE);
                iv_country.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(167), DensityUtils.dp2px(233));
                helper.getView(R.id.iv_personnel_img).setLayoutParams(layoutParam);
            }
            if (mFooterVo != null) {
                // Only the row at the last adapter position gets the footer built from mFooterVo;
                // with 5 items that is position 4. Position 0 never gets it, even as the only row,
                // since this check sits in the else branch.
                if (postion == getItemCount() - 1) {
                    mGroupLeaderBottomLin.setVisibility(View.VISIBLE);
                    mGroupLeaderBottomLin.addView(AddFooter.addFooterView2(getContext(),mFooterVo,true));
                }
            }
        }
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull SchoolPersonnelSection item) {
        helper.setText(R.id.tv_item_head,  "核心团队");
    }

}
