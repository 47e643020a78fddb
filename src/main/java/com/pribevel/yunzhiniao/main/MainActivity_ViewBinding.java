/*
 * Binds the main activity's views on top of what the base activity binding sets up. The
 * constructor calls super first. It then fills six activity fields with required views of the
 * expected types and puts a debounced click listener on the search card, which passes the clicked
 * view to onViewClicked. unbind clears its own fields and listener, then calls super.unbind, so
 * the base bindings are released last.
 */
package com.pribevel.yunzhiniao.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevel.yunzhiniao.R;

public class MainActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Held here so unbind can detect a repeated call and clear the fields this class assigned on
     * MainActivity.
     */
    private MainActivity target;

    private View searchCardViewView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. A missing id or a view of another
        // type throws, naming the field.
        target.mMRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mMRadioGroup'", RadioGroup.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPagerFixed.class);
        target.startingTextView = Utils.findRequiredViewAsType(source, R.id.startingTextView, "field 'startingTextView'", TextView.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'badgeLayout'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.cardView_search, "method 'onViewClicked'");
        searchCardViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the handlers in the other bindings, this one forwards the clicked view,
                // so onViewClicked can tell which view was tapped.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMRadioGroup = null;
        target.contentViewPager = null;
        target.startingTextView = null;
        target.contentLinearLayout = null;
        target.badgeLayout = null;
        target.appBarLayout = null;

        searchCardViewView.setOnClickListener(null);
        searchCardViewView = null;
        // Runs after this class's own cleanup. A repeated unbind throws before reaching this line,
        // so the base unbind is not called twice from here.
        super.unbind();
    }
}
