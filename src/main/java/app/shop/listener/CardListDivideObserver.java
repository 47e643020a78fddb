/*
 * Fills the card list for one divide once its page of member cards arrives. A non-empty page is
 * appended to activity.items after the divide header, and each record is stamped with the divide's
 * shop domain, org id and private-domain JSON, so a later child-view tap can build its ShopParam
 * from the record alone.
 */
package app.shop.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.activity.CardListActivity;
import com.garrario.module_shop.entity.card.CardListBean;

import java.util.List;

public final class CardListDivideObserver implements Observer {
  public final CardListActivity activity;
  public final UserFootPrintInfo.DivideBean divideBean;

  public CardListDivideObserver(CardListActivity activity, UserFootPrintInfo.DivideBean divideBean) {
    this.activity = activity;
    this.divideBean = divideBean;
  }

  @Override
  public final void onChanged(Object t) {
    PageRecordList list = (PageRecordList) t;
    if (list != null && list.getRecordList() != null && list.getRecordList().size() > 0) {
      activity.items.add(divideBean);
      activity.items.addAll(list.getRecordList());
      for (CardListBean bean : (List<CardListBean>) list.getRecordList()) {
        bean.setShopDomain(PrivateDomainListBean.toList(divideBean.getPrivateDomain()).getShopDomain());
        bean.setOrgId(String.valueOf(divideBean.getOrgId()));
        bean.setPrivateDomainJson(divideBean.getPrivateDomain());
      }
    }
    // Runs even for a null or empty page, so the adapter is refreshed with whatever items already
    // holds.
    activity.setAdapterData(activity.items);
  }
}
