/*
 * Handles the adviser lookup that ChatServiceImpl.startChat starts: it first closes the loading
 * dialog kept in the static CommonUtils.sharedHelper slot, then picks how to reach a consultant.
 * Business type 1 with an exclusive adviser opens a private chat at once through the owner.
 * Otherwise a non-null adviser list is shown in a bottom-aligned picker dialog. A null result or a
 * missing list shows an OK dialog saying the store has no consultant.
 */
package app.chat.service;

import app.shop.sku.ChooseConsultantDialog;
import app.shop.web.CommonUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.chat.AdviserBean;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

import java.util.List;

public final class AdviserObserver implements Observer {
  public final ChatServiceImpl owner;
  public final Context context;
  public final String title;

  public AdviserObserver(ChatServiceImpl owner, Context context, String title) {
    this.owner = owner;
    this.context = context;
    this.title = title;
  }

  @Override public final void onChanged(Object o) {
    AdviserBean bean = (AdviserBean) o;
    // The dialog is closed whether a result arrived or not; a null or already hidden dialog is
    // skipped.
    Dialog loadingDialog = CommonUtils.sharedHelper;
    if (loadingDialog != null && loadingDialog.isShowing()) {
      CommonUtils.sharedHelper.dismiss();
    }
    if (bean != null) {
      // 类型 1：门店有专属顾问
      if (1 == bean.getBusinessType() && bean.getExclusiveAdviser() != null) {
        owner.startConsultant(context, bean.getExclusiveAdviser());
      } else if (bean.getAdviserList() != null) {
        List<NewConsultantInfo> list = bean.getAdviserList();
        ChooseConsultantDialog mChooseConsultantDialog = new ChooseConsultantDialog(context, list, true, title);
        mChooseConsultantDialog.setGravity(Gravity.BOTTOM);
        // A pick from the list is reported to a listener bound to the same owner and context.
        mChooseConsultantDialog.listener = new ConsultantPickListener(owner, context);
        mChooseConsultantDialog.show();
      } else {
        CommonUtils.showOkDialog(context, "此门店没有顾问", NoOpCallback.INSTANCE, false);
      }
    } else {
      CommonUtils.showOkDialog(context, "此门店没有顾问", NoOpCallback.INSTANCE, false);
    }
  }
}
