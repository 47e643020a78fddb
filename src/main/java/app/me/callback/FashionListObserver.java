/*
 * Turns one page of content from the server into adapter data for the content list. Every item is
 * stamped with the org domain and org id of the activity's ipDomainBean. The page size then
 * decides the load state passed on with the items.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.activity.MyFashionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 列表数据回调
 */
public final class FashionListObserver implements Observer {
    
    public final MyFashionActivity activity;
    
    public FashionListObserver(MyFashionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object result) {
        final PageRecordList datarResult = (PageRecordList) result;
        if (null == datarResult.getRecordList()) {
            datarResult.setRecordList(new ArrayList<>());
        }
        final List<NoveltyListBean> list = datarResult.getRecordList();
        if (list.size() > 0) {
            for (NoveltyListBean noveltyListBean : list) {
                noveltyListBean.setHost(PrivateDomainListBean.toList(activity.ipDomainBean.getPrivateDomain()).getOrgDomain());
                noveltyListBean.setOrgId(String.valueOf(activity.ipDomainBean.getOrgId()));
            }
        }
        ArrayList<Object> data = new ArrayList<Object>();
        data.addAll(list);
        int loadState = 1;
        // A page of 1 to 9 items gives state 0, while an empty page or one of 10 or more gives
        // state 1; e.g. 4 items give 0 and 10 give 1.
        if (list.size() > 0 && list.size() < 10) {
            loadState = 0;
        }
        activity.setAdapterDataWithState(data, loadState);
    }
}
