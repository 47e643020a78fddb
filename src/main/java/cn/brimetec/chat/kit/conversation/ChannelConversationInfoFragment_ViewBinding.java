/*
 * Connects a ChannelConversationInfoFragment to its inflated layout. The constructor looks up five
 * views by id and stores them in the fragment's fields. It then wires the clear-messages row to
 * the fragment's clearMessage and the channel QR code row to showChannelQRCode. The two clickable
 * rows are also kept here so that unbind can detach their listeners. Unbind may run only once, and
 * afterwards the fragment's view fields are null.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

import com.kyleduo.switchbutton.SwitchButton;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a non-null value means the bindings are still live.
     */
    private ChannelConversationInfoFragment target;

    private View clearMessagesOptionItemView;
    private View channelQRCodeOptionItemView;

    @UiThread
    public ChannelConversationInfoFragment_ViewBinding(ChannelConversationInfoFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has a different
        // type, and the quoted text names the field in that error. The fragment's fields must be
        // non-private so that these assignments compile.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
        target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        clearMessagesOptionItemView = view;
        // The debouncing listener disables clicks and posts a task that enables them again. A
        // second tap that lands before that task runs is dropped, so a double tap calls
        // clearMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
        channelQRCodeOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showChannelQRCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelConversationInfoFragment target = this.target;
        // A second unbind fails here instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.channelNameOptionItemView = null;
        target.channelDescOptionItemView = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so these
        // views no longer keep it reachable.
        clearMessagesOptionItemView.setOnClickListener(null);
        clearMessagesOptionItemView = null;
        channelQRCodeOptionItemView.setOnClickListener(null);
        channelQRCodeOptionItemView = null;
    }
}
