/*
 * Binds a one-to-one conversation row using consultant-aware rules. The line number, the last
 * message's extra marker and the user's identity tag pick one of three looks: a plain peer row, a
 * peer row relabelled with a brand and consultant name plus a label, or an aggregate
 * multi-reception row whose line equals the consultant's own id. Binding sets the fields
 * isFakeConversation and showLabel, which onBind, removeConversation and clearMessages read later,
 * while onClick reads identityTag. A click opens a chat or the customers list. When the cached
 * relationship status is 2, it instead runs a dialog flow through CardViewModel to accept or pick
 * a replacement consultant, then updates the consultant list kept by UserNManager.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.annotation.ConversationInfoType;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.conversationlist.ConversationWithCustomersActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;
import com.garrario.module_shop.dialog.ChooseConsultantDialog;
import com.garrario.module_shop.vm.CardViewModel;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.List;

@ConversationInfoType(line = 0, type = Conversation.ConversationType.Single)
@EnableContextMenu
public class UnknownConversationViewHolder extends ConversationViewHolder {

    private UserViewModel userViewModel;
    /**
     * The fragment's activity. Later code casts it to LifecycleOwner and ViewModelStoreOwner for
     * observing and view-model lookup, so the host activity must be both.
     */
    private Context context;
    /**
     * Refreshed from UserNManager on every bind; onClick uses the value from this holder's last
     * bind.
     */
    private int identityTag;
    /**
     * True only for the aggregate multi-reception row. For that row, remove and clear act on every
     * conversation sharing its line instead of just this one.
     */
    private boolean isFakeConversation = false;
    /**
     * Set before the consultant lookup's null check, so the label appears even when the peer is
     * not found in the consultant list.
     */
    private boolean showLabel = false;

    public UnknownConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.context = fragment.getActivity();
        userViewModel = new ViewModelProvider(fragment).get(UserViewModel.class);
    }

    private void removeForMultiConversation(ConversationInfo conversationInfo) {
        if (isFakeConversation) {
            CLog.i("消息合集入口，此处要删除多个会话");
            conversationListViewModel.conversationListLiveData2().observe((LifecycleOwner) context, new Observer<List<ConversationInfo>>() {
                @Override
                public void onChanged(List<ConversationInfo> list) {
                    // The observer detaches on its first delivery, so later emissions, including
                    // ones caused by these removals, never rerun the loop.
                    conversationListViewModel.conversationListLiveData2().removeObserver(this);
                    CLog.i("查询到的会话数量 " + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        ConversationInfo conversationInfoForRemove = list.get(i);
                        CLog.i("会话 line " + conversationInfoForRemove.conversation.line);
                        // Matching is by line alone; the target is ignored, so conversations with
                        // different peers on the same line are all affected.
                        if (conversationInfoForRemove.conversation.line == conversationInfo.conversation.line) {
                            conversationListViewModel.removeConversation(conversationInfoForRemove, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Follows the same one-shot observe pattern as removeForMultiConversation, but it clears
     * messages and keeps the conversations themselves.
     */
    private void clearForMultiConversation(ConversationInfo conversationInfo) {
        if (isFakeConversation) {
            CLog.i("消息合集入口，此处要删除多个会话");
            conversationListViewModel.conversationListLiveData2().observe((LifecycleOwner) context, new Observer<List<ConversationInfo>>() {
                @Override
                public void onChanged(List<ConversationInfo> list) {
                    conversationListViewModel.conversationListLiveData2().removeObserver(this);
                    CLog.i("查询到的会话数量 " + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        ConversationInfo conversationInfoForClear = list.get(i);
                        CLog.i("会话 line " + conversationInfoForClear.conversation.line);
                        if (conversationInfoForClear.conversation.line == conversationInfo.conversation.line) {
                            conversationListViewModel.clearMessages(conversationInfoForClear.conversation);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        // Holders are recycled, so both flags are reset on every bind. Otherwise a row that was
        // once aggregate would keep redirecting deletes and showing the label.
        isFakeConversation = false;
        showLabel = false;
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(conversationInfo.conversation.target, false);
        String name = userViewModel.getUserDisplayName(userInfo);
        String portrait = userInfo.portrait;
        // With no last message, extra stays empty and the "mj_list" test below fails.
        String extra = "";

        //消息合集入口单独处理
        if (conversationInfo.lastMessage != null) {
            extra = conversationInfo.lastMessage.content.extra;
        }
        identityTag = UserNManager.getUserNManager().getIdentityTag();
        // A line of 0 or the "mj_list" marker gives a plain row. The early return leaves
        // isFakeConversation and showLabel false.
        if (conversationInfo.conversation.line == 0 || "mj_list".equals(extra)) {
            nameTextView.setText(name);
            ChatGlideUtil.viewLoadUrl(fragment.getContext(), portrait, portraitImageView);
            return;
        }

        if (identityTag == 1 || identityTag == 3) {
            // The signed-in consultant's own id is the line of their multi-reception conversation.
            // Until it is cached, the row is treated as the multi-reception one.
            UserInfoConsultant myConsultantInfo = UserNManager.getUserNManager().getMyConsultantInfo();
            long line = myConsultantInfo != null ? myConsultantInfo.getId() : conversationInfo.conversation.line;

            if (conversationInfo.conversation.line != line) { //非多接待会话
                nameTextView.setText(name);
                ChatGlideUtil.viewLoadUrl(fragment.getContext(), portrait, portraitImageView);

                // Without a last message, the plain name and portrait stay and no label is shown.
                if (conversationInfo.lastMessage == null) return;
                CLog.i("sender " + conversationInfo.lastMessage.sender);
                CLog.i("target " + conversationInfo.conversation.target);
                String nowTarget = "";
                // The peer is the conversation target when the user sent the last message, and
                // otherwise the last message's sender.
                if (MessageDirection.direction(conversationInfo.lastMessage.direction.value()) == MessageDirection.Send) {
                    CLog.i("我是发送者");
                    nowTarget = conversationInfo.conversation.target;
                } else {
                    CLog.i("我是接收者");
                    nowTarget = conversationInfo.lastMessage.sender;
                }

                UserInfoConsultant infoConsultant = getConsultantInfoForList(nowTarget);
                showLabel = true;
                if (infoConsultant == null) return;

                // The consultant name falls back from getWlName to getDisplayName, and a brand
                // name adds a dash prefix. For example, brand "A" and name "B" give "A-B"; with no
                // brand the title is just "B".
                String consultantNick = infoConsultant.getWlName() != null ? infoConsultant.getWlName() : infoConsultant.getDisplayName();
                String brandNick = "";
                if (infoConsultant.getWlBrandName() != null) {
                    brandNick = infoConsultant.getWlBrandName() + "-";
                }
                nameTextView.setText(brandNick + consultantNick);

                // In this branch the consultant's own portrait replaces the user portrait loaded
                // above.
                ChatGlideUtil.viewLoadUrl(fragment.getContext(), infoConsultant.getPortrait(), portraitImageView);
            } else { //多接待会话
                // The aggregate row gets a fixed title, and its portrait comes from the signed-in
                // consultant's record.
                nameTextView.setText("会员消息");
                this.isFakeConversation = true;
                // When the consultant record is not cached yet, it is fetched. The observer caches
                // it in UserNManager, so later binds and clicks take the cached path.
                if (UserNManager.getUserNManager().getMyConsultantInfo() == null) {
                    ConsultantViewModel consultantViewModel = new ViewModelProvider(fragment).get(ConsultantViewModel.class);
                    consultantViewModel.getConsultantInfo(UserNManager.getUserNManager().getUserId());
                    consultantViewModel.userInfoConsultant.observe(fragment, new Observer<UserInfoConsultant>() {
                        @Override
                        public void onChanged(UserInfoConsultant userInfoConsultant) {
                            UserNManager.getUserNManager().setMyConsultantInfo(userInfoConsultant);
                            ChatGlideUtil.viewLoadUrl(fragment.getContext(), userInfoConsultant.getWlEntityPortrait(), portraitImageView);
                        }
                    });
                } else {
                    ChatGlideUtil.viewLoadUrl(fragment.getContext()
                        , UserNManager.getUserNManager().getMyConsultantInfo().getWlEntityPortrait(), portraitImageView);
                }
            }
        } else {
            // Identity tags other than 1 and 3 use the same peer and relabel logic, but they never
            // produce an aggregate row.
            nameTextView.setText(name);
            ChatGlideUtil.viewLoadUrl(fragment.getContext(), portrait, portraitImageView);

            if (conversationInfo.lastMessage == null) return;
            CLog.i("sender " + conversationInfo.lastMessage.sender);
            CLog.i("target " + conversationInfo.conversation.target);

            String nowTarget = "";
            if (MessageDirection.direction(conversationInfo.lastMessage.direction.value()) == MessageDirection.Send) {
                CLog.i("我是发送者");
                nowTarget = conversationInfo.conversation.target;
            } else {
                CLog.i("我是接收者");
                nowTarget = conversationInfo.lastMessage.sender;
            }
            UserInfoConsultant infoConsultant = getConsultantInfoForList(nowTarget);
            showLabel = true;
            if (infoConsultant == null) {
                LogUtils.i("infoConsultant is null ");
                return;
            }

            String consultantNick = infoConsultant.getWlName() != null ? infoConsultant.getWlName() : infoConsultant.getDisplayName();
            String brandNick = "";
            if (infoConsultant.getWlBrandName() != null) {
                brandNick = infoConsultant.getWlBrandName() + "-";
            }
            nameTextView.setText(brandNick + consultantNick);

            // Unlike the consultant branch, the portrait here is the conversation target's, while
            // the title shows the consultant's brand and name.
            UserInfo targetUserInfo = userViewModel.getUserInfo(conversationInfo.conversation.target, true);
            ChatGlideUtil.viewLoadUrl(fragment.getContext(), targetUserInfo.portrait, portraitImageView);
        }
    }

    @Override
    public void onBind(ConversationInfo conversationInfo) {
        // The superclass binding runs first, and showLabel is read afterwards. This code only
        // makes the label visible and never hides it.
        super.onBind(conversationInfo);
        if (showLabel) {
            btnClan.setVisibility(View.VISIBLE);
            btnClan.setText("顾问");
        }
    }

    @Override
    public void onClick(View view) {
        // The consultant is looked up in the cached list by the target's uid. Status 2 starts the
        // replacement flow, and status 3 later marks the chat as forbidden.
        UserInfoConsultant infoForReturn = findTargetInConsultants(conversationInfo.conversation.target);
        if ((infoForReturn != null) && infoForReturn.getWlRelStatus() == 2) { //弹窗出内容，引导继续聊天，或者重新选择顾问
            CardViewModel cardViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(CardViewModel.class);
            // The entity id is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException here. The dialog opens each time the LiveData delivers.
            cardViewModel.getMyNewConsultant(Long.valueOf(infoForReturn.getWlEntityId())).observe((LifecycleOwner) context, userInfoConsultant -> {
                showNewConsultantDialog(cardViewModel, infoForReturn, userInfoConsultant);
            });
        } else {
            Intent intent;
            // Mirrors the binding rules. A non-zero line, no "mj_list" marker, identity tag 1 or
            // 3, and a line equal to the user's own consultant id (or that id not yet cached) open
            // the customers list.
            if (conversationInfo.conversation.line != 0 && (conversationInfo.lastMessage == null || !"mj_list".equals(conversationInfo.lastMessage.content.extra))
                //遵顾问切换成员切换，显示不一样的聊天
                && (identityTag == 1 || identityTag == 3) && (UserNManager.getUserNManager().getMyConsultantInfo() == null
                    || conversationInfo.conversation.line == UserNManager.getUserNManager().getMyConsultantInfo().getId())) {
                // The customers list is opened without any conversation extra.
                intent = new Intent(fragment.getActivity(), ConversationWithCustomersActivity.class);
                fragment.startActivity(intent);
            } else {
                intent = new Intent(fragment.getActivity(), ConversationActivity.class);
                intent.putExtra("conversation", conversationInfo.conversation);
                intent.putExtra("conversationTitle", nameTextView.getText().toString());
                // Status 3 is what applyConsultantChange writes onto a replaced consultant. The
                // chat for that old consultant is therefore opened with the chatForbidden flag.
                if (conversationInfo.conversation.line != 0 && infoForReturn != null && infoForReturn.getWlRelStatus() == 3) {
                    intent.putExtra("chatForbidden", true);
                }
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * Loads the consultants under the old consultant's brand and entity, then offers them in the
     * chooser dialog.
     */
    private void chooseNew(CardViewModel cardViewModel, UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultant) {
        //获取他下属的导购集合
        cardViewModel.getConsultantsAtStore(oldUserInfoConsultant.getWlBrandId(), oldUserInfoConsultant.getWlEntityId()).observe((LifecycleOwner) context, v -> {
            showChooseConsultantDialog(oldUserInfoConsultant, userInfoConsultant, cardViewModel, v);
        });
    }

    /**
     * Caches the new consultant so that later lookups by uid find them. The conversation's line is
     * their id cast to int, the same value applyConsultantChange registers through addLine.
     */
    private void chatWithNewConsultant(UserInfoConsultant newConsultantInfo) {
        UserNManager.getUserNManager().addForMyConsultantsList(newConsultantInfo);
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, newConsultantInfo.getUid(), (int) newConsultantInfo.getId());
        Intent intent = new Intent(this.context, ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    /**
     * Confirming keeps the proposed consultant. Cancelling goes to chooseNew, so the user can pick
     * someone else from the same store.
     */
    private void showNewConsultantDialog(CardViewModel cardViewModel, UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultant) {
        CLog.i("拿到新的顾问信息了");
        DialogUtils.confirmCancelDialog2(this.context, "", String.format(context.getResources().getString(R.string.base_change_consultant_tip), userInfoConsultant.getWlEntityName(), userInfoConsultant.getWlName()), "好的", "再换一个", new ConfirmCancelDialog.OnListener2() {
            @Override
            public void onCancel() {
                CLog.i("取消");
                chooseNew(cardViewModel, oldUserInfoConsultant, userInfoConsultant);
            }

            @Override
            public void onConfirm() {
                //应用新顾问
                cardViewModel.confirmNewConsultant(Long.valueOf(userInfoConsultant.getWlEntityId()), userInfoConsultant.getId(), userInfoConsultant.getId()).
                    observe((LifecycleOwner) context, v -> {
                        applyConsultantChange(oldUserInfoConsultant, userInfoConsultant, cardViewModel, v);
                    });
            }
        });
    }

    /**
     * Does nothing unless the result is exactly TRUE, so null or false skip every step. On success
     * it marks the old consultant as status 3, shows a notice whose callback opens the new chat,
     * registers the new line, caches the new consultant and uploads their details.
     */
    private void applyConsultantChange(UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultant, CardViewModel cardViewModel, Boolean v) {
        if (!Boolean.TRUE.equals(v)) return;
        // After this, clicking the old consultant's row opens a read-only chat instead of the
        // replacement dialog.
        updateTargetInConsultants(oldUserInfoConsultant);
        DialogUtils.contentDefineDialog(context, "您的专属顾问已更换为“" + userInfoConsultant.getWlName() + "”", () -> {
            openChatWith(userInfoConsultant);
        });
        // The int cast matches the line that chatWithNewConsultant uses, so the list treats the
        // new conversation as a known line.
        int line = (int) userInfoConsultant.getId();
        ConversationListViewModel.addLine(line);
        UserNManager.getUserNManager().addForMyConsultantsList(userInfoConsultant);
        cardViewModel.newConsultantInfoUpload(Long.valueOf(userInfoConsultant.getWlEntityId()), userInfoConsultant.getId() + "", userInfoConsultant.getUid(), userInfoConsultant.getMobile(), userInfoConsultant.getWlName());
    }

    /**
     * Builds the choices by excluding both the old and the proposed consultant, but only when the
     * store lists at least 3 consultants. For example, ids 1, 2, 3, 4 with old 1 and proposed 2
     * leave 3 and 4. With fewer than 3 consultants, the dialog gets an empty list.
     */
    private void showChooseConsultantDialog(UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultant, CardViewModel cardViewModel, List<UserInfoConsultant> list) {
        CLog.i("顾问列表 " + list.size());
        List<UserInfoConsultant> listCanUse = new ArrayList<>();
        if (list.size() >= 3) {
            for (int i = 0; i < list.size(); i++) {
                UserInfoConsultant infoForDisable = list.get(i);
                if ((infoForDisable.getId() != oldUserInfoConsultant.getId()) && infoForDisable.getId() != userInfoConsultant.getId()) {
                    listCanUse.add(infoForDisable);
                }
            }
        } else {
            CLog.i("没有其他顾问可供选择");
        }
        ChooseConsultantDialog.Builder dialog = new ChooseConsultantDialog.Builder(context, listCanUse).setGravity(Gravity.CENTER).setListener(new ChooseConsultantDialog.OnListener() {
            @Override
            public void onConfirm(UserInfoConsultant newConsultant) {
                // A pick goes through the same confirmation and then the same
                // applyConsultantChange path as the accept button, using the picked consultant.
                cardViewModel.confirmNewConsultant(Long.valueOf(newConsultant.getWlEntityId()), userInfoConsultant.getId(), newConsultant.getId()).
                    observe((LifecycleOwner) context, v -> {
                        applyConsultantChange(oldUserInfoConsultant, newConsultant, cardViewModel, v);
                    });
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Returns the first cached consultant whose uid equals targetUid, or null. targetUid must be
     * non-null, since equals is called on it.
     */
    private UserInfoConsultant findTargetInConsultants(String targetUid) {
        CLog.i("find target " + targetUid);
        List<UserInfoConsultant> list = UserNManager.getUserNManager().getMyConsultantList();
        for (int i = 0; i < list.size(); i++) {
            if (targetUid.equals(list.get(i).getUid())) {
                CLog.i("找到此用户了 ");
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Performs the same first-match-by-uid search as findTargetInConsultants, without the logging;
     * it returns null when nothing matches.
     */
    private UserInfoConsultant getConsultantInfoForList(String uid) {
        UserInfoConsultant userInfoConsultantInfo = null;
        List<UserInfoConsultant> list = UserNManager.getUserNManager().getMyConsultantList();
        for (int i = 0; i < list.size(); i++) {
            if (uid.equals(list.get(i).getUid())) {
                userInfoConsultantInfo = list.get(i);
                break;
            }
        }
        return userInfoConsultantInfo;
    }

    /**
     * Matches by id. It sets status 3 on the passed object itself and stores that object at each
     * matching index of the cached list.
     */
    private void updateTargetInConsultants(UserInfoConsultant infoForReturn) {
        List<UserInfoConsultant> list = UserNManager.getUserNManager().getMyConsultantList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == infoForReturn.getId()) {
                CLog.i("找到此用户了，更新他的状态");
                infoForReturn.setWlRelStatus(3);
                UserNManager.getUserNManager().updateMyConsultantsList(i, infoForReturn);
            }
        }
    }

    private void openChatWith(UserInfoConsultant userInfoConsultant) {
        chatWithNewConsultant(userInfoConsultant);
    }

    /**
     * For the aggregate row, removal fans out to every conversation on its line; other rows use
     * the superclass behaviour.
     */
    @Override
    public void removeConversation(View view, ConversationInfo conversationInfo) {
        if (isFakeConversation) {
            removeForMultiConversation(conversationInfo);
        } else {
            super.removeConversation(view, conversationInfo);
        }
    }

    /**
     * For the aggregate row, clearing fans out to every conversation on its line; other rows clear
     * only themselves through the superclass.
     */
    @Override
    public void clearMessages(View view, ConversationInfo conversationInfo) {
        if (isFakeConversation) {
            clearForMultiConversation(conversationInfo);
        } else {
            super.clearMessages(view, conversationInfo);
        }
    }
}
