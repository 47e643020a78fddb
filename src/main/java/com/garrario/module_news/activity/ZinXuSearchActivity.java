/*
 * Searches news items by keyword and shows the results as a list of mixed item types. Typing is
 * debounced by 500 ms, and each settled non-empty text starts a search. The keyboard search action
 * starts one at once with the trimmed text, and empty text clears the list. Each search builds a
 * request map and asks the view model for a LiveData. Every emission is flattened into display
 * objects whose classes select the binders registered in addItemBinder. The text-change
 * subscription is kept in a field and disposed in onDestroy.
 */
package com.garrario.module_news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.adapter.SpaceItemBinder;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltySearchItemBinder;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.news.ZiXuListBean;
import com.garrario.module_news.R;
import com.garrario.module_news.adapter.binder.ZiXuGridItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuSingleItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuTextImgSearchItemBean;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.garrario.module_news.vm.ZiXuViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/news/Search")
public class ZinXuSearchActivity extends BaseListBinderActivity<ZiXuViewModel> {
    /**
     * Injected by the router because isInjectParam returns true, and sent unchanged as the "type"
     * field of every search request, so it stays null if the caller passes no value.
     */
    @Autowired
    String parameter;
    /**
     * Holds the debounced text-change subscription so onDestroy can stop it; without disposal a
     * pending debounce could still reach the adapter after the activity is gone.
     */
    private Disposable mDisposable;

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_search_title;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        findViewById(R.id.imageButton_back).setOnClickListener(this::onBackClicked);
        setEnable(false, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EditText etSearch = findViewById(R.id.edit_search);
        etSearch.setHint("输入资讯关键字");
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(etSearch, v, actionId, event));
        // RxBinding's textChanges also emits the current text on subscribe, so the initially empty
        // field yields one empty value after 500 ms and the list is cleared. Debounce emits on a
        // background scheduler, hence observeOn before the adapter is touched. Text here is not
        // trimmed, so a keyword of only spaces is searched as typed.
        mDisposable = RxTextView.textChanges(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(this::onSearchTextChanged);
    }

    private void onSearchTextChanged(String keyword) throws Exception {
        if (!TextUtils.isEmpty(keyword)) {
            zinXuSearch(keyword);
        } else {
            mAdapter.setList(null);
        }
    }

