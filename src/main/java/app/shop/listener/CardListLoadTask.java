/*
 * Loads one page of member cards for a single divide and hands the result to
 * CardListDivideObserver. run() builds paging parameters from the activity's loadState, adds the
 * session user id and the divide's org id, and calls the card-list endpoint under the divide's own
 * shop domain. CardListObserver pushes the response into a fresh MutableLiveData, which is then
 * observed for the activity's lifecycle.
 */
package app.shop.listener;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_shop.activity.CardListActivity;

import java.util.HashMap;

import app.org.UserSession;
import app.shop.observer.AdviserViewModel;
import app.shop.observer.CardListObserver;
import app.shop.request.ShopRepository;
import app.util.CommonHelper;
import io.reactivex.Flowable;

public class CardListLoadTask implements Runnable {
  public final CardListActivity holder;
  public final UserFootPrintInfo.DivideBean divideBean;

  public CardListLoadTask(CardListActivity holder, UserFootPrintInfo.DivideBean divideBean) {
    this.holder = holder;
    this.divideBean = divideBean;
  }

  @Override
  public void run() {
    CardListActivity activity = holder;
    AdviserViewModel viewModel = activity.viewModel;
    String shopDomain = PrivateDomainListBean.toList(divideBean.getPrivateDomain()).getShopDomain();
    String orgId = String.valueOf(divideBean.getOrgId());
    int pageIndex = activity.loadState;
    // A new LiveData per run keeps each divide's response tied to the observer created for that
    // same divide.
    MutableLiveData data = new MutableLiveData<>();
    ShopRepository repository = viewModel.repository;
    HashMap map = repository.buildPageParams(pageIndex);
    map.put("userId", UserSession.instance.userId);
    map.put("orgId", orgId);
    Flowable source = CommonHelper.applySchedulers(repository.shopApi.getMemberCards(shopDomain + "/yzn/mallplus/app/v2/memberCard/getMemberCardListByPage",
            map));
    CardListObserver observer = new CardListObserver(viewModel, data);
    source.subscribe(observer);
    viewModel.addDisposable(observer);
    data.observe(activity, new CardListDivideObserver(activity, divideBean));
  }
}
