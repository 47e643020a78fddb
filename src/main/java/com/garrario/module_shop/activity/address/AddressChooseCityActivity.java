/*
 * Shows an alphabetically indexed list of city names that can be narrowed by typed text, and
 * returns the tapped name to the caller as the "city_name" extra with RESULT_OK. filterCities does
 * all the work: it gathers names from AppUtils.loadProvinces(), derives an index letter for each
 * name from its pinyin using a polyphone dictionary read from assets to choose among readings,
 * sorts the entries, and rebuilds the adapter, sticky headers, touch listener and side bar.
 * Because it runs on every text change, it removes the decorations and the listener it added on
 * the previous run before adding new ones.
 */
package com.garrario.module_shop.activity.address;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.ViewBackgroundHelper;
import app.location.LocationHelper;
import app.modules.shop.util.PinyinDictionary;
import app.shop.observer.AddressViewModel;
import app.city.index.IndexAdapter;
import app.city.index.IndexItem;
import app.city.index.IndexSource;
import app.city.index.ItemComparator;
import app.city.index.SideBarDecoration;
import common.util.EditTextUtils;
import app.widget.sticky.headers.HeaderLayoutMode;
import app.widget.sticky.headers.HeaderProvider;
import app.widget.sticky.headers.OnHeaderClickListener;
import app.widget.sticky.headers.StickyHeaderDecoration;
import app.widget.sticky.headers.StickyHeaderHelper;
import app.widget.sticky.headers.StickyHeaderTouchListener;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_shop.view.sortrecyclerview.FastScrollRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

//选择城市
public class AddressChooseCityActivity extends BaseMvpFragment<AddressViewModel> implements View.OnClickListener , OnHeaderClickListener {

    public EditText citySearchEditText;

    public TextView letterDialog;
    public FastScrollRecyclerView cityList;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Rebuilt by each filterCities call; the same list object becomes the header provider's items,
     * so headers and adapter read the same entries.
     */
    public ArrayList<IndexItem> cities;
    public IndexAdapter cityAdapter;
    public TextView currentCityText;//定位城市
    public LinearLayout cityEmptyView;//空布局

