/*
 * Connects a SingleConversationInfoFragment to its inflated layout. The constructor looks up three
 * views into the fragment's fields and wires three option items to fragment methods through
 * debouncing click listeners. unbind undoes all of it. The constructor must run with the layout
 * root as source before the fragment uses those fields, and unbind may be called only once per
 * binding.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SingleConversationInfoFragment target;

    /**
     * Option-item views are kept only so unbind can detach their listeners.
     */
    private View clearMessageView;
    private View searchMessageView;

    private View reportView;

    @UiThread
    public SingleConversationInfoFragment_ViewBinding(final SingleConversationInfoFragment target, View source) {
        this.target = target;

        // Required lookups: the quoted description names the field or method in the error raised
        // when the id is absent from source.
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        clearMessageView = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
        // clearMessage twice.
        clearMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        searchMessageView = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        searchMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        reportView = Utils.findRequiredView(source, R.id.otvReport, "method 'report'");
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SingleConversationInfoFragment target = this.target;
        // Nulling target before clearing anything lets a second unbind call hit this check instead
        // of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;


        // Each anonymous listener captures target, so removing it drops the view's reference to
        // the fragment.
        clearMessageView.setOnClickListener(null);
        clearMessageView = null;
        searchMessageView.setOnClickListener(null);
        searchMessageView = null;

        reportView.setOnClickListener(null);
        reportView = null;
    }
}
