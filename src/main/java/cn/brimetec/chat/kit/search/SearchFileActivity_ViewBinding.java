/*
 * Binds SearchFileActivity's RecyclerView field on top of the base activity bindings and releases
 * it in unbind. The state layout is not bound here; the activity looks it up itself.
 */
package cn.brimetec.chat.kit.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class SearchFileActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private SearchFileActivity target;

    @UiThread
    public SearchFileActivity_ViewBinding(SearchFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFileActivity_ViewBinding(SearchFileActivity target, View source) {
        super(target, source);
        this.target = target;

        target.picRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_pic_result, "field 'picRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchFileActivity target = this.target;
        // A second unbind throws here; the field is cleared before super.unbind releases the base
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picRecycleView = null;

        super.unbind();
    }
}