    /**
     * Kept so the next filterCities call can remove this decoration before adding a new one.
     */
    public SideBarDecoration sectionDecoration;
    // 包含粘性Header的Decoration
    public StickyHeaderDecoration stickyDecoration;
    // Header位置信息的接口实现
    public HeaderProvider headerProvider;
    // 当前的Header触摸监听
    private StickyHeaderTouchListener stickyTouchListener;

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_choose_city;
    }

    @Override
    public boolean hasTitle() {
        // No title bar is used; the layout's own back button finishes the screen.
        return false;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if(mStatusView != null){
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        cityEmptyView =  findViewById(R.id.search_empty);
        cityEmptyView.setVisibility(View.GONE);
        currentCityText = (TextView) findViewById(R.id.current_city);
        // Shows the city of the last known location when it has one, otherwise a fallback text.
        if (LocationHelper.lastLocation != null &&!TextUtils.isEmpty(LocationHelper.lastLocation.getCity())) {
            currentCityText.setText(LocationHelper.lastLocation.getCity());
        }else{
            currentCityText.setText(getString(R.string.shop_title_search_city_no_location));
        }
        cityList = findViewById(R.id.my_recycler_view);
        letterDialog =  findViewById(R.id.letter_dialog);
        citySearchEditText = (EditText)findViewById(R.id.address_city_et);
        //返回
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cityList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        cityList.setLayoutManager(layoutManager);
        // The fast-scroll list is given the letter overlay view.
        cityList.setTextView(letterDialog);

        //城市搜索
        citySearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = EditTextUtils.getTrimmedText(citySearchEditText);
                // Every edit rebuilds the whole list from the province data for the new text.
                filterCities(search);
            }
        });

        //背景处理
        BaseStyleBean baseStyleBean = AppUtils.sBaseStyle;
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            String background = baseStyleBean.getBackground();
            View rootView = findViewById(android.R.id.content);
            ViewGroup container = (ViewGroup) rootView;
            ViewBackgroundHelper.applyTransparentBackground(container);
            ViewBackgroundHelper.loadBackgroundImage(container, background);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty filter lists every city.
        filterCities("");
    }

    public final void filterCities(String search){
        // City names are collected from all provinces: all of them when search is empty, otherwise
        // only names containing search as a case-sensitive substring.
        List<ProvinceInfo> provinceInfos = AppUtils.loadProvinces();
        ArrayList<String> cityNames = new ArrayList<>();
        for(int i = 0 ; i < provinceInfos.size();i++){
            List<ProvinceInfo.City> cityList =  provinceInfos.get(i).getCityList();
            for(int j = 0 ; j < cityList.size();j++){
                ProvinceInfo.City city = cityList.get(j);
                if(TextUtils.isEmpty(search)){
                    cityNames.add(city.getName());
                }else{
                    if(city.getName().contains(search)){
                        cityNames.add(city.getName());
                    }
                }
            }
        }
        // The existing list is cleared in place when it has entries, so the header provider that
        // still references it sees the same object.
        if(cities!=null&&cities.size()>0){
            cities.clear();
        }else{
            cities  = new ArrayList<IndexItem>();
        }
        for (int i = 0; i < cityNames.size(); i++) {
            String cityName = cityNames.get(i);
            IndexItem data = new IndexItem();
            data.name = cityName;//设置城市名称
            //加载多音字字典
            AssetManager assets = AppUtils.sAppContext.getAssets();
            InputStream stream = null;
            try {
                stream = assets.open("duoyin_zi.txt");
            } catch (IOException e) {
                e.printStackTrace();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split("#");
                    String pinyinKey = parts[0];
                    String words = parts[1];
                    if (words != null) {
                        List<String> wordList = Arrays.asList(words.split(" "));
                        PinyinDictionary.dictionary.put(pinyinKey, wordList);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            StringBuffer sb = new StringBuffer();
            String pinyin ="";
            boolean noPinyin = false;
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//小写
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//不带声调
            char[] arr = cityName.toCharArray();//城市名称
            for (int k = 0; k < arr.length; k++) {
                // Characters with code 128 or below are copied unchanged, so a name that starts
                // with a Latin letter keeps that letter.
                if (arr[k] <= 128) {
                    sb.append(arr[k]);
                } else {
                    //arr[k] > 128时，调用PinyinHelper.toHanyuPinyinStringArray方法，返回该字符的所有拼音
                    try {
                        String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(arr[k],format);
                        // A character with no pinyin makes the whole name's pinyin empty, which
                        // gives the letter "#".
                        if (pinyinArr == null) {//特殊字符，整个拼音置空
                            noPinyin = true;
                            break;
                        }
                        String first;
                        if (pinyinArr.length == 1) {//单音字
                            first = pinyinArr[0];
                            // A "u:" in a reading is rewritten as "v" before it is normalized.
                            if (first.contains("u:")) {//filter 特殊字符
                                first = first.replace("u:","v");
                                System.out.println("filter u:" +first);
                            }
                            String normalize = PinyinDictionary.normalize(first);
                            sb.append(normalize);
                            continue;
                        }
                        first = pinyinArr[0];
                        // When the first two readings are identical, the character is treated as
                        // having a single reading.
                        if(first.equals(pinyinArr[1])){//读音重复
                            String normalize = PinyinDictionary.normalize(pinyinArr[0]);
                            sb.append(normalize);
                            continue;
                        }
                        // The name length limits the neighbour windows checked below.
                        int length = cityName.length();//城市名称长度

                        boolean safe = false;//内部找到
                        int pinLen = pinyinArr.length;
                        loop:
                        for (int l = 0; l < pinLen;l++) {
                            String pin = pinyinArr[l];
                            if (pin.contains("u:")) {  //filter 特殊字符
                                pin = pin.replace("u:","v");
                                System.out.println("filter u:" + pin);
                            }
                            List<String> pinList = PinyinDictionary.dictionary.get(pin);
                            //多音字位置相邻判断
                            int caLen = k + 3;
                            if (caLen <= length) {//取多音字及其后两位
                                String sub = cityName.substring(k, caLen);
                                if (pinList != null&& pinList.contains(sub)) {
                                    System.out.println("last 2 > "+pin);
                                    String normalize = PinyinDictionary.normalize(pin);
                                    sb.append(normalize);
                                    safe = true;
                                    break loop;
                                }
                            }
                            caLen = k + 2;
                            if (caLen <= length) {//取多音字及其后一位
                                String sub = cityName.substring(k, caLen);
                                if (pinList != null&& pinList.contains(sub)) {
                                    System.out.println("last 1 > "+pin);
                                    String normalize = PinyinDictionary.normalize(pin);
                                    sb.append(normalize);
                                    safe = true;
                                    break loop;
                                }
                            }
                            caLen = k - 2;//取多音字及其前两位
                            if (caLen >= 0 && k+1<= length) {
                                String sub = cityName.substring(caLen, k+1);
                                if (pinList != null&& pinList.contains(sub)) {
                                    System.out.println("before 2 < "+pin);
                                    String normalize = PinyinDictionary.normalize(pin);
                                    sb.append(normalize);
                                    safe = true;
                                    break loop;
                                }
                            }
                            caLen = k - 1;//取多音字及其前一位
                            if (caLen >= 0 && k+1<= length) {
                                String sub = cityName.substring(caLen, k + 1);
                                if (pinList != null&& pinList.contains(sub)) {
                                    System.out.println("before 1 < "+pin);
                                    String normalize = PinyinDictionary.normalize(pin);
                                    sb.append(normalize);
                                    safe = true;
                                    break loop;
                                }
                            }
                            caLen = k - 1;//取多音字的前一位和后一位
                            if (caLen >= 0 && k+2<= length) {
                                String sub = cityName.substring(caLen, k+2);
                                if (pinList != null&& pinList.contains(sub)) {
                                    System.out.println("before last 1 <> "+pin);
                                    String normalize = PinyinDictionary.normalize(pin);
                                    sb.append(normalize);
                                    safe = true;
                                    break loop;
                                }
                            }
                        }

                        if(safe) continue;

                        // Fallback when no window matched: the first reading whose word list
                        // contains the single character is used; if none does, the character adds
                        // nothing to the pinyin.
                        String sub = String.valueOf(arr[k]);
                        for (int l = 0; l < pinLen;l++) {
                            String pin = pinyinArr[l];
                            if (pin.contains("u:")) {
                                //filter 特殊字符
                                pin = pin.replace("u:", "v");
                                System.out.println("filter u:");
                            }
                            List<String> pinList = PinyinDictionary.dictionary.get(pin);
                            if (pinList != null && pinList.contains(sub)) {
                                //取字典中包含该字的第一个读音
                                System.out.println("default = "+ pin);
                                String normalize = PinyinDictionary.normalize(pin);
                                sb.append(normalize);
                                break;
                            }
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                }
            }
            pinyin = noPinyin ? "" : sb.toString();
            // Only the first character of the pinyin, upper-cased, is kept. Example: "shenzhen"
            // gives "S"; a name whose text starts with a digit gives "1", which fails the A–Z test
            // and becomes "#".
            String substring = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (substring.matches("[A-Z]")) {//如果不是A-Z中的字母开头，统一用#代替
                data.letter = substring;
            } else {
                data.letter = "#";
            }
            // The stored pinyin is just the index letter, not the full spelling.
            data.pinyin = data.letter;
            cities.add(data);
        }
        if(cities==null|| cities.size()==0){
            cityEmptyView.setVisibility(View.VISIBLE);
            cityList.setVisibility(View.GONE);
        }else{
            cityEmptyView.setVisibility(View.GONE);
            cityList.setVisibility(View.VISIBLE);
            //对集合按照字母排序
            Collections.sort(cities, new ItemComparator());
            cityList.setEnableSide(true);
            // A new adapter and a new header provider are created for each filter result.
            cityAdapter = new IndexAdapter(cities);
            cityAdapter.listener = new IndexAdapter.Listener() {
                // The chosen city goes back to the address chooser, which reads "city_name".
                @Override
                public void onItemClick(String title) {
                    android.content.Intent data = new android.content.Intent();
                    data.putExtra("city_name", title);
                    setResult(RESULT_OK, data);
                    finish();
                }
            };
            cityList.setAdapter(cityAdapter);

            //实现Sticky Header功能
            HeaderLayoutMode overItems = HeaderLayoutMode.OverItems;
            headerProvider = new IndexSource();
            if (cities != null) {
                ((IndexSource)headerProvider).items = cities;
            }
            // 移除之前的 Decoration
            if (stickyDecoration != null) {
                cityList.removeItemDecoration(stickyDecoration);
            }
            final RecyclerView.Adapter adapter = cityAdapter;
            // Header positioning requires stable ids; an adapter without them causes an
            // IllegalArgumentException on every filter call.
            if (! adapter.hasStableIds()) {
                throw new IllegalArgumentException("Adapter must have stable ids");
            }
            final RecyclerView recyclerView = cityList;
            final HeaderProvider headerProvider = this.headerProvider;
            final StickyHeaderHelper helper = new StickyHeaderHelper(recyclerView, headerProvider, true);
            final StickyHeaderDecoration decoration = new StickyHeaderDecoration(helper, false,overItems);
            // The decoration's observer is registered on the adapter, so it is notified when the
            // adapter's data changes.
            adapter.registerAdapterDataObserver(decoration.dataObserver);
            StickyHeaderTouchListener touchListener = new StickyHeaderTouchListener(recyclerView, helper);
            // Header taps are sent to this activity through OnHeaderClickListener.
            touchListener.headerClickListener = this;
            // The old touch listener is detached before the new one is added, so only one handles
            // header touches.
            if (stickyTouchListener != null) {
                recyclerView.removeOnItemTouchListener(stickyTouchListener);
            }
            stickyTouchListener = touchListener;
            recyclerView.addOnItemTouchListener(touchListener);
            stickyDecoration = decoration;
            cityList.addItemDecoration(stickyDecoration);
            // 移除之前的 SideBar Decoration
            if (sectionDecoration != null) {
                // The side bar decoration is replaced in the same way as the sticky one.
                cityList.removeItemDecoration(sectionDecoration);
            }
            sectionDecoration = new SideBarDecoration(this);
            cityList.addItemDecoration(sectionDecoration);
            cityList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
