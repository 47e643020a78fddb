/*
 * Starts consultant chats. startConsultant opens a private chat using the consultant's user id and
 * name. startChat shows a cancelable loading dialog and publishes it in CommonUtils.sharedHelper.
 * It then asks AdviserViewModel for the adviser of a business and customer and hands the result to
 * an AdviserObserver, which dismisses that same dialog.
 */
package app.chat.service;

import app.shop.observer.AdviserViewModel;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garrario.module_base.entity.chat.NewConsultantInfo;
import com.garrario.module_base.interfaces.service.IChatService;

import io.rong.imkit.RongIM;

/**
 * 会话实例请求，管理以及创建
 */
// Route /Chat/shareService belongs to the fullest copy, com.pribevel.yunzhiniao.service.RouterChatService.
public abstract class ChatServiceImpl implements IChatService {

  @Override public void init(Context context) {}

  @Override public void startConsultant(Context context, NewConsultantInfo consultantInfo) {
    RongIM.getInstance()
        .startPrivateChat(context, consultantInfo.getUserId(), consultantInfo.getUserName());
  }

  @Override
  public void startChat(Context context,String businessType, String businessId, String customId, String title) {
    Context mContext = DisplayUtils.appContext;
    MiniLoadingDialog mLoadingDialog = new MiniLoadingDialog(context);
    CommonUtils.sharedHelper = mLoadingDialog;
    mLoadingDialog.setCancelable(true);
    mLoadingDialog.show();
    // The context must be both a ViewModelStoreOwner and a LifecycleOwner, or the casts here and
    // on the next line throw; the observer lives as long as that lifecycle.
    AdviserViewModel model = new ViewModelProvider((ViewModelStoreOwner) context).get(AdviserViewModel.class);
    model.getAdviser(businessId, customId).observe((LifecycleOwner) context, new AdviserObserver(this,context,title));
  }


}
