/*
 * Binds the views of the user info fragment's layout to fields on UserInfoFragment and routes
 * clicks on eleven of them to fragment methods. The constructor looks up each view under the given
 * source root by id; a missing id or a wrong view type throws, naming the field or method from the
 * description string. Each clickable view is also kept in a field of this binding so that unbind
 * can later detach its listener. The constructor must run before the fragment touches these
 * fields, and unbind must run at most once, after which the fragment's bound fields are null
 * again.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
     * a second call.
     */
    private UserInfoFragment target;

    /**
     * Held only so unbind can remove their listeners; moreClickView and backClickView have no
     * matching field on the fragment, so they exist nowhere else in the binding.
     */
    private View portraitClickView, chatClickView, voipChatClickView, inviteClickView, aliasClickView,
            permissionClickView, momentClickView, momentListClickView, userinfoClickView, moreClickView,backClickView;

    /**
     * Every lookup below is a required one, so the inflated layout under source must contain every
     * id used here, and each listener is a debouncing one, so a rapid double tap reaches the
     * fragment method at most once per frame.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message; castView then checks that
        // the same view really is an ImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        portraitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.portrait();
            }
        });
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
        target.chatButton = view;
        chatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
        target.voipChatButton = view;
        voipChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voipChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
        target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
        inviteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invite();
            }
        });
        view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
        target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
        aliasClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alias();
            }
        });
        // Bound as a plain View with no listener and no click view kept, so unbind only nulls the
        // field.
        target.qrCodeOptionItemView = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'");
        // The id is spelled with three s's while the field is permissionItemView; both names must
        // stay as written to match the layout and the fragment.
        view = Utils.findRequiredView(source, R.id.permisssionOptionItemView, "field 'permissionItemView' and method 'showPermission'");
        target.permissionItemView = Utils.castView(view, R.id.permisssionOptionItemView, "field 'permissionItemView'", OptionItemView.class);
        permissionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike most handlers here, showPermission receives the clicked view.
                target.showPermission(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
        target.momentButton = view;
        momentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });
        // The community button gets a field but no click listener in this binding.
        view = Utils.findRequiredView(source,R.id.communityButton,"field 'communityButton'");
        target.communityButton = view;
        target.genderImageView = Utils.findRequiredViewAsType(source,R.id.genderImageView, "field 'genderImageView'", ImageView.class);
        // Stored as a ViewGroup, so the layout view at ll_container_moment must be one or the cast
        // fails.
        target.momentPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_moment, "field 'momentPicContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_moment_list, "field 'momentContainer' and method 'showMomentList'");
        target.momentContainer =view;
        momentListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMomentList();
            }
        });
        target.viewGroupCommunity = Utils.findRequiredViewAsType(source,R.id.ll_community, "field 'viewGroupCommunity'", ViewGroup.class);

        // These three ids come from the com.garrario.module_me R class, not this module's R. The
        // inflated layout must still contain them or binding fails.
        target.ivMeRight = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.iv_me_right, "field 'ivMeRight'", ImageView.class);
        // This one id resolves through this module's R, unlike the two around it.
        target.tvCommunityLabel = Utils.findRequiredViewAsType(source, R.id.tv_community_label, "field 'tvCommunityLabel'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.toolbar = Utils.findRequiredView(source, com.garrario.module_me.R.id.tool_bar1, "field 'toolbar'");


        target.bgUserinfo = Utils.findRequiredViewAsType(source, R.id.iv_bg_userinfo, "field 'bgUserinfo'", ImageView.class);
        // The whole top user-info block is clickable and passes itself to onUserInfoClick.
        view = Utils.findRequiredView(source, R.id.ll_top_userinfo, "field 'userinfoContainer' and method 'onUserInfoClick'");
        target.userinfoContainer = view;
        userinfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoClick(p0);
            }
        });


        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivQrView = Utils.findRequiredViewAsType(source, R.id.iv_qr_view, "field 'ivQrView'", ImageView.class);
        target.spaceBottomView = Utils.findRequiredView(source, R.id.space_bottom_10, "field 'spaceBottomView'");

        // Bound only for its click; there is no fragment field, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClick'");
        moreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });

        // The back area forwards the clicked view to onBackClick.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);

            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        // Reading target into a local and clearing the field before any other work means a
        // repeated or re-entrant call fails here instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is reset, including those that never
        // got a listener.
        target.portraitImageView = null;
        target.nameTextView = null;
        target.accountTextView = null;
        target.chatButton = null;
        target.voipChatButton = null;
        target.inviteButton = null;
        target.aliasOptionItemView = null;
        target.qrCodeOptionItemView = null;
        target.permissionItemView = null;
        target.momentButton = null;
        target.communityButton = null;
        target.genderImageView = null;
        target.momentPicContainer = null;
        target.momentContainer = null;
        target.viewGroupCommunity = null;

        target.ivMeRight = null;
        target.tvCommunityLabel = null;
        target.tvContentTitle = null;
        target.toolbar = null;



        target.bgUserinfo = null;
        target.userinfoContainer = null;

        target.tvPhone = null;
        target.ivQrView = null;
        target.spaceBottomView = null;

        // All eleven click views were set unconditionally in the constructor, so each is non-null
        // here; removing the listener stops a stale view from calling back into the fragment.
        portraitClickView.setOnClickListener(null);
        portraitClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
        voipChatClickView.setOnClickListener(null);
        voipChatClickView = null;
        inviteClickView.setOnClickListener(null);
        inviteClickView = null;
        aliasClickView.setOnClickListener(null);
        aliasClickView = null;
        permissionClickView.setOnClickListener(null);
        permissionClickView = null;
        momentClickView.setOnClickListener(null);
        momentClickView = null;
        momentListClickView.setOnClickListener(null);
        momentListClickView = null;
        userinfoClickView.setOnClickListener(null);
        userinfoClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
