/*
 * Binds the location-display screen's views to fields on a ShowLocationActivity and routes taps on
 * the address navigation image to its addressNav method. Construction first lets the parent
 * binding fill the toolbar fields, then looks up this screen's six views and attaches the click
 * listener. A later unbind call clears these fields and the listener, then hands off to the parent
 * to clear the toolbar fields.
 */
package cn.brimetec.chat.app.third.location.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.app.third.location.ui.base.BaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

import com.tencent.tencentmap.mapsdk.map.MapView;

public class ShowLocationActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept so unbind can clear the activity's fields; it becomes null once unbinding has run.
     */
    private ShowLocationActivity target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View addressNavView;

    @UiThread
    public ShowLocationActivity_ViewBinding(ShowLocationActivity activity) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShowLocationActivity_ViewBinding(final ShowLocationActivity target, View source) {
        // Runs first, so the toolbar fields are bound before this screen's own views.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mBtnToolbarSend = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'mBtnToolbarSend'", Button.class);
        target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'mRlMap'", RelativeLayout.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mIbShowLocation = Utils.findRequiredViewAsType(source, R.id.ibShowLocation, "field 'mIbShowLocation'", ImageButton.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.tvAddresDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddresDetail'", TextView.class);

        addressNavView = Utils.findRequiredView(source, R.id.iv_address_nav, "method 'addressNav'");
        // The debouncing listener drops a tap that comes right after another one.
        addressNavView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressNav();
            }
        });
    }

    @Override
    public void unbind() {

        ShowLocationActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mBtnToolbarSend = null;
        target.mRlMap = null;
        target.mMap = null;
        target.mIbShowLocation = null;
        target.tvAddressTitle = null;
        target.tvAddresDetail = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        addressNavView.setOnClickListener(null);
        addressNavView = null;

        // Runs last; the parent keeps its own target reference and does its own cleared check.
        super.unbind();
    }

}
