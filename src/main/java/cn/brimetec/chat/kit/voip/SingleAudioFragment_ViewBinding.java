/*
 * Binds a SingleAudioFragment to the views of its audio call layout and routes taps on its buttons
 * to fragment methods, using only ids from cn.wildfirechat.chat.R. The constructor fills the
 * fragment's view fields, attaches a debounced click listener to each of six buttons, and keeps
 * each of those buttons here as well. unbind clears the fragment's fields, then detaches every
 * listener through those kept references. It throws if it is called after the bindings are gone.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private SingleAudioFragment target;

    /**
     * Hold the six clickable views; the two hangup views, accept and minimize have no fragment
     * field, so only these fields let unbind reach their listeners.
     */
    private View view7f090506;

    private View view7f0906a0;

    private View view7f09030f;

    private View view7f090550;

    private View view7f09003e;

    private View view7f0904dc;

    @UiThread
    public SingleAudioFragment_ViewBinding(final SingleAudioFragment target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        // Found as a plain View first, so one reference serves both the cast ImageView field and
        // the listener registration.
        view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        view7f090506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'spearImageView' and method 'speakerClick'");
        // The field spearImageView is bound to the speakerImageView id; the description string
        // names the field, so a missing or mistyped view is reported against it.
        target.spearImageView = Utils.castView(view, R.id.speakerImageView, "field 'spearImageView'", ImageView.class);
        view7f0906a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.speakerClick();
            }
        });
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        // The incoming and outgoing hangup views both call the same hangup method, each through
        // its own listener and stored view.
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hangup();
            }
        });
        // Accept is wired to onCallConnect with no fragment field, so its view can be reached only
        // through view7f09003e.
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
        view7f09003e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCallConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.minimize();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleAudioFragment target = this.target;
        // Checking the local copy and then clearing this.target means a second unbind throws
        // instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.muteImageView = null;
        target.spearImageView = null;
        target.incomingActionContainer = null;
        target.outgoingActionContainer = null;
        target.descTextView = null;
        target.durationTextView = null;

        // Listeners come off through the stored views because the fragment fields above are
        // already null; removing them also releases the fragment captured by each anonymous
        // listener.
        view7f090506.setOnClickListener(null);
        view7f090506 = null;
        view7f0906a0.setOnClickListener(null);
        view7f0906a0 = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f09003e.setOnClickListener(null);
        view7f09003e = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
    }
}
