/*
 * Turns a tap on a member-card row's child view into a shop context. The tapped CardListBean's
 * fields are copied into a new ShopParam, which is set as ShopParamHelper's current param and
 * saved on an RxJava io thread. The shop domain is stored next, and only then does the view id
 * choose between opening the shop home and opening the card detail.
 */
package app.shop.listener;

import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.CardListActivity;
import com.garrario.module_shop.entity.card.CardListBean;

import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CardListChildClickListener implements OnItemChildClickListener {
  public final CardListActivity activity;

  public CardListChildClickListener(CardListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    CardListBean bean = (CardListBean) adapter.getData().get(position);
    ShopParam param = new ShopParam();
    param.setOrgId(bean.getOrgId());
    param.setCardBackgroud(bean.getCardBackgroud());
    param.setBrandId(bean.getBrandId());
    param.setStoreId(String.valueOf(bean.getStoreId()));
    param.setPrivateDomainJson(bean.getPrivateDomainJson());
    ShopParamHelper.currentShopParam = param;
    // subscribe() registers no callbacks, so saving runs in the background and the tap never waits
    // for it or sees its outcome.
    new io.reactivex.internal.operators.observable.ObservableCreate<>(new app.shop.web.ShopParamSaver(param)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    AppUtils.saveShopDomain(bean.getShopDomain());
    if (view.getId() == R.id.tv_enter_shop) {
      AppUtils.startShopHome(param);
    } else if (view.getId() == R.id.layout_card) {
      AppUtils.startCardDetail(param, 2);
    }
  }
}
