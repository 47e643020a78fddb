/*
 * Drives a paged brand search for a fragment. search writes the keyword, the page number and the
 * type filters into the shared PostParam, then calls loadRecords, which queries the view model and
 * either replaces or appends rows in the adapter. Between calls, noMoreData, searchList and
 * hideEmpty carry state from the last response, and pendingReset decides whether the next search
 * drops the type filters. postParam, repository and adapter must be assigned before search or
 * loadRecords runs, because neither method checks them. After each response the brand logo data is
 * observed and handed to BrandHeaderObserver2.
 */
package app.enterprise.join;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.entity.enterprise.PostParam;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.LogUtils;
import app.home.brand.BrandSearchFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;

public class BrandFragmentPresenter {
    public final BrandSearchFragment view;
    public BrandEnterpriseViewModel repository;
    public int brandType;
    /**
     * String form of the industry filter. It starts as "-1", and updateBizType stores null in
     * place of any id below 1.
     */
    public String bizType = "-1";
    public SearchItemList searchList;
    public PostParam postParam;
    /**
     * Set by each response: true when the page came back null or empty, false otherwise.
     * checkEmpty treats true as an empty page.
     */
    public boolean noMoreData;
    public BooleanCallback headerHolder;
    /**
     * search copies this into hideEmpty. BrandSearchObserver sets it back to false after running
     * its own search.
     */
    public boolean pendingReset = false;
    public boolean hideEmpty;

    public BrandFragmentPresenter(BrandSearchFragment view) {
        this.view = view;
    }

    /**
     * Sends an empty picture path under the same event key that BrandHeaderObserver2 uses for a
     * real head picture path.
     */
    public static void clearHeadPicture(BrandFragmentPresenter presenter) {
        presenter.view.postEvent("EVENT_KEY_UPDATE_HEAD_PIC", "");
    }

    /**
     * 空页状态判断。
     */
    public boolean checkEmpty() {
        // Counts as empty when the last page came back empty, when no list has been loaded yet, or
        // when the loaded list has no records. In that case false is posted on the NO_CONTENT bus
        // channel before returning.
        boolean empty = noMoreData || searchList == null || ViewBackgroundHelper.isEmpty(searchList.getRecordList());
        if (empty) LiveEventBus.get("NO_CONTENT").post(false);
        return empty;
    }

    public final void loadRecords() {
        repository.searchBrands(this.postParam).observe(view, list -> {
            // A null or empty response sets noMoreData. The empty view is shown only for page 1,
            // so a later page that returns nothing leaves the rows already loaded in place.
            if (list == null || list.getRecordList() == null || list.getRecordList().isEmpty()) {
                noMoreData = true;
                if (1 == this.postParam.getPageIndex()) view.onEmpty();
                LogUtils.log(3, "BrandFrgPresenter", this.postParam.toString());
                LogUtils.log(3, "BrandFrgPresenter", "品牌列表为空");
            } else {
                noMoreData = false;
                this.searchList = list;
                view.showContent();
                List<SearchItemBean> records = list.getRecordList();
                if (hideEmpty) {
                    // Leave out the placeholder entries with id -1
                    List<SearchItemBean> filtered = new ArrayList<>();
                    // Filtering copies into a new list, so the response's own record list keeps
                    // its placeholders. If every record is a placeholder, records ends up empty.
                    int size = records.size();
                    for (int index = 0; index < size; index++) {
                        SearchItemBean bean = records.get(index);
                        if (-1L != bean.getId()) {
                            filtered.add(bean);
                        }
                    }
                    records = filtered;
                }
                // Page 1 replaces the adapter's contents and any other page appends. For example,
                // page 2 with 10 records after 10 shown gives 20 rows.
                if (1 == this.postParam.getPageIndex()) adapter.setList(records);
                else adapter.addData(records);
                // This is decided after filtering, so a page made only of placeholders still shows
                // the empty view even though showContent already ran above.
                if (records.isEmpty()) view.onEmpty();
                else view.showContent();
                // The response marks more pages with hasMore equal to 1. Any other value counts as
                // the last page.
                boolean hasMore = 1 == list.getHasMore();
                // The footer is built only once, on the first last-page response. After that it
                // exists and is only shown or hidden here, so a later response that has more pages
                // hides it again.
                if (!hasMore || view.noMoreView != null) {
                    if (view.noMoreView == null) {
                        view.noMoreView = new LinearLayout(view.getContext());
                        TextView textView = new TextView(view.getContext());
                        textView.setText(R.string.home_no_more_data);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(50.0F));
                        params.topMargin = DisplayUtils.dpToPx(10.0F);
                        view.noMoreView.setGravity(Gravity.CENTER);
                        view.noMoreView.addView(textView, params);
                    }
                    view.noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);
                }
            }
            // A new observer on the logo data is registered, with the fragment as lifecycle owner,
            // on every response, including empty ones.
            repository.getBrandLogo().observe(view, new BrandHeaderObserver2(this));
        });
    }

    public void search(String s) {
        // hideEmpty takes the pendingReset value here and keeps it for the loadRecords callback,
        // which reads it to drop placeholder entries.
        hideEmpty = pendingReset;
        postParam.setKeyword(s);
        postParam.setPageIndex(1);
        // With hideEmpty set, both type filters are cleared to null. Otherwise brandType is sent
        // as a string and bizType as updateBizType last stored it.
        if (hideEmpty) {
            postParam.setBizType(null);
            postParam.setBrandType(null);
        } else {
            postParam.setBrandType(String.valueOf(brandType));
            postParam.setBizType(bizType);
        }
        loadRecords();
    }

    public BaseQuickAdapter<SearchItemBean, BaseViewHolder> adapter;

    public void updateBizType(String s) {
        // Integer.valueOf throws NumberFormatException for text that is not a number. Ids below 1,
        // such as "0" or "-1", become null so that no industry filter is sent.
        int typeId = Integer.valueOf(s);
        if (typeId < 1) s=null;
        this.bizType = s;
        postParam.setBizType(s);
    }

}
