/*
 * Binds one contact entry's title and text into a row. The first row gets a 22dp top margin, and
 * the second-to-last row has a BottomMarginAdjuster posted to it to stretch its bottom margin.
 */
package app.home.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.ui.widget.DisplayUtils;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;

public class ContactBinder extends QuickItemBinder {

    @Override
    public void convert(BaseViewHolder viewHolder, Object data) {
        ContactBean.ContactItemBean contactItemBean = (ContactBean.ContactItemBean)data;
        LinearLayout linearLayout= viewHolder.getView(R.id.contact_us_lin);
        int index = viewHolder.getAdapterPosition();
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 倒数第二项布局完成后再调整其下边距
        if(index==getAdapter().getItemCount()-2){
            // With 5 items this fires for index 3. The adjuster runs after layout, so it can read
            // the row's real position and height.
            linearLayout.post(new BottomMarginAdjuster(this,linearLayout));
        }
        // A new params object replaces the old one on every bind, so a recycled row loses any
        // bottom margin an earlier BottomMarginAdjuster gave it. The adjuster posted above runs
        // later and sets it again.
        params1.setMargins(0,DisplayUtils.dpToPx(index==0?22.0F:0.0F),0,0);
        linearLayout.setLayoutParams(params1);
        viewHolder.setText(io.rong.imkit.R.id.tv_title,contactItemBean.getTitle())
                .setText(R.id.tv_text,contactItemBean.getText());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_binder_contact;
    }
}
