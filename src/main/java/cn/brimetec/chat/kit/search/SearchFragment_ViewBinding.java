/*
 * Binds a SearchFragment's views into its fields and sends taps on four history entries (person,
 * video/picture, file, time) to fragment methods. Each tap goes through a debouncing listener, so
 * rapid repeat taps are collapsed. The constructor does every lookup from the given root view and
 * throws if a required id is missing from the layout. unbind undoes all of it by clearing the
 * fields and detaching the listeners, and it may run only once.
 */
package cn.brimetec.chat.kit.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SearchFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners without looking them
     * up again.
     */
    private View historyPersonView;
    private View fileHistoryView;
    private View historyTimeView;
    private View videoPicView;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
        target.descLinearLayout = Utils.findRequiredViewAsType(source, R.id.descLinearLayout, "field 'descLinearLayout'", LinearLayout.class);

        // These two are held as plain View fields, so they need only a lookup and no cast.
        target.viewSearchAll = Utils.findRequiredView(source,R.id.tv_search_tip,"field 'viewSearchAll'");
        target.viewSearchMsg = Utils.findRequiredView(source,R.id.ll_des_message_search,"field 'viewSearchMsg'");

        // This one lookup serves two uses: the view becomes the tvPerson field and also gets a
        // click listener. The description string names both uses so that a missing id produces a
        // clear error.
        view = Utils.findRequiredView(source, R.id.tv_history_person, "field 'tvPerson' and method 'onHsitoryPerson'");
        target.tvPerson = Utils.castView(view, R.id.tv_history_person, "field 'tvPerson'", TextView.class);
        historyPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHsitoryPerson();
            }
        });
        // The remaining three entries are bound only for clicks; no fragment field holds them.
        view = Utils.findRequiredView(source, R.id.tv_video_pic, "method 'onVideoPicClick'");
        videoPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoPicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_file_history, "method 'onFileHistoryClick'");
        fileHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFileHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_time, "method 'onHsitoryTime'");
        historyTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHsitoryTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Fails loudly on a repeated unbind instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        target.emptyLinearLayout = null;
        target.descLinearLayout = null;
        target.viewSearchAll = null;
        target.viewSearchMsg = null;
        target.tvPerson = null;

        // The anonymous listeners capture the fragment, so they are detached before the view
        // references are dropped.
        historyPersonView.setOnClickListener(null);
        historyPersonView = null;
        videoPicView.setOnClickListener(null);
        videoPicView = null;
        fileHistoryView.setOnClickListener(null);
        fileHistoryView = null;
        historyTimeView.setOnClickListener(null);
        historyTimeView = null;
    }
}
