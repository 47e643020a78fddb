/*
 * Preloads chat data for the current user. preLoad() asks a ConsultantViewModel for the user's
 * identity tag, relays it through a new MutableLiveData, and branches on it to fetch customer
 * lists, consultant lists and the user's own consultant record. Each result is cached in the
 * UserNManager singleton, and lines are added through ConversationListViewModel before
 * UnReadAppViewModel reloads unread status. init must run first: the stored context is cast to
 * both ViewModelStoreOwner and LifecycleOwner, so it has to be something like an Activity. The
 * three-argument preLoad uses only its own context argument.
 */
package com.pribevel.yunzhiniao.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.conversationlist.UnReadAppViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IChatPreLoadingService;
import com.garrario.module_shop.vm.CardViewModel;

import java.util.List;

@Route(path = "/Chat/pre_loading_service")
public class ChatPreLoadingService implements IChatPreLoadingService {

    /**
     * Set by init and used as the lifecycle owner for every observer in this class except
     * getConsultantsAtStore, which uses the context passed to it.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void preLoad(Context context, String entityId, String storeId) {
        getConsultantsAtStore(context, entityId, storeId);
    }

    private void loadByIdentity(ConsultantViewModel consultantViewModel, String meUid, Integer data){
        // The tag is stored before the switch, so UserNManager holds it even for unknown values.
        // Switching on the Integer unboxes it, so a null tag throws NullPointerException.
        UserNManager.getUserNManager().setIdentityTag(data);
        switch (data){
            case 1:
                LogUtils.i("本人身份为顾问");
                getCustomersList(consultantViewModel, meUid);
                break;
            case 2:
                LogUtils.i("本人身份为顾客");
                getConsultantsList(consultantViewModel, meUid);
                UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
                // Returns early, so a customer-only user never reaches getConsultantInfo. Only
                // tags 1 and 3 reach it.
                return;
            case 3:
                LogUtils.i("既是顾问，又是客户");
                // Tag 3 runs both list fetches, then falls through to getConsultantInfo below.
                getCustomersList(consultantViewModel, meUid);
                getConsultantsList(consultantViewModel, meUid);
                break;
            default:
                LogUtils.i("不是顾问，不是顾客");
                // Any other tag, for example 0, only reloads unread status.
                UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
                return;
        }
        getConsultantInfo(consultantViewModel, meUid);
    }

    public MutableLiveData<Integer> isMeConsultant(ConsultantViewModel consultantViewModel, String meUid){
        // A new relay is made on each call, but identityTag belongs to the ViewModel scoped to the
        // context. Each call therefore adds one more observer to the same source.
        MutableLiveData<Integer> data = new MutableLiveData<>();
        consultantViewModel.isMeConsultant(meUid);
        consultantViewModel.identityTag.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer identityTag) {
                // postValue delivers the value on the main thread, so the relay can be fed from
                // any thread.
                data.postValue(identityTag);
            }
        });
        return data;
    }


    /**
     * 获取此门店的所有专属顾问
     * storeId 门店id*/
    public void getConsultantsAtStore(Context context, String entityId, String storeId) {
        LogUtils.i("brandId "+entityId);
        // ViewModelProvider returns the same CardViewModel for the same owner, so repeated calls
        // share one instance.
        CardViewModel cardViewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(CardViewModel.class);
        cardViewModel.getConsultantsAtStore(entityId, storeId).observe((LifecycleOwner) context, new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> data) {
                LogUtils.i("旗舰店的所有专属顾问 "+data.size());
                // An empty store list triggers no reload.
                if(data.size()>0){
                    UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
                }
            }
        });
    }

    /**
     * uid
     * */
    public void getConsultantInfo(ConsultantViewModel viewModel, String uid){
        viewModel.getConsultantInfo(uid);
        // The load is started first and the shared userInfoConsultant field is observed
        // afterwards. Every later emission caches the record again and adds its line again.
        viewModel.userInfoConsultant.observe((LifecycleOwner)context, new Observer<UserInfoConsultant>() {
            @Override
            public void onChanged(UserInfoConsultant userInfoConsultants) {
                    LogUtils.i("缓存我的顾问信息 "+userInfoConsultants.getWlEntityPortrait());
                    UserNManager.getUserNManager().setMyConsultantInfo(userInfoConsultants);
                    // The long id is narrowed to int to serve as the conversation line id.
                    ConversationListViewModel.addLine((int)userInfoConsultants.getId());
                    UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
            }
        });
    }

    /**
     * 获取本人顾客列表 顾问有
     * uid
     * */
    public void getCustomersList(ConsultantViewModel viewModel, String uid){
        viewModel.getCustomersList(uid);
        viewModel.customersList.observe((LifecycleOwner)context, new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> userInfoCustomers) {
                // An empty list leaves whatever list is already cached in UserNManager.
                if(userInfoCustomers.size()>0){
                    LogUtils.i("缓存我的顾客列表");
                    UserNManager.getUserNManager().setMyCustomersList(userInfoCustomers);
                }
            }
        });
    }

    /**
     * 获取本人顾问列表
     * uid
     * */
    public void getConsultantsList(ConsultantViewModel viewModel, String uid){
        viewModel.getConsultantsList(uid);
        viewModel.consultantsList.observe((LifecycleOwner)context, new Observer<List<UserInfoConsultant>>() {
            @Override
            public void onChanged(List<UserInfoConsultant> data) {
                if(data.size()>0){
                    LogUtils.i("缓存我的顾问列表");
                    UserNManager.getUserNManager().setMyConsultantsList(data);
                    ConversationListViewModel.addLines(data);
                    UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
                }else {
                    // When the server list is empty, lines are restored from local storage and the
                    // manager's current consultant list is registered instead.
                    UserNManager.getUserNManager().addLineFromLocal();
                    ConversationListViewModel.addLines(UserNManager.getUserNManager().getMyConsultantList());
                }
            }
        });
    }

    @Override
    public void preLoad(){
        ConsultantViewModel consultantViewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(ConsultantViewModel.class);
        final String meUid = UserNManager.getUserNManager().getUserId();
        // The lambda captures the view model and uid, so the identity-based loading runs again on
        // every identity tag the relay emits.
        isMeConsultant(consultantViewModel, meUid).observe((LifecycleOwner)context,data -> loadByIdentity(consultantViewModel, meUid, data));
    }
}
