/*
 * Runs the in-store goods search screen. Input events from searchEdit go to listeners attached in
 * initContentView, and switchState swaps between the history panel, the suggestion list and the
 * result or empty layout. search() requests one page of goods for the current keyword; results
 * come back through GoodSearchCallback into a fresh LiveData that SearchResultObserver watches.
 * search() also rewrites the search history, kept per organisation in SPUtils as a JSON array that
 * is trimmed to 20 when a new keyword is added. The shopParam field must be set, by routing
 * injection or restoreSavedData, before history is loaded or a search runs.
 */
package com.garrario.module_shop.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseQuickListFragment;
import app.shop.web.CommonUtils;
import app.shop.adapter.GoodsSearchAdapter;
import app.shop.adapter.SearchRecordAdapter;
import app.shop.adapter.SearchResultAdapter;
import app.shop.listener.SearchActivityListener;
import app.shop.listener.SearchClearListener;
import app.shop.listener.SearchEditorActionListener;
import app.shop.listener.SearchFocusListener;
import app.shop.listener.SearchKeywordClickListener;
import app.shop.listener.SearchProductClickListener;
import app.shop.listener.SearchResultObserver;
import app.shop.listener.SearchTextWatcher;
import app.shop.observer.GoodSearchCallback;
import app.shop.observer.HelpViewModel;
import app.shop.request.ShopRepository;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import app.common.JsonUtils;
import com.garrario.module_publish.widget.dragtoplayout.Logger;
import io.reactivex.Flowable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.param.SearchParam;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 搜索关键词
 */
@Route(path = "/shop/search")
public class ShopSearchActivity extends BaseQuickListFragment<HelpViewModel, GoodSearchBean> implements View.OnClickListener {