    /**
     * Handles only the IME search action. An empty trimmed keyword returns false so the editor
     * keeps its default handling, otherwise the search runs. Every other action, and the search
     * action with text, returns true and is consumed.
     */
    private boolean onSearchEditorAction(EditText etSearch, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return false;
            }
            zinXuSearch(keyword);
        }
        return true;
    }

    /**
     * Each call asks the view model for a LiveData and observes it with this activity as lifecycle
     * owner, so results stop arriving once it is destroyed; each emission replaces the whole
     * adapter list.
     */
    private void zinXuSearch(String keyword) {
        mViewModel.getZinXuSearchList(getMap(keyword)).observe(this, this::showSearchResults);
    }

    /**
     * Always asks for the first page of 10 items, since this activity requests no further pages;
     * userId comes from the base class.
     */
    private HashMap<String, Object> getMap(String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("count", 10);
        map.put("type", parameter);
        map.put("value", keyword);
        map.put("userId", getUserId_2());
        return map;
    }

    private void showSearchResults(PageList pageList) {
        mAdapter.setList(getList(pageList.getList()));
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void retryData() {

    }

    /**
     * Each class key must match a type that getList puts in the list: String for spacers,
     * NoveltyListBean and CdzBean for kind 1 entries, and the ZiXu beans for the others.
     */
    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(String.class, new SpaceItemBinder());
        adapter.addItemBinder(NoveltyListBean.class, new NoveltySearchItemBinder(this).setType(1));
        adapter.addItemBinder(CdzBean.class, new CdzItemBinder());
        adapter.addItemBinder(ZiXuSingleItemBean.class, new ZiXuSingleItemBinder());
        adapter.addItemBinder(ZiXuTextImgBean.class, new ZiXuTextImgSearchItemBean());
        adapter.addItemBinder(ZiXuGridImgBean.class, new ZiXuGridItemBinder());
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected boolean isInjectParam() {
        return true;
    }

    /**
     * Maps each server bean to display objects and then a "Space" string. Kind 1 is checked first
     * and gives a novelty card followed by its counters bar. Otherwise video state "2" gives a
     * text-image item. Otherwise, with a non-null image list, no cover and 1 or 2 images gives a
     * single-image item, 3 or more gives a grid, and a cover or an empty image list gives a
     * text-image item. For example, kind 0, state "1", empty cover and 4 images yields a grid bean
     * then "Space". A null image list adds only the spacer.
     */
    private List<Object> getList(List<ZiXuListBean> list) {
        List<Object> itemList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return itemList;
        }
        for (ZiXuListBean data : list) {
            if (data.getKind() == 1) {
                itemList.add(getNoveltyData(data));
                CdzBean cdzBean = getCdzData(data);
                itemList.add(cdzBean);
            } else if ("2".equals(data.getVideoState())) {
                ZiXuTextImgBean zixuTextImgdata = getTextImgData(data);
                itemList.add(zixuTextImgdata);
            } else {
                if (data.getImage() != null) {
                    int size = data.getImage().size();
                    if (TextUtils.isEmpty(data.getCover()) && size > 0) {
                        if (size < 3) {
                            ZiXuSingleItemBean singledata = getSingleImgData(data);
                            itemList.add(singledata);
                        } else {
                            ZiXuGridImgBean gridData = getGridData(data);
                            itemList.add(gridData);
                        }
                    } else {
                        ZiXuTextImgBean zixuTextImgdata = getTextImgData(data);
                        itemList.add(zixuTextImgdata);
                    }
                }
            }
            itemList.add("Space");
        }
        return itemList;
    }

    @NonNull
    private NoveltyListBean getNoveltyData(ZiXuListBean data) {
        NoveltyListBean noveltyListBean = new NoveltyListBean();
        noveltyListBean.setNoveltyId(data.getId());
        noveltyListBean.setUserName(data.getUserName());
        noveltyListBean.setUserImage(data.getUserImage());
        noveltyListBean.setAddTime(data.getAddTime());
        noveltyListBean.setNoveltyContent(data.getContent());
        // Video state must be a numeric string here: Integer.valueOf throws on null or non-numeric
        // text, which would abort building the whole list.
        noveltyListBean.setVideoState(Integer.valueOf(data.getVideoState()));
        noveltyListBean.setFrameImage(data.getFrameImage());
        noveltyListBean.setNoveltyImage(data.getImage());
        return noveltyListBean;
    }

    @NonNull
    private CdzBean getCdzData(ZiXuListBean data) {
        CdzBean cdzBean = new CdzBean()
                .setId(data.getId())
                .setCollection(data.getCollection())
                .setCollectionNumber(data.getCollectionNumber())
                .setDiscuss(data.getDiscuss())
                .setDiscussNumber(data.getDiscussNumber())
                .setZan(data.getZan())
                .setZanNumber(data.getZanNumber());
        return cdzBean;
    }

    @NonNull
    private ZiXuSingleItemBean getSingleImgData(ZiXuListBean data) {
        ZiXuSingleItemBean singledata = new ZiXuSingleItemBean()
                .setId(data.getId())
                .setImg(((ImageBean) data.getImage().get(0)).getImageUrl())
                .setTitle(data.getTitle())
                .setSource(data.getAddress())
                .setTime(data.getAddTime())
                .setDiscussNumber(data.getDiscussNumber());
        return singledata;
    }

    @NonNull
    private ZiXuTextImgBean getTextImgData(ZiXuListBean data) {
        ZiXuTextImgBean zixuTextImgdata = new ZiXuTextImgBean()
                .setId(data.getId())
                .setTitle(data.getTitle())
                .setContent(data.getWords())
                .setCover(data.getCover())
                .setAddress(data.getAddress())
                .setAddTime(data.getAddTime())
                .setDiscussNumber(data.getDiscussNumber());
        return zixuTextImgdata;
    }

    @NonNull
    private ZiXuGridImgBean getGridData(ZiXuListBean data) {
        ZiXuGridImgBean gridData = new ZiXuGridImgBean()
                .setId(data.getId())
                .setTitle(data.getTitle())
                .setSource(data.getAddress())
                .setImgList(data.getImage())
                .setDiscussNumber(data.getDiscussNumber());
        return gridData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isDisposed check avoids disposing the same subscription twice.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }
}
