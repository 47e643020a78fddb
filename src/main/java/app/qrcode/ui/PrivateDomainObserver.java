/*
 * Takes a shop's private-domain JSON and keeps both the raw string and the shop domain parsed from
 * it on the ShopParam. It saves that domain through AppUtils, passes the ShopParam to
 * AppUtils.openShopMerge and then finishes the scanning activity.
 */
package app.qrcode.ui;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;

public class PrivateDomainObserver implements Observer {
  public final ScanQRCodeActivity host;
  public final ShopParam shopParam;

  public PrivateDomainObserver(ScanQRCodeActivity host, ShopParam shopParam) {
    this.host = host;
    this.shopParam = shopParam;
  }

  @Override public void onChanged(Object o) {
    // 商家配置的独立域名。
    String domain = (String) o;
    shopParam.setPrivateDomainJson(domain);
    PrivateDomainListBean bean = PrivateDomainListBean.toList(domain);
    shopParam.setShopPrivateDomain(bean.getShopDomain());
    AppUtils.putShopDomain(shopParam.getShopPrivateDomain());
    // The domain is saved before the shop is opened, so openShopMerge sees the updated ShopParam.
    AppUtils.openShopMerge(shopParam);
    host.finish();
  }
}
