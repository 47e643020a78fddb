/*
 * Binds SearchPicActivity's grid, state layout, action bar and selection label, and connects four
 * clickable views through debouncing listeners. The label tap goes to changeSelect, and the share,
 * delete and download icons all go to onPicAction, which branches on the tapped view's id. The
 * base class binds its own views first, and unbind clears this class's bindings before delegating
 * back to it.
 */
package cn.brimetec.chat.kit.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SearchPicActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a second call finds it null and throws.
     */
    private SearchPicActivity target;

    private View changeSelectView;
    private View picShareView;
    private View picDeleteView;
    private View picDownloadView;

    @UiThread
    public SearchPicActivity_ViewBinding(SearchPicActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPicActivity_ViewBinding(final SearchPicActivity target, View source) {
        // The base activity's views are bound before this class's lookups.
        super(target, source);

        this.target = target;

        View view;
        target.picRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_pic_result, "field 'picRecycleView'", RecyclerView.class);
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'statefulLayout'", StatefulLayout.class);
        target.llActionContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_container, "field 'llActionContainer'", LinearLayout.class);
        // One lookup supplies both the tvChangeSelect field and the click source for changeSelect.
        view = Utils.findRequiredView(source, R.id.tv_change_select, "field 'tvChangeSelect' and method 'changeSelect'");
        target.tvChangeSelect = Utils.castView(view, R.id.tv_change_select, "field 'tvChangeSelect'", TextView.class);
        changeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is cast to TextView, which is the parameter type changeSelect
                // declares.
                target.changeSelect(Utils.castParam(p0, "doClick", 0, "changeSelect", 0, TextView.class));
            }
        });
        // All three icons call the same handler and pass the tapped view, whose id picks share,
        // delete or download.
        view = Utils.findRequiredView(source, R.id.iv_pic_share, "method 'onPicAction'");
        picShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPicAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_delete, "method 'onPicAction'");
        picDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPicAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_download, "method 'onPicAction'");
        picDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPicAction(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picRecycleView = null;
        target.statefulLayout = null;
        target.llActionContainer = null;
        target.tvChangeSelect = null;

        // Listeners are detached because they capture the activity, which would otherwise stay
        // reachable from these views.
        changeSelectView.setOnClickListener(null);
        changeSelectView = null;
        picShareView.setOnClickListener(null);
        picShareView = null;
        picDeleteView.setOnClickListener(null);
        picDeleteView = null;
        picDownloadView.setOnClickListener(null);
        picDownloadView = null;

        // The base bindings are cleared last, which reverses the order the constructor used.
        super.unbind();
    }
}
