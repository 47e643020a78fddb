/*
 * Turns a page of hot videos from the server into a LivePageList for HotVideoListViewModel. It
 * works out the page count, drops videos the user marked as disliked, and publishes the page
 * through the view model's hotVideoPage LiveData, creating that LiveData on first use.
 */
package app.live.room;

import app.net.subscriber.BaseSubscriber;
import app.offline.DislikeRepository;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_live.entity.HotVideoBean;

import java.util.ArrayList;
import java.util.List;

public class HotVideoListCallback extends BaseSubscriber<PageRecordList<HotVideoBean>> {

    public final HotVideoListViewModel viewModel;

    public HotVideoListCallback(HotVideoListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onData(PageRecordList<HotVideoBean> recordList) {
        List<HotVideoBean> filterList = new ArrayList<>();
        LivePageList<HotVideoBean> page = new LivePageList<>();
        // Ceiling division: total 25 with page size 10 gives 2, and the remainder 5 raises it to
        // 3.
        int totalPage = recordList.getTotal() / recordList.getPageSize();
        if (recordList.getTotal() % recordList.getPageSize() != 0) {
            totalPage++;
        }
        page.setTotalPage(totalPage);
        if (recordList.getRecordList() != null) {
            for (HotVideoBean data : recordList.getRecordList()) {
                if (!DislikeRepository.hasDislike("live_hot_vide", data.getId())) {
                    filterList.add(data);
                }
            }
            // When records are present, the server's own page count replaces the computed one.
            page.setTotalPage(recordList.getTotalPage());
        }
        // An absent record list still produces a page, with an empty list, so observers get an
        // update.
        page.setList(filterList);
        // hotVideoPage starts null in the view model, so the first response creates it; observers
        // can only attach after that.
        if (viewModel.hotVideoPage == null) {
            viewModel.hotVideoPage = new MutableLiveData<>();
        }
        viewModel.hotVideoPage.setValue(page);
    }

}
