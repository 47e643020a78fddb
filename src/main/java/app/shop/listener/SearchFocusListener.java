/*
 * Reacts to focus changes on the search field by logging the new focus flag after the "isFocus "
 * prefix, and by passing the current input text to AppUtils.isValidName.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_shop.activity.ShopSearchActivity;

import app.attrs.AppUtils;
import app.util.CommonHelper;
import com.garrario.module_publish.widget.dragtoplayout.Logger;

public final class SearchFocusListener implements View.OnFocusChangeListener {
  public final ShopSearchActivity activity;

  public SearchFocusListener(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean isFocus) {
    Logger.log(CommonHelper.joinBoolean("isFocus ", isFocus));
    AppUtils.isValidName(activity.getInputText());
  }
}
