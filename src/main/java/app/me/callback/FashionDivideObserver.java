/*
 * Handles one group's page of content for the grouped list screen, with one observer per division.
 * It caps the page at three items and flags the group to show its right arrow when more came back.
 * The group header is added only if the page has items. Each item is stamped with the group's org
 * domain and id, then the items are appended to the shared dataList and the adapter is refreshed.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.activity.MyFashionListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 分组列表数据回调
 */
public final class FashionDivideObserver implements Observer {
    
    public final MyFashionListActivity activity;
    public final UserFootPrintInfo.DivideBean divideBean;
    
    public FashionDivideObserver(MyFashionListActivity activity, UserFootPrintInfo.DivideBean divideBean) {
        this.activity = activity;
        this.divideBean = divideBean;
    }
    
    @Override
    public final void onChanged(Object object) {
        final UserFootPrintInfo.DivideBean info = this.divideBean;
        final PageRecordList pageRecord = (PageRecordList) object;
        // A null record list becomes empty, so the header is skipped and nothing is appended.
        if (pageRecord.getRecordList() == null) {
            pageRecord.setRecordList(new ArrayList<>());
        }
        
        // E.g. five records are cut to the first three and showRight becomes true; exactly three
        // are kept as is and showRight is false.
        if (pageRecord.getRecordList().size() > 3) {
            pageRecord.setRecordList(pageRecord.getRecordList().subList(0, 3));
            info.setShowRight(true);
        } else {
            info.setShowRight(false);
        }
        if (!pageRecord.getRecordList().isEmpty()) {
            activity.dataList.add(info);
        }
        
        final List<NoveltyListBean> list = pageRecord.getRecordList();
        
        for (NoveltyListBean noveltyListBean : list) {
            noveltyListBean.setHost(PrivateDomainListBean.toList(info.getPrivateDomain()).getOrgDomain());
            noveltyListBean.setOrgId(String.valueOf(info.getOrgId()));
        }
        
        activity.dataList.addAll(list);
        activity.setAdapterData(activity.dataList);
    }
}
