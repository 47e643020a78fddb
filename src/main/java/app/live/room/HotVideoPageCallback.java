/*
 * Handles a page of hot videos for HotVideoViewModel: it computes the page count by ceiling
 * division, filters out videos recorded as disliked under the hot video key, and posts the page to
 * the view model, creating its LiveData when still null. Pull mode and the base view model go to
 * BaseSubscriber.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import app.offline.DislikeRepository;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_live.entity.HotVideoBean;

import java.util.ArrayList;
import java.util.List;

public class HotVideoPageCallback extends BaseSubscriber<PageRecordList<HotVideoBean>> {

    public final HotVideoViewModel viewModel;

    public HotVideoPageCallback(HotVideoViewModel viewModel, int pullMode, BaseViewModel baseViewModel) {
        super(pullMode, baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(PageRecordList<HotVideoBean> hotVideoPage) {
        LivePageList<HotVideoBean> pageList = new LivePageList<>();
        // Example: total 20 with page size 10 gives exactly 2; total 21 leaves remainder 1 and
        // becomes 3.
        int totalPage = hotVideoPage.getTotal() / hotVideoPage.getPageSize();
        if (hotVideoPage.getTotal() % hotVideoPage.getPageSize() != 0) {
            totalPage++;
        }
        pageList.setTotalPage(totalPage);
        List<HotVideoBean> filterList = new ArrayList<>();
        if (hotVideoPage.getRecordList() != null) {
            for (HotVideoBean liveData : hotVideoPage.getRecordList()) {
                if (!DislikeRepository.hasDislike("live_hot_vide", liveData.getId())) {
                    filterList.add(liveData);
                }
            }
            // With a record list present, the server's total page count overrides the computed
            // value.
            pageList.setTotalPage(hotVideoPage.getTotalPage());
        }
        // A missing record list still yields a page with an empty list, so observers are updated.
        pageList.setList(filterList);
        if (viewModel.hotVideoPage == null) {
            viewModel.hotVideoPage = new MutableLiveData<>();
        }
        viewModel.hotVideoPage.setValue(pageList);
    }

}
