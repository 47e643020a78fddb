/*
 * Shows a leader's profile page routed at /home/leader_detail: photo, Chinese and English names, a
 * list of positions, a description and an optional footer. The arguments arrive as two injected
 * fields. initContentView reads them after inject and fills the views, skipping any section whose
 * argument is null. Across state saves, both fields are written as JSON strings and read back in
 * restoreSavedData. initData does nothing, so the screen is built entirely from the passed-in
 * objects with no loading.
 */
package com.garrario.module_home.fragment.overview;

import com.blankj.utilcode.util.GsonUtils;

import app.attrs.AppUtils;
import app.base.BaseActivity;
import app.core.base.util.ContextHolder;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.FooterView;
import app.home.org.LeaderAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.GroupLeaderBean;
import com.garrario.module_base.entity.LeaderItemBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/leader_detail")
public class LeaderDetailActivity extends BaseActivity {

    @Autowired
    public GroupLeaderBean.OrgLeaderInfoRespVosBean parameterOne;
    @Autowired
    public Footer parameterTwo;

    public LinearLayout containerLayout;

    public ImageView imageView;
    public TextView englishNameView;
    public TextView chineseNameView;
    public RecyclerView recyclerView;
    public TextView descriptionView;

    public LeaderAdapter adapter;


    @Override
    public int getContentLayout() {
        return R.layout.activity_leader_detail;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Must run before the null checks below, because it sets parameterOne and parameterTwo
        // from the Intent extras.
        ARouter.getInstance().inject(this);

        mRootView = findViewById(R.id.rootView);
        containerLayout = findViewById(R.id.container);

        imageView = findViewById(R.id.iv_image);
        chineseNameView = findViewById(R.id.tv_chinese_name);
        englishNameView = findViewById(R.id.tv_eng_name);
        recyclerView = findViewById(R.id.recycler);
        descriptionView = findViewById(R.id.tv_description);

        if (parameterOne != null){
            AppUtils.loadImageWithPlaceholder(this, imageView, parameterOne.getImage(), 0);
            chineseNameView.setText(parameterOne.getUserName());
            englishNameView.setText(parameterOne.getUserNameEn());

            List<String> chineseJobList = parameterOne.getPositionList();
            List<String> englishJobList = parameterOne.getPositionEnList();
            ArrayList<LeaderItemBean> list = new ArrayList<>();
            // A size stays 0 when its list is null or empty, so the row count below comes from
            // whichever language list is present.
            int chineseSize = 0;
            int englishSize = 0;
            if (ViewBackgroundHelper.isNotEmpty(chineseJobList)){
                chineseSize = chineseJobList.size();
            }

            if (ViewBackgroundHelper.isNotEmpty(englishJobList)){
                englishSize = englishJobList.size();
            }

            // Rows pair positions by index. With 3 Chinese and 2 English positions, size is 3, and
            // the third row gets only a Chinese job while its English job is left unset.
            int size = Math.max(chineseSize, englishSize);
            for (int i = 0; i< size; i++){
                list.add(new LeaderItemBean());
            }
            // The empty rows are created first so both loops can fill the same row by index;
            // neither loop can run past size.
            if (ViewBackgroundHelper.isNotEmpty(chineseJobList)){
                for (int i = 0 ; i<chineseSize; i++){
                    list.get(i).setChineseJob(chineseJobList.get(i));
                }
            }
            if (ViewBackgroundHelper.isNotEmpty(englishJobList)){
                for (int i = 0 ; i<englishSize; i++){
                    list.get(i).setEnglishJob(englishJobList.get(i));
                }
            }

            // Rows are stacked vertically, with a divider between them that follows the manager's
            // orientation.
            adapter = new LeaderAdapter(R.layout.home_leader_item, list);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, manager.getOrientation());
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);

            descriptionView.setText(parameterOne.getDescrip());
        }

        // The footer replaces whatever the container held. removeAllViews clears any children from
        // the layout, then the footer's root view is added at full width and wrapped height.
        if (parameterTwo != null){
            FooterView footerView = new FooterView();
            footerView.bind(parameterTwo);
            // useGlobalStyle is switched on before applyBackground runs, so that call sees it.
            footerView.useGlobalStyle = true;
            footerView.applyBackground();

            View containView = footerView.rootView;
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLayout.removeAllViews();
            containerLayout.addView(containView, params);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getCenterTitleText() {
        Context context = ContextHolder.appContext;
        return com.xuexiang.xui.utils.ResUtils.getString(R.string.leader_resume);
    }

    /**
     * Both objects are saved as JSON strings; a null object is simply not written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameterOne != null){
            outState.putString("parameterOne", GsonUtils.toJson(parameterOne));
        }
        if (parameterTwo != null){
            outState.putString("parameterTwo", GsonUtils.toJson(parameterTwo));
        }
    }

    /**
     * Mirrors onSaveInstanceState, using the same keys and the concrete classes to rebuild each
     * object.
     */
    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameterOne = GsonUtils.fromJson(savedInstanceState.getString("parameterOne"), GroupLeaderBean.OrgLeaderInfoRespVosBean.class);
        parameterTwo = GsonUtils.fromJson(savedInstanceState.getString("parameterTwo"), Footer.class);
    }
}
