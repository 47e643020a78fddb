/*
 * ButterKnife binding for ShowLocationActivity. The constructor finds each required view by id
 * under the source view, stores it in the activity's field, and wires the navigation icon to
 * addressNav through a debouncing click listener. unbind clears those fields and the listener
 * before the base class clears its own bindings.
 */
package com.pribevel.yunzhiniao.third.location.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.third.location.ui.base.BaseActivity_ViewBinding;

public class ShowLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShowLocationActivity target;

    private View addressNavView;

    @UiThread
    public ShowLocationActivity_ViewBinding(ShowLocationActivity target) {
        // The one-argument form uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowLocationActivity_ViewBinding(final ShowLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has the
        // wrong type.
        target.mBtnToolbarSend = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'mBtnToolbarSend'", Button.class);
        target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'mRlMap'", RelativeLayout.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mIbShowLocation = Utils.findRequiredViewAsType(source, R.id.ibShowLocation, "field 'mIbShowLocation'", ImageButton.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.tvAddresDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddresDetail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_address_nav, "field 'ivNav' and method 'addressNav'");
        target.ivNav = Utils.castView(view, R.id.iv_address_nav, "field 'ivNav'", ImageView.class);
        // Kept so unbind can detach the click listener.
        addressNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressNav();
            }
        });
    }

    @Override
    public void unbind() {
        ShowLocationActivity target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnToolbarSend = null;
        target.mRlMap = null;
        target.mMap = null;
        target.mIbShowLocation = null;
        target.tvAddressTitle = null;
        target.tvAddresDetail = null;
        target.ivNav = null;

        addressNavView.setOnClickListener(null);
        addressNavView = null;

        super.unbind();
    }
}
