/*
 * Wires MainActivity's layout to its fields and its search card to a click handler, and undoes
 * that wiring on unbind. The one-argument constructor looks views up under the window's decor
 * view. The two-argument constructor first lets the base binding bind its own views. It then fills
 * six typed fields and attaches a debounced click listener that forwards to onViewClicked. unbind
 * clears the fields and the listener before handing off to the base, and it may run only once.
 */
package cn.brimetec.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.chat.R;

import com.google.android.material.appbar.AppBarLayout;

public class MainActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private MainActivity target;

    /**
     * Kept only so that unbind can detach the listener installed on it.
     */
    private View cardViewSearchView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.mMRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mMRadioGroup'", RadioGroup.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPagerFixed.class);
        target.startingTextView = Utils.findRequiredViewAsType(source, R.id.startingTextView, "field 'startingTextView'", TextView.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'badgeLayout'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cardView_search, "method 'onViewClicked'");
        cardViewSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, so onViewClicked can tell which view fired.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMRadioGroup = null;
        target.contentViewPager = null;
        target.startingTextView = null;
        target.contentLinearLayout = null;
        target.badgeLayout = null;
        target.appBarLayout = null;

        cardViewSearchView.setOnClickListener(null);
        cardViewSearchView = null;

        // Called last, so the base clears its bindings after this subclass has cleared its own.
        super.unbind();
    }
}
