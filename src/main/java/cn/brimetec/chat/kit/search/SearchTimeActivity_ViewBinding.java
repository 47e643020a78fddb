/*
 * Connects SearchTimeActivity's title TextView and CalendarView to their layout views, and
 * releases them again on unbind. Lookup goes through Butterknife's findRequiredViewAsType, which
 * fails when an id is missing or has the wrong view type.
 */
package cn.brimetec.chat.kit.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

import com.codbking.calendar.CalendarView;

public class SearchTimeActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private SearchTimeActivity target;

    @UiThread
    public SearchTimeActivity_ViewBinding(SearchTimeActivity target) {
        // With no source view given, the activity window's decor view is used as the root to
        // search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTimeActivity_ViewBinding(SearchTimeActivity target, View source) {
        // The parent binding is set up first, so the base activity's views are bound before this
        // class's own views.
        super(target,source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
        SearchTimeActivity target = this.target;
        // A second unbind is rejected because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.calendarView = null;

        super.unbind();
    }
}
