/*
 * Binds a MultiCallVideoFragment to the views under a root view, routes taps on its buttons to
 * fragment methods, and undoes both on unbind. The constructor looks up each required id and puts
 * typed views into the fragment's fields. It also attaches a debounced click listener to each of
 * the six buttons, and each listener calls back into the fragment. Every clickable view is also
 * held here so its listener can be removed later. unbind may run only once, and a second call
 * throws.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrario.module_me.R;

public class MultiCallVideoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; every click listener captures it, and unbind sets this field back
     * to null, which is how a repeated call is detected.
     */
    private MultiCallVideoFragment target;

    /**
     * These six fields keep each clickable view so unbind can remove its listener; for the
     * minimize, switch camera and hangup views they are the only references, since the fragment
     * has no field for them.
     */
    private View view7f090506;

    private View view7f0908e3;

    private View view7f090087;

    private View view7f0904dc;

    private View view7f0906dc;

    private View view7f0902be;

    @UiThread
    public MultiCallVideoFragment_ViewBinding(final MultiCallVideoFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup, so each result is copied into its own field before the
        // next lookup overwrites it.
        View view;
        // rootView is resolved through com.garrario.module_me.R, while the other ids use
        // cn.wildfirechat.chat.R, so the layout must carry ids from both.
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", LinearLayout.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, cn.wildfirechat.chat.R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.participantGridView = Utils.findRequiredViewAsType(source, cn.wildfirechat.chat.R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
        target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, cn.wildfirechat.chat.R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
        // The required lookup fails with this description if the id is missing; the plain view is
        // then cast to ImageView for the field, while the same reference receives the listener.
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, cn.wildfirechat.chat.R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        view7f090506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.videoImageView, "field 'videoImageView' and method 'video'");
        target.videoImageView = Utils.castView(view, cn.wildfirechat.chat.R.id.videoImageView, "field 'videoImageView'", ImageView.class);
        view7f0908e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Only video and switchCamera are passed the tapped view; the other handlers take
                // no argument.
                target.video(clickedView);
            }
        });
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.addParticipantImageView, "field 'addImageView' and method 'addParticipant'");
        // addImageView is assigned without a cast, so the view under this id may be of any View
        // type.
        target.addImageView = view;
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addParticipant();
            }
        });
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.minimizeImageView, "method 'minimize'");
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.minimize();
            }
        });
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.switchCameraImageView, "method 'switchCamera'");
        view7f0906dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.switchCamera(clickedView);
            }
        });
        view = Utils.findRequiredView(source, cn.wildfirechat.chat.R.id.hangupImageView, "method 'hangup'");
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hangup();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiCallVideoFragment target = this.target;
        // Taking a local copy and clearing this.target before anything else makes a second unbind
        // throw here instead of reaching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLinearLayout = null;
        target.durationTextView = null;
        target.participantGridView = null;
        target.focusVideoContainerFrameLayout = null;
        target.muteImageView = null;
        target.videoImageView = null;
        target.addImageView = null;

        // Listeners are removed through the stored views because the fragment fields were just
        // nulled and three of these views never had one; removing them also drops each listener's
        // hold on the fragment.
        view7f090506.setOnClickListener(null);
        view7f090506 = null;
        view7f0908e3.setOnClickListener(null);
        view7f0908e3 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
        view7f0906dc.setOnClickListener(null);
        view7f0906dc = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
    }
}
