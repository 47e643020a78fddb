package com.pribevel.yunzhiniao.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.pribevel.yunzhiniao.R;

/**
 * Connects the discovery fragment's five option rows to its click handlers. The constructor finds
 * each required view under the given source view. It stores only the moment row in a fragment
 * field, and gives every row a debounced click listener that calls moment, chatRoom, robot,
 * channel or cookbook. The other four rows are held only in this class, so the fragment has no
 * field for them. unbind clears the fragment field and all five listeners and may be called only
 * once.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    private View momentOptionItemViewView;
    private View chatRoomOptionItemViewView;
    private View robotOptionItemViewView;
    private View channelOptionItemViewView;
    private View cookbookOptionItemViewView;

    /**
     * There is no single-argument form. The caller passes the fragment's root view, so lookups
     * search only that view's subtree.
     */
    @UiThread
    public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.momentOptionItemView, "field 'momentOptionItemView' and method 'moment'");
        target.momentOptionItemView = Utils.castView(view, R.id.momentOptionItemView, "field 'momentOptionItemView'", OptionItemView.class);
        momentOptionItemViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });
        // The description names only the method because no fragment field receives this view. A
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.chatRoomOptionItemView, "method 'chatRoom'");
        chatRoomOptionItemViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.robotOptionItemView, "method 'robot'");
        robotOptionItemViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.robot();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelOptionItemView, "method 'channel'");
        channelOptionItemViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.channel();
            }
        });
        view = Utils.findRequiredView(source, R.id.cookbookOptionItemView, "method 'cookbook'");
        cookbookOptionItemViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cookbook();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment target = this.target;
        // A second unbind finds target null and throws rather than touching listeners that are
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.momentOptionItemView = null;

        momentOptionItemViewView.setOnClickListener(null);
        momentOptionItemViewView = null;
        // Setting each listener to null drops that anonymous listener's reference to the fragment,
        // so the views no longer keep the fragment reachable.
        chatRoomOptionItemViewView.setOnClickListener(null);
        chatRoomOptionItemViewView = null;
        robotOptionItemViewView.setOnClickListener(null);
        robotOptionItemViewView = null;
        channelOptionItemViewView.setOnClickListener(null);
        channelOptionItemViewView = null;
        cookbookOptionItemViewView.setOnClickListener(null);
        cookbookOptionItemViewView = null;
    }
}
