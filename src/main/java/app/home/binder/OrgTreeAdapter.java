/*
 * Sectioned adapter for an organisation list. Header rows carry either a String department title
 * or a Footer, and child rows carry OrgItemBean.ItoNameBean names with position-based margins.
 * Both kinds of header share one layout whose title view and footer container are toggled, so each
 * branch sets the visibility of both. The footer branch builds a FooterView from the shared footer
 * and posts FooterTopMarginAdjuster to push it down into the leftover vertical space.
 */
package app.home.binder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import app.ui.widget2.FooterView;
import app.ui.widget.DisplayUtils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.OrgItemBean;

public class OrgTreeAdapter extends BaseSectionQuickAdapter {
 /**
  * Shared by every footer header row, so each one shows the same footer content.
  */
 public final Footer footer;
    public OrgTreeAdapter(Footer footer) {
        // Starts with no data. Item type -100 is registered with the tree-item layout, while
        // header rows use the layout passed to super.
        super(R.layout.home_list_item_left_head,null);
        this.footer = footer;
        addItemType(-100, R.layout.home_list_item_tree_org);
    }

    @Override
    public void convertHeader(BaseViewHolder holder, SectionEntity item) {
        SchoolPersonnelSection mContent = (SchoolPersonnelSection) item;
        if(mContent.getObject() instanceof String){

        LinearLayout itemHead =  holder.getView(R.id.item_head_content);
        itemHead.setVisibility(View.GONE);
        TextView titleTv = holder.getView(R.id.tv_item_head);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText((String) mContent.getObject());
        int index =holder.getAdapterPosition();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets a 22dp top margin and later headers 41dp; the left margin is always
        // 23dp.
        layoutParams.setMargins(DisplayUtils.dpToPx(23.0F),DisplayUtils.dpToPx(index==0?22.0F:41.0F),0,0);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setLayoutParams(layoutParams);
        } else if (mContent.getObject() instanceof  Footer) {
            TextView titleTv = holder.getView(R.id.tv_item_head);
            titleTv.setVisibility(View.GONE);
            LinearLayout  itemHead =  holder.getView(R.id.item_head_content);
            itemHead.setVisibility(View.VISIBLE);
            FooterView footerView = new FooterView();
            footerView.bind(footer);
            footerView.useGlobalStyle = true;
            footerView.applyBackground();
            View footViewRoot = footerView.rootView;
            // A recycled header that already holds a footer keeps that child and uses it as the
            // target. The newly built FooterView is then discarded instead of stacking a second
            // copy.
            if(itemHead.getChildCount()==0) {
                itemHead.addView(footViewRoot);
            } else {
                footViewRoot = itemHead.getChildAt(0);
            }
            // Posting defers the measurement until the header container has been laid out.
            itemHead.post(new FooterTopMarginAdjuster(this,itemHead,footViewRoot));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        SchoolPersonnelSection schoolPersonnelSection =(SchoolPersonnelSection) data;
        if(schoolPersonnelSection.getObject()instanceof OrgItemBean.ItoNameBean) {
            OrgItemBean.ItoNameBean mContent = (OrgItemBean.ItoNameBean) schoolPersonnelSection.getObject();
            holder.setText(io.rong.sight.R.id.tv_content, mContent.getWord());
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.group_profile_child_lin);
            // The position within its department: rows since the department's header row.
            int index = holder.getAdapterPosition() - getHeaderLayoutCount();
            int start = index;
            // Walks back through getData() to the first row after the nearest header. Example: for
            // data [H, A, B, C], row C at data index 3 gives start 1 and index 2.
            while (start > 0 && !((SectionEntity) getData().get(start - 1)).isHeader()) {
                start--;
            }
            index -= start;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Even positions get a 22dp left margin and odd ones 10dp. The first two rows of a
                // department get a 19dp top margin, the rest 15dp.
                layoutParams.setMargins(DisplayUtils.dpToPx(index%2==0?22.0F:10.0F), DisplayUtils.dpToPx(index==0||index==1?19.0F:15.0F), 0, 0);
            linearLayout.setLayoutParams(layoutParams);
        }
    }
}
