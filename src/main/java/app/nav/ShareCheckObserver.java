/*
 * Acts on the Boolean result of a share check for a shared page. True asks MainViewModel for the
 * org's domain and feeds it to a LinkNavObserver bound to owner's lifecycle; false shows the
 * share_forbidden toast and calls openOrgMerge with org.
 */
package app.nav;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.viewmodel.main.MainViewModel;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;

import androidx.fragment.app.FragmentActivity;

public class ShareCheckObserver implements Observer {
  public ShareCheckObserver(FragmentActivity owner, NavPageBean navPage, OrgParam org, String shareTitle) {
    this.owner = owner;
    this.navPage = navPage;
    this.org = org;
    this.shareTitle = shareTitle;
  }
  public final FragmentActivity owner;
  public final NavPageBean navPage;
  public final OrgParam org;
  public final String shareTitle;

  @Override
  public void onChanged(Object data) {
    // data must be a non-null Boolean, since unboxing null throws NullPointerException.
    if ((boolean) data) {
        MainViewModel.getInstance(owner).getOrgDomain2(navPage.getOrgId()).observe(owner,
              new LinkNavObserver(org,navPage,shareTitle,owner));
    } else {
      ToastUtils.showShort(R.string.share_forbidden);
      AppUtils.openOrgMerge(org);
    }
  }
}