    /**
     * Paging reuses search(), so each further page also resends the keyword and moves it to the
     * front of the history again.
     */
    @Override
    public void onLoadMoreData() {
        search();
    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * 搜索结果
     */
    public RecyclerView resultList;
    public LinearLayout searchResultLayout;
    public LinearLayout emptyLayout;
    //记录输入的数据
    public EditText searchEdit;
    /**
     * Set to true when back returns from results to the history panel with no submitted text;
     * nothing in this class resets it.
     */
    public boolean clearRequested = false;
    /**
     * Starts at RECORDS, the history panel, and in this class is changed only by switchState.
     */
    public SearchState currentState = SearchState.RECORDS;
    /**
     * Last text submitted with the search button; the back button checks it to choose between the
     * history panel and the suggestion list.
     */
    public String inputText = "";
    public RelativeLayout relativeLayout;
    public FlowTagLayout searchRecordsView;

    //搜索参数
    @Autowired
    public SearchParam parameter;
    //店铺参数
    @Autowired
    public ShopParam shopParam;

    //搜索记录
    public SearchRecordAdapter recordsAdapter;
    //搜索联想
    public SearchResultAdapter searchResultAdapter;
    //商品搜索结果
    public GoodsSearchAdapter associateAdapter;

    /**
     * Keyword sent by search(); while it is empty, search() only shows the input prompt.
     */
    public String keyword = "";

    /**
     * The base list shows goods results through this adapter, which is kept in associateAdapter so
     * initContentView can attach the product click listener.
     */
    @Override
    public BaseQuickAdapter<GoodSearchBean, BaseViewHolder> createAdapter() {
        associateAdapter = new GoodsSearchAdapter();
        return associateAdapter;
    }

    public enum SearchState{
        RECORDS,
        ASSOCIATE_RESULT,
        SEARCH_RESULT;
    }

    /**
     * Shows exactly one panel per state. isresult matters only for SEARCH_RESULT: true shows the
     * result layout and false the empty layout. For example, switchState(SEARCH_RESULT, false)
     * hides the suggestions, history and results and shows the empty view.
     */
    public final void switchState(SearchState state,boolean isresult){
        currentState = state;
        switch (state){
            case RECORDS:
                relativeLayout.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;
            case ASSOCIATE_RESULT:
                resultList.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                break;
            case SEARCH_RESULT:
                if(isresult){
                    searchResultLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }else {
                    searchResultLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                resultList.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final String getInputText(){
        return AppUtils.getTrimmedText(searchEdit);
    }

    /**
     * Reads the stored history string, parses it as a JSONArray of strings and returns them with
     * the newest first; an empty or missing value gives an empty list, never null. A parse error
     * is printed and the items read before it are kept. The clear button is shown whenever the
     * stored string is non-empty, even if parsing failed.
     */
    public final List<String> loadSearchRecords(){
        // The key is search_records with the root org id appended, or with nothing appended when
        // that id is empty, so each organisation keeps its own history; for example, root org id 7
        // gives search_records7.
        String recordsString = SPUtils.getInstance()
                .getString(AppUtils.newBuilder("search_records")
                        .append(TextUtils.isEmpty(shopParam.getRootOrgId())?"":shopParam.getRootOrgId()).toString());
        List<String> saerchRecords = new ArrayList<>();
        if(!TextUtils.isEmpty(recordsString)){
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(recordsString);
                for(int i = 0;i<jsonArray.length();i++){
                    saerchRecords.add((String) jsonArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            findViewById(R.id.imageButton_clear).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.imageButton_clear).setVisibility(View.GONE);
        }
        return saerchRecords;
    }

    public final void search(){
        // An empty keyword stops here with a toast, before any request or history change.
        if(TextUtils.isEmpty(keyword)){
            shortToast(getString(cn.rongcloud.im.R.string.input_search_keyword));
            return;
        }
        String storeId = shopParam.getStoreId();
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = AppUtils.newParams(repository, "keyword", keyword);
        // loadState from the base list is sent as the page index, with 10 goods per page and the
        // store id taken from shopParam.
        map.put("pageIndex", loadState);
        map.put("pageSize", 10);
        map.put("storeId", storeId);
        Flowable stream = AppUtils.applySchedulers(repository.shopApi.searchGoods(map));
        // Each call gets its own LiveData: the callback receives the stream's results along with
        // data, and SearchResultObserver, bound to this activity's lifecycle, watches data. The
        // callback is also handed to the view model's addDisposable.
        GoodSearchCallback callback = new GoodSearchCallback(viewModel, 0, viewModel.self, data);
        stream.subscribe(callback);
        viewModel.addDisposable(callback);
        data.observe(this, new SearchResultObserver(this));
        // History is reloaded from storage rather than taken from recordsAdapter, so the stored
        // list decides the new order.
        List<String> saerchRecords = loadSearchRecords();
        // A repeated keyword is moved to the front without growing the list; with only one record
        // it is already first, so nothing changes. For example, [a, b, c] searching c gives [c, a,
        // b].
        if(saerchRecords.contains(keyword)){
            Logger.debug("尝试加入重复记录，重新排序");
            if(saerchRecords.size()>1){
                //如果搜索记录列表大于1，则继续
                int p = -1;
                // If more than one entry matches, the loop keeps the last matching index.
                for(int i = 0;i<saerchRecords.size();i++){
                    if(keyword.equals(saerchRecords.get(i))){
                        Logger.debug("找到重复记录");
                        p = i;
                    }
                }
                if(p != -1){
                    String keyword2 = saerchRecords.get(p);
                    saerchRecords.remove(p);
                    saerchRecords.add(0,keyword2);
                }
            }
        }else{
            // A new keyword goes first and one oldest entry is dropped once the list passes 20: 20
            // records plus one new gives 21, then the last is removed to leave 20.
            saerchRecords.add(0,keyword);
            if(saerchRecords.size() > 20){
                saerchRecords.remove(saerchRecords.size()-1);
            }
        }

        // The whole list is written back as a JSON array under the same per-organisation key that
        // loadSearchRecords reads.
        JSONArray jsonArray = new JSONArray();
        for(int i = 0;i<saerchRecords.size();i++){
            jsonArray.put(saerchRecords.get(i));
        }
        SPUtils.getInstance()
                .put(AppUtils.newBuilder("search_records")
                                .append(TextUtils.isEmpty(shopParam.getRootOrgId())?"":shopParam.getRootOrgId()).toString()
                        , jsonArray.toString());
        findViewById(R.id.imageButton_clear).setVisibility(View.VISIBLE);
        // The history adapter's backing list is replaced in place and redrawn, so the panel shows
        // the new order at once.
        recordsAdapter.dataList.clear();
        recordsAdapter.dataList.addAll(saerchRecords);
        recordsAdapter.notifyDataSetChanged();
        recordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // The search, back and clear buttons all go to onClick, which tells them apart by view id.
        findViewById(io.rong.recognizer.R.id.tv_search).setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.imageButton_back).setOnClickListener(this);
        findViewById(R.id.imageButton_clear).setOnClickListener(this);
        searchRecordsView = (FlowTagLayout) findViewById(R.id.searchRecordsView);
        searchResultLayout = findViewById(R.id.linearLayout_search_result);
        emptyLayout = findViewById(R.id.linearLayout_cart_empty);
        relativeLayout = findViewById(R.id.relativeLayout_records);
        //搜索联想
        resultList = findViewById(R.id.result_recycle);
        // Suggestions use a single-column list, separate from the two-column goods grid of the
        // base list.
        resultList.setLayoutManager(new LinearLayoutManager(mContext));
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(new SearchKeywordClickListener(this));
        resultList.setAdapter(searchResultAdapter);

        //设置输入搜索事件
        searchEdit = (EditText) findViewById(cn.rongcloud.im.R.id.edit_search);
        // Editor actions, text changes and focus changes each go to a listener that is given this
        // activity.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        //设置内容改变时的行为
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        //设置焦点切换行为
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));


        //显示或隐藏搜索记录
        List<String> saerchRecords = loadSearchRecords();
        //设置搜索历史展示
        recordsAdapter = new SearchRecordAdapter(this);
        recordsAdapter.listener = new SearchActivityListener(this);
        searchRecordsView.setAdapter(recordsAdapter);
        recordsAdapter.dataList.clear();
        recordsAdapter.dataList.addAll(saerchRecords);
        recordsAdapter.notifyDataSetChanged();
        // associateAdapter is dereferenced here, so createAdapter must already have run.
        associateAdapter.setOnItemClickListener(new SearchProductClickListener(this));
    }

    /**
     * 初始化状态栏view
     */
    @Override
    public void initStatusBar(View statusBarView) {
        super.initStatusBar(statusBarView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        super.onRefresh(refreshEvent);
    }

    @Override
    public void onClick(View v) {
        // Back from results returns to the history panel when no text was submitted, otherwise to
        // the suggestion list; from any other state it closes the screen.
        if(v.getId() == cn.rongcloud.im.R.id.imageButton_back){
            if(currentState == SearchState.SEARCH_RESULT){
                if(TextUtils.isEmpty(inputText)){
                    clearRequested = true;
                    switchState(SearchState.RECORDS,true);
                }else {
                    switchState(SearchState.ASSOCIATE_RESULT,true);
                }

            }else {
                finish();
            }
        }else if(v.getId() == io.rong.recognizer.R.id.tv_search){
            // The raw text is checked here, but the keyword comes from getInputText, so search()
            // checks it again and prompts if that result is empty.
            if (!searchEdit.getText().toString().isEmpty()) {
                inputText = getInputText();
                keyword = inputText;
                search();
            } else {
                shortToast(getString(cn.rongcloud.im.R.string.input_search_keyword));
            }
        }else if(v.getId() == R.id.imageButton_clear){
            String recordsString = SPUtils.getInstance()
                    .getString(AppUtils.newBuilder("search_records")
                            .append(TextUtils.isEmpty(shopParam.getRootOrgId())?"":shopParam.getRootOrgId()).toString());

            // The confirm dialog appears only when stored history exists; SearchClearListener
            // handles the answer.
            if(!TextUtils.isEmpty(recordsString)){
                CommonUtils.showDefaultConfirm(ShopSearchActivity.this, getString(cn.rongcloud.im.R.string.ensure_delete_search_history),
                        new SearchClearListener(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getTitleBarLayoutId() {
        return cn.rongcloud.im.R.layout.base_search_title;
    }

    @Override
    public void onInitData() {
        Logger.debug("refreshData...");
        // keyword starts empty, so until a keyword is set the first load only shows the input
        // prompt.
        search();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Goods results are laid out two per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both objects are stored as JSON strings under their field names, the same names
        // restoreSavedData reads back.
        if(parameter != null)
            outState.putString("parameter", JsonUtils.toJson(parameter));
        if(shopParam != null)
            outState.putString("shopParam", JsonUtils.toJson(shopParam));
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Restores both fields from the JSON written by onSaveInstanceState, overwriting any
        // values injected from the Intent.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"),SearchParam.class);
        shopParam = JsonUtils.fromJson(savedInstanceState.getString("shopParam"),ShopParam.class);
    }

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_search;
    }
}
