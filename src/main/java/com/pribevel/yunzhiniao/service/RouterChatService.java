/*
 * Routed chat service that forwards share content, opens single chats, and runs the flows for
 * picking or replacing a user's exclusive consultant at a store. Most methods get CardViewModel or
 * ConsultantViewModel from the given context, which must be both a ViewModelStoreOwner and a
 * LifecycleOwner. They observe the returned LiveData and answer with dialogs. Accepting a
 * consultant saves it (locally or by upload), adds it to UserNManager's consultant list, registers
 * its id as a conversation line and opens ConversationActivity. Replacing starts in
 * chooseNewConsultant: the proposed consultant is confirmed in showChangeConsultantDialog, or the
 * user asks for another one and chooseNew lists the store's remaining consultants.
 */
package com.pribevel.yunzhiniao.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.chat.service.ChatServiceImpl;

import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.YunShareMessageContent;
import cn.wildfirechat.model.Conversation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.database.UserInfoConsultantDao;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.chat.UserInfoConsultant2;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_shop.dialog.ChooseConsultantDialog;
import com.garrario.module_shop.vm.CardViewModel;
import com.garrario.wulianjiayuan.UmengShare;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Chat/shareService")
 public class RouterChatService extends ChatServiceImpl implements IChatService, com.garrario.module_base.service.IChatService {

    @Override
    public void forwardMessage(UmengShare.ShareData shareData) {
        // The share data goes in a YunShareMessageContent inside an otherwise empty Message. That
        // Message is handed to ForwardActivity, started from whatever activity is on top.
        YunShareMessageContent yunShareMessageContent = new YunShareMessageContent(shareData.getShareTitle(),shareData.getShareDescription(),shareData.getShareLogo(),shareData.getShareTargetUrl());
        Message shareMessage = new Message();
        shareMessage.content = yunShareMessageContent;
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ForwardActivity.class);
        intent.putExtra("message", shareMessage);
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    @Override
    public void circleShare(UmengShare.ShareData shareDatats) {
        //分享到朋友圈
        ShareBean shareBean = new ShareBean();
        // The share logo becomes the bean's large image, and the target URL becomes its share URL.
        shareBean.setShareTitle(shareDatats.getShareTitle());
        shareBean.setSharelargeImage(shareDatats.getShareLogo());
        if(!TextUtils.isEmpty(shareDatats.getShareUrl())){
            shareDatats.getShareUrl().indexOf("http");
        }
        shareBean.setShareUrl(shareDatats.getShareTargetUrl());
        // The bean is passed as the route payload to the circle publish screen.
        RouterUtil.navActivity("/im/circle_publish", shareBean);
    }

    private void toChat(Context context, String targetId, int lineId){
        // A single-type conversation keyed by the peer uid, with the consultant id used as its
        // line.
        Conversation conversation =
                new Conversation(Conversation.ConversationType.Single, targetId, lineId);
        Intent toChat = new Intent(context, ConversationActivity.class);
        toChat.putExtra("conversation", conversation);
        context.startActivity(toChat);
    }

    private void showConsultantChooser(Context context, List<UserInfoConsultant> data){
        CLog.i("顾问列表 "+data.size());
        // An empty list shows only an information dialog, and no chooser is built.
        if(data.size()==0){
            DialogUtils.contentDefineDialog(context, "此门店没有专属顾问", () -> {
            });
            return;
        }
        new ChooseConsultantDialog.Builder(context, data)
                .setGravity(Gravity.CENTER)
                .setListener(new ChooseConsultantDialog.OnListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(UserInfoConsultant consultant) {
                        UserInfoConsultant2 userInfoConsultant2 = new UserInfoConsultant2();
                        userInfoConsultant2.setData(consultant);
                        // Steps run in order: save locally, add to the manager's list, register
                        // the line, then open the chat.
                        UserInfoConsultantDao.saveData(userInfoConsultant2);
                        UserNManager.getUserNManager().addForMyConsultantsList(consultant);
                        //添加会话列表
                        ConversationListViewModel.addLine((int)consultant.getId());
                        toChat(context, consultant.getUid(), (int)consultant.getId());
                    }

                }).show();
    }

    private void showReplacementChooser(UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant replacement, Context context, CardViewModel cardViewModel, List<UserInfoConsultant> data){
        CLog.i("顾问列表 "+data.size());
        // Collects candidates other than the old and the proposed consultant. Example: ids 1 to 5
        // with old 2 and proposed 4 give 1, 3 and 5.
        List<UserInfoConsultant> userInfoConsultantAll = new ArrayList<>();
        // With fewer than three consultants nothing is collected, and the chooser below is still
        // shown with an empty list.
        if(data.size()>=3){
            for(int i =0;i<data.size();i++){
                if(data.get(i).getId()==oldUserInfoConsultant.getId()||data.get(i).getId()==replacement.getId()){
                    continue;
                }else {
                    userInfoConsultantAll.add(data.get(i));
                }
            }
        }else {
            CLog.i("没有其他顾问可供选择");
        }
        new ChooseConsultantDialog.Builder(context, userInfoConsultantAll)
                .setGravity(Gravity.CENTER)
                .setListener(new ChooseConsultantDialog.OnListener() {

                    private void toChat(Context context, String targetId, int lineId){
                        Conversation conversation =
                                new Conversation(Conversation.ConversationType.Single, targetId, lineId);
                        Intent toChat = new Intent(context, ConversationActivity.class);
                        toChat.putExtra("conversation", conversation);
                        context.startActivity(toChat);
                    }

                    // The old consultant's cached entry is updated first. Then the confirmation
                    // dialog opens the chat when tapped, while the line, the list entry and the
                    // upload run at once.
                    private void updateConsultantsInfoForThisStore(UserInfoConsultant target, Context context, UserInfoConsultant userInfoConsultantNow, CardViewModel viewModel, Boolean data){
                        //这里要先更新UserNManager数据
                        updateTargetInConsultants(target);
                        DialogUtils.contentDefineDialog(context, "您的专属顾问已更换为“"+userInfoConsultantNow.getWlName()+"”", () -> {
                            toChat(context, userInfoConsultantNow.getUid(), (int)userInfoConsultantNow.getId());
                        });
                        //添加会话列表
                        ConversationListViewModel.addLine((int)userInfoConsultantNow.getId());
                        UserNManager.getUserNManager().addForMyConsultantsList(userInfoConsultantNow);
                        // Both the entity id string and the consultant id are sent; Long.valueOf
                        // throws NumberFormatException on a non-numeric entity id.
                        viewModel.newConsultantInfoUpload(Long.valueOf(userInfoConsultantNow.getWlEntityId()), userInfoConsultantNow.getId()+"", userInfoConsultantNow.getUid(),userInfoConsultantNow.getMobile(),userInfoConsultantNow.getWlName());
                    }
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(UserInfoConsultant consultant) {
                        // Sends the chosen consultant's entity, the proposed consultant's id and
                        // the chosen id. The update below runs on every emission of the returned
                        // LiveData.
                        LiveData<Boolean> ok = cardViewModel.confirmNewConsultant(Long.valueOf(consultant.getWlEntityId()),replacement.getId(), consultant.getId());
                        ok.observe((LifecycleOwner)context,data->updateConsultantsInfoForThisStore(oldUserInfoConsultant, context, consultant, cardViewModel, data));
                    }

                }).show();
    }

    private void chooseNew(Context context, CardViewModel cardViewModel, String entityId, String storeId, UserInfoConsultant oldUserInfoConsultant, UserInfoConsultant userInfoConsultantNow){
            LogUtils.i("brandId "+entityId);
            // Each emission of the store list builds and shows a fresh replacement chooser.
            cardViewModel.getConsultantsAtStore(entityId, storeId).observe((LifecycleOwner) context, new Observer<List<UserInfoConsultant>>() {
                @Override
                public void onChanged(List<UserInfoConsultant> data) {
                        showReplacementChooser(oldUserInfoConsultant,userInfoConsultantNow, context, cardViewModel , data);
                }
            });
    }

    private void showChangeConsultantDialog(Context context, CardViewModel cardViewModel, String storeId, UserInfoConsultant oldUserInfoConsultant, String entityId, UserInfoConsultant userInfoConsultantNow){
        CLog.i("拿到新的顾问信息了");
        // The tip is a string resource formatted with the store entity name and the consultant
        // name. The first button accepts the proposed consultant; the second calls onCancel, which
        // asks for another.
        DialogUtils.confirmCancelDialog2(context, "", String.format(context.getResources().getString(R.string.base_change_consultant_tip), userInfoConsultantNow.getWlEntityName(),userInfoConsultantNow.getWlName()), "好的", "再换一个", new ConfirmCancelDialog.OnListener2() {
            private void updateConsultantsInfoForThisStore(UserInfoConsultant target, Context context, UserInfoConsultant userInfoConsultantNow, CardViewModel viewModel, Boolean data){
                //这里要先更新UserNManager数据
                updateTargetInConsultants(target);
                DialogUtils.contentDefineDialog(context, "您的专属顾问已更换为“"+userInfoConsultantNow.getWlName()+"”", new ConfirmCancelDialog.OnListener() {
                    @Override
                    public void onConfirm() {
                        toChat(context, userInfoConsultantNow.getUid(), (int)userInfoConsultantNow.getId());
                    }
                });
                //添加会话列表
                ConversationListViewModel.addLine((int)userInfoConsultantNow.getId());
                UserNManager.getUserNManager().addForMyConsultantsList(userInfoConsultantNow);
                viewModel.newConsultantInfoUpload(Long.valueOf(userInfoConsultantNow.getWlEntityId()), userInfoConsultantNow.getId()+"", userInfoConsultantNow.getUid(),userInfoConsultantNow.getMobile(),userInfoConsultantNow.getWlName());
            }
            @Override
            public void onConfirm() {
                // storeId is parsed as Long here and throws NumberFormatException if it is not
                // numeric.
                LiveData<Boolean> ok = cardViewModel.confirmNewConsultant(Long.valueOf(storeId),userInfoConsultantNow.getId(), userInfoConsultantNow.getId());
                ok.observe((LifecycleOwner)context,data->updateConsultantsInfoForThisStore(oldUserInfoConsultant, context, userInfoConsultantNow, cardViewModel, data));
            }

            @Override
            public void onCancel() {
                CLog.i("取消");
                //选最新数据
               chooseNew(context, cardViewModel, entityId, storeId, oldUserInfoConsultant, userInfoConsultantNow);
            }
        });
    }

    /**
     * 更新本地UserNManager的顾问数据
     */
    private void updateTargetInConsultants(final UserInfoConsultant userInfoConsultantNow){
        // Scans the cached consultant list. Every entry with a matching id is replaced, at its
        // index, by the passed object after its status is set to 3. With no match nothing changes.
        List<UserInfoConsultant> allAtOneStore = UserNManager.getUserNManager().getMyConsultantList();
        for(int i = 0; i<allAtOneStore.size(); i++){
            if(allAtOneStore.get(i).getId()==userInfoConsultantNow.getId()){
                CLog.i("找到此用户了，更新他的状态");
                userInfoConsultantNow.setWlRelStatus(3);
                UserNManager.getUserNManager().updateMyConsultantsList(i,userInfoConsultantNow);
            }
        }
    }

    @Override
    public void findMyConsultant(Context context, String entityId) {

        ConsultantViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(ConsultantViewModel.class);
        viewModel.getMyConsultantAtStore(UserNManager.getUserNManager().getUserId(), entityId).observe((LifecycleOwner)context, new Observer<UserInfoConsultant>() {
            @Override
            public void onChanged(UserInfoConsultant userInfoConsultant) {
                // A null lookup is stored as a placeholder with id -1, so the store still gets an
                // entry.
                if(userInfoConsultant==null){
                    userInfoConsultant = new UserInfoConsultant();
                    userInfoConsultant.setId(-1L);
                }
                UserNManager.getUserNManager().addConsultantAtStore(entityId, userInfoConsultant);
            }
        });
    }

    @Override
    public void chatWith(Context context, String uid, int consultantId) {
        // consultantId is used as the conversation line id.
        toChat(context, uid, consultantId);
    }

    @Override
    public void chooseConsultant(Context context, String brandId, String storeId) {
        // Scoped to the context, so this is the same CardViewModel instance the other flows get
        // for that owner.
        CardViewModel cardViewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(CardViewModel.class);
        //获取所有专属顾问
        cardViewModel.getConsultantsAtStore(brandId, storeId).observe((LifecycleOwner) context, new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> data) {
                showConsultantChooser(context, data);
            }
        });
    }

    @Override
    public MutableLiveData<List<UserInfoConsultant>> findAllConsultant(Context context) {
        // A new relay is made per call, but consultantsList is shared. With the same owner,
        // ChatPreLoadingService's consultant fetch also feeds this relay, and every call adds one
        // more observer.
        MutableLiveData<List<UserInfoConsultant>> data = new MutableLiveData<>();
        ConsultantViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(ConsultantViewModel.class);
        viewModel.getConsultantsList(UserNManager.getUserNManager().getUserId());
        viewModel.consultantsList.observe((LifecycleOwner)context, new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> userInfoConsultants) {
                    data.postValue(userInfoConsultants);
            }
        });
        return data;
    }

    @Override
    public void chooseNewConsultant(Context context, String brandId, String storeId) {
        LogUtils.i("brandId "+brandId);
        // The old consultant is read from the cache before the fetch, so the dialogs compare
        // against the value held at call time.
        UserInfoConsultant oldUserInfoConsultant = UserNManager.getUserNManager().getConsultantAtStore(storeId);
        CardViewModel cardViewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(CardViewModel.class);
        //获取新的专属顾问
        cardViewModel.getMyNewConsultant(Long.valueOf(storeId)).observe((LifecycleOwner) context, new Observer<UserInfoConsultant>() {
            @Override
            public void onChanged(UserInfoConsultant userInfoConsultantNow) {
                    //弹窗确认
                    showChangeConsultantDialog(context, cardViewModel, storeId, oldUserInfoConsultant, brandId, userInfoConsultantNow);
            }
        });
    }

    @Override
    public void init(Context context) {

    }
}
