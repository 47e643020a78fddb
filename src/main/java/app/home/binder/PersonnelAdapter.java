/*
 * Sectioned adapter listing group leaders. Each row shows a name, an English name, the first
 * non-empty position in each language, and a photo in one of two image views chosen by position.
 * Section titles are drawn inside ordinary rows: a row shows its title when it is first or when
 * its title differs from the previous row's, and convertHeader binds nothing. When a footer is
 * set, the last row adds a FooterView and posts TopMarginAdjuster to push it into the remaining
 * space.
 */
package app.home.binder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import app.attrs.AppUtils;
import app.ui.widget2.FooterView;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.GroupLeaderBean;
import com.garrario.module_home.entity.SchoolPersonnelSection;

import java.util.List;

public class PersonnelAdapter extends BaseSectionQuickAdapter {
    /**
     * May be null; then convert never touches the bottom_group_item container.
     */
    public Footer footer;
    public PersonnelAdapter(Footer footer) {
        super(R.layout.home_list_item_head,null);
        this.footer = footer;
        addItemType(-100, R.layout.home_list_item_personnel);
        // Taps on layout_lead reach the adapter's child-click listener.
        addChildClickViewIds(R.id.layout_lead);

    }

    @Override
    public void convertHeader(BaseViewHolder holder, SectionEntity item) {
        // Nothing is bound here, so header rows show only what their layout holds.
        SchoolPersonnelSection mContent = (SchoolPersonnelSection) item;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        SchoolPersonnelSection schoolPersonnelSection =(SchoolPersonnelSection) data;
        // Every row's object is cast to OrgLeaderInfoRespVosBean, so any other object type fails
        // here.
        GroupLeaderBean.OrgLeaderInfoRespVosBean mContent =(GroupLeaderBean.OrgLeaderInfoRespVosBean) schoolPersonnelSection.getObject();
        TextView tv_personnel_name = holder.getView(cn.rongcloud.im.R.id.tv_personnel_name);
        TextView tv_personnel_name1 = holder.getView(R.id.tv_personnel_name_en);
        TextView tv_personnel_office = holder.getView(R.id.tv_personnel_office);
        TextView tv_personnel_office1 = holder.getView(R.id.tv_personnel_office_en);
        tv_personnel_name.setText(mContent.getUserName());
        tv_personnel_name1.setText(mContent.getUserNameEn());
        List<String> positionList=mContent.getPositionList();
        // Shows only the first non-empty position. If there is none, the text view is left empty.
        tv_personnel_office.setText("");
        if(ViewBackgroundHelper.isNotEmpty(positionList)){
            for (int i = 0; i <positionList.size() ; i++) {
                if(!TextUtils.isEmpty(positionList.get(i))) {
                    tv_personnel_office.setText(positionList.get(i));
                    break;
                }
            }
        }
        List<String> positionEnList=mContent.getPositionEnList();
        // The same first-non-empty rule applies to the English list. Clearing the text first stops
        // a recycled row from showing a previous leader's position.
        tv_personnel_office1.setText("");
        if(ViewBackgroundHelper.isNotEmpty(positionEnList)){
            for (int i = 0; i <positionEnList.size() ; i++) {
                if(!TextUtils.isEmpty(positionEnList.get(i))) {
                    tv_personnel_office1.setText(positionEnList.get(i));
                    break;
                }
            }
        }
        ImageView iv_personnel_img = holder.getView(cn.rongcloud.im.R.id.iv_personnel_img);
        ImageView iv_personnel_img1 = holder.getView(R.id.iv_personnel_img1);
        // Both image views get the same photo; the visibility set below decides which one shows.
        AppUtils.loadImageWithPlaceholder(getContext() ,iv_personnel_img,mContent.getImage(),cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        AppUtils.loadImageWithPlaceholder(getContext(),iv_personnel_img1,mContent.getImage(),cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        TextView tv_item_head = holder.getView(R.id.tv_item_head);
        ImageView iv_item_more_1 = holder.getView(R.id.iv_item_more_1);
        ImageView iv_item_more_2 = holder.getView(R.id.iv_item_more_2);
        int index = holder.getAdapterPosition();
        if(index==0){
            //第一个
            tv_item_head.setVisibility(View.VISIBLE);
            tv_item_head.setText(schoolPersonnelSection.getSectionTitle());
            iv_personnel_img.setVisibility(View.VISIBLE);
            iv_personnel_img1.setVisibility(View.GONE);
            iv_item_more_1.setVisibility(View.VISIBLE);
            iv_item_more_2.setVisibility(View.GONE);
            // Only the first row uses the larger 193x270dp photo. Later rows use 168x234dp in
            // whichever image view is visible.
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(193.0F),DisplayUtils.dpToPx(270.0F));

            holder.getView(cn.rongcloud.im.R.id.iv_personnel_img).setLayoutParams(params);
        }else {
            tv_item_head.setVisibility(View.GONE);
            // Compares with getData().get(index-1), so the adapter position must match the data
            // index. Example: rows titled A, A, B show the title at positions 0 and 2.
            if (index>0&& !schoolPersonnelSection.getSectionTitle().equals(((SchoolPersonnelSection) getData().get(index-1)).getSectionTitle())) {
                //分类
                tv_item_head.setVisibility(View.VISIBLE);
                tv_item_head.setText(schoolPersonnelSection.getSectionTitle());
            }
            // Odd positions show the second image view and second more-icon, even positions the
            // first ones, so the row style alternates.
            if (index%2==1) {
                //奇数
                iv_personnel_img.setVisibility(View.GONE);
                iv_personnel_img1.setVisibility(View.VISIBLE);
                iv_item_more_1.setVisibility(View.GONE);
                iv_item_more_2.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(168.0F), DisplayUtils.dpToPx(234.0F));
                holder.getView(R.id.iv_personnel_img1).setLayoutParams(params);
            } else {
                //偶数
                iv_personnel_img.setVisibility(View.VISIBLE);
                iv_personnel_img1.setVisibility(View.GONE);
                iv_item_more_1.setVisibility(View.VISIBLE);
                iv_item_more_2.setVisibility(View.GONE);
                LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(168.0F), DisplayUtils.dpToPx(234.0F));
                holder.getView(cn.rongcloud.im.R.id.iv_personnel_img).setLayoutParams(params);
            }
        }
        if(footer!= null){
             LinearLayout linearLayout = holder.getView(cn.rongcloud.im.R.id.bottom_group_item);
            // Only the last adapter row carries the footer. Every other row hides the container,
            // so a recycled row drops the footer.
            if (index==getItemCount()-1) {
                linearLayout.setVisibility(View.VISIBLE);
                // Clearing first stops a rebind from adding a second footer view.
                linearLayout.removeAllViews();

                FooterView footerView = new FooterView();
                footerView.bind(footer);
                footerView.useGlobalStyle = true;
                footerView.applyBackground();
                // Top padding is zeroed, so the gap above the footer comes only from the margin
                // TopMarginAdjuster sets.
                footerView.setTopPadding(0);
                View footViewRoot = footerView.rootView;
                linearLayout.addView(footViewRoot);
                linearLayout.post(new TopMarginAdjuster(this,linearLayout,footViewRoot));

            }else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }
}
