/*
 * Clears the search history on confirm: it hides the clear button, removes the record views and
 * blanks the stored history.
 */
package app.shop.listener;

import android.text.TextUtils;
import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.activity.ShopSearchActivity;

import app.dialog.ConfirmListener;
import app.util.CommonHelper;
import com.blankj.utilcode.util.SPUtils;

public final class SearchClearListener implements ConfirmListener {
  public final ShopSearchActivity activity;

  public SearchClearListener(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    activity.findViewById(R.id.imageButton_clear).setVisibility(View.GONE);
    activity.searchRecordsView.removeAllViews();
    // The key is "search_records" plus the root org id, or nothing when that id is empty, so a
    // root org id of 7 uses "search_records7".
    SPUtils.getInstance().put(CommonHelper.stringToBuilder("search_records").append(TextUtils.isEmpty(activity.shopParam.getRootOrgId()) ? "" : activity.shopParam.getRootOrgId()).toString(), "");
  }
}
