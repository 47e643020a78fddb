/*
 * Binds each joined-organization row with its icon, name and province-city address, then uses the
 * row's state fields to decide which buttons work, their colors and an optional hint. Taps on the
 * enter and quit buttons are reported through the adapter's child click mechanism.
 */
package app.me.adapter2;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

public class JoinOrgAdapter extends BaseQuickAdapter {

    public JoinOrgAdapter() {
        super(R.layout.me_item_join_org_qy_2, null);
        // Registering both button ids lets a child click listener set on this adapter receive taps
        // on them.
        addChildClickViewIds(R.id.btn_enter);
        addChildClickViewIds(R.id.btn_out);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        JoinOrgBean bean = (JoinOrgBean) o;
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(cn.rongcloud.im.R.id.iv_org),
                bean.getIcon(), cn.rongcloud.im.R.mipmap.ic_default_company);
        holder.setText(R.id.tv_org, bean.getOrgName());
        // A missing province or city becomes an empty string, so province A with a null city shows
        // as A-.
        holder.setText(cn.rongcloud.im.R.id.tv_address, (bean.getProvinceName() == null ? "" : bean.getProvinceName()) + "-" + (bean.getCityName() == null ? "" : bean.getCityName()));

        boolean forbidden = 1 == bean.getBrandState();
        boolean org_forbidden = 1 == bean.getOrgState();
        // Entering is allowed only when neither brandState nor orgState equals 1.
        boolean enable_enter = !(forbidden || org_forbidden);
        holder.setEnabled(R.id.btn_enter, enable_enter);
        boolean enable_out = 2 == (bean.getState());
        // The quit button is disabled when state equals 2. The hint then shows the quit-auditing
        // text, which takes precedence over the org-forbidden text when both apply.
        holder.setEnabled(R.id.btn_out, !enable_out);

        boolean show_hint = org_forbidden || enable_out;
        holder.setGone(R.id.tv_org_hint, !show_hint);
        holder.setText(R.id.tv_org_hint,
                enable_out ? cn.rongcloud.im.R.string.quit_org_auditing : cn.rongcloud.im.R.string.org_forbidden_2);

        holder.getView(R.id.btn_enter).setBackgroundColor(DisplayUtils.getColorCompat(
                enable_enter ? cn.rongcloud.im.R.color.black : cn.rongcloud.im.R.color.color_999999));
        holder.setTextColor(R.id.btn_out, DisplayUtils.getColorCompat(
                enable_out ? cn.rongcloud.im.R.color.color_999999 : cn.rongcloud.im.R.color.black));
    }
}
