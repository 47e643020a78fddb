/*
 * Binds OrgListBean rows for choosing where to share, with a single selection held in
 * selectedPosition and a switch on each row for its chat state. toggleSelection changes the
 * selection and refreshes all rows. convert then checks only the row whose adapter position equals
 * selectedPosition.
 */
package app.publish.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.OrgListBean;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import app.attrs.AppUtils;

public class ShareOrgAdapter extends BaseQuickAdapter  {
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public boolean allowDeselect;
    public static final int INITIAL_STATE = 0;
    public ShareOrgAdapter() {
        super(R.layout.publish_item_share_to, null);
        addChildClickViewIds( R.id.rb_indicator);

    }
    /**
     * Returns false only when the tapped row is already selected and allowDeselect is false. For
     * example, with row 2 selected, toggleSelection(2) clears the selection to -1 if deselecting
     * is allowed, and toggleSelection(4) moves it to 4.
     */
    public boolean toggleSelection(int position) {
        boolean isToggled = true;
        if (position == selectedPosition) {
            if (allowDeselect) {
                selectedPosition = -1;
                notifyDataSetChanged();
            } else {
                isToggled = false;
            }
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
        }
        return isToggled;
    }

    @Override
    public void convert( BaseViewHolder holder, Object item) {
        OrgListBean orgListBean=(OrgListBean) item;
        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_notice_title,orgListBean.getName());
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_branch), orgListBean.getIcon(), cn.rongcloud.im.R.mipmap.ic_default_company);
        final CheckBox indicator = (CheckBox) holder.getView(R.id.rb_indicator);
        indicator.setChecked(selectedPosition == position);
        final ExpandableLayout expandableLayout = holder.getView( R.id.expandable_layout);

        indicator.setOnCheckedChangeListener(DefaultCheckedListener.INSTANCE);
        Switch switchBtn = (Switch) holder.getView( R.id.switch_btn);
        // The switch shows this row's chat state, and its listener is replaced on each bind, so it
        // acts on this row's bean.
        switchBtn.setOnCheckedChangeListener(null);
        // A chat state of 0 shows the switch as on.
        switchBtn.setChecked(orgListBean.getChatState() == 0);
        switchBtn.setOnCheckedChangeListener(new ChatStateCheckListener(orgListBean));

    }
}
