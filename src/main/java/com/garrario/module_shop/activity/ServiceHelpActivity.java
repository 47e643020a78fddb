/*
 * Shows help topics in a spinner and, under it, the selected topic's entries as an expandable list
 * where only one entry is open at a time. requestData first shows locally generated topics, then
 * replaces them with the store's topics from the view model when that list is non-null and
 * non-empty. setViewData saves the topics, renders the first topic's entries and rebuilds the
 * spinner, whose selection listener looks up content by position in the saved list. Tapping an
 * entry header toggles it and collapses the entry opened before it, tracked in lastSelect. The
 * right-hand image opens chat with the store's consultant, or the flow for choosing one.
 */
package com.garrario.module_shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.ChatServiceProvider;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.HelperItemBinder;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.HelperBean;
import com.garrario.module_shop.util.DataGenerateUtil;
import com.garrario.module_shop.util.PicShopUtil;
import com.garrario.module_shop.vm.ShopMainViewModel;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/serviceHelp")
public class ServiceHelpActivity extends BaseListBinderActivity<ShopMainViewModel> {
    /**
     * Rebuilt on every setSpinnerData call from the topic names, in the same order as helpList.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Current topics; spinner positions index into it, so it is replaced before the spinner
     * adapter is rebuilt.
     */
    private List<HelpListBean> helpList;
    private Spinner spinner;
    private ImageView ivTop;

    /**
     * Injected route argument; its store id and brand id drive the help request and the consultant
     * lookup.
     */
    @Autowired
    ShopParam parameter;

    @Override
    protected String getContentTitle() {
        return "帮助与服务";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_help_page;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        ivTop = findViewById(R.id.iv_pic_top);

    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.service_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Looked up before requestData, because setViewData rebuilds this spinner right away.
        spinner = findViewById(R.id.spinner);
        requestData();
    }

    private void requestData() {
        // Local topics are shown at once, so the page has content before the server replies.
        setViewData(DataGenerateUtil.generateHelp());

        mViewModel.getShopHelp(parameter.getStoreId()).observe(ServiceHelpActivity.this, new Observer<List<HelpListBean>>() {
            @Override
            public void onChanged(List<HelpListBean> helpList) {
                // A null or empty reply leaves the local topics in place.
                if(helpList != null && helpList.size() != 0)
                    setViewData(helpList);
            }
        });

    }

    private void setViewData(List<HelpListBean> helpList) {
        this.helpList = helpList;
        List<String> mStringList = new ArrayList<>();
        for(int i = 0; i < helpList.size(); i++) {
            mStringList.add(helpList.get(i).getName());
            // Only the first topic's entries are rendered here; the spinner is reset to that same
            // first position below.
            if(i == 0) {
                refreshContent(helpList.get(i).getHelpContent());
            }
        }
        setSpinnerData(mStringList);
    }


    //给下拉菜单设置数据
    private void setSpinnerData(List<String> mStringList) {
        String[] st = mStringList.toArray(new String[mStringList.size()]);
        adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.shop_spinner_selected_item, R.id.spinner_item, st);
        adapter.setDropDownViewResource(R.layout.shop_spinner_drop_down_item);
        spinner.setAdapter(adapter);
        // Shifts the drop-down down by 50 dp, converted to pixels for the device density.
        spinner.setDropDownVerticalOffset(DensityUtils.dp2px(50.0F));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the saved list are ignored rather than indexed.
                if (helpList != null && helpList.size() > position){
                    refreshContent(helpList.get(position).getHelpContent());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Resets to the first topic, matching the content setViewData already rendered.
        spinner.setSelection(0);
    }

    private void refreshContent(List<HelperBean> content) {
        // Entries are copied into a List<Object> for the binder adapter; a null or empty topic
        // clears the list instead.
        if(content != null && !content.isEmpty()) {
            List<Object> mHelperList = new ArrayList<>();
            mHelperList.addAll(content);
            setData(mHelperList, 0);
        } else {
            mAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        IChatService service = ChatServiceProvider.getService();
        UserInfoConsultant consultant = UserNManager.getUserNManager().getConsultantAtStore(parameter.getStoreId());
        // With no consultant, or an id of -1, the user picks one for this brand and store.
        if(consultant == null || consultant.getId() == -1){
            service.chooseConsultant(this, parameter.getBrandId(), parameter.getStoreId());
        }else {
            // A relation status of 2 sends the user to pick a new consultant; any other status
            // opens chat with the saved one, its long id narrowed to int.
            if(consultant.getWlRelStatus() == 2){
                service.chooseNewConsultant(this, parameter.getBrandId(), parameter.getStoreId());
            }else{
                service.chatWith(this, consultant.getUid(), (int) consultant.getId());
            }
        }
    }

    /**
     * Toggles the tapped entry. If it is now open, the entry opened before it is closed and
     * redrawn. E.g. with A open, tapping B opens B, closes A and sets lastSelect to B. Tapping an
     * open entry closes it and leaves lastSelect unchanged.
     */
    private void childClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position){
        HelperBean helper = (HelperBean)adapter.getItem(position);
        //这里的状态需要记录
        helper.isShow = !helper.isShow;
        if(helper.isShow) {
            if(lastSelect != null && lastSelect != helper) {
                lastSelect.isShow = false;
                adapter.notifyItemChanged(adapter.getItemPosition(lastSelect));
            }
            lastSelect = helper;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * The entry most recently opened, used to close it when another opens; it is compared by
     * reference.
     */
    HelperBean lastSelect;

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Help content comes in a single page, so load more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Animations are removed so that expanding and collapsing redraw at once.
        closeDefaultAnimator(mRecyclerView);
        adapter.addItemBinder(HelperBean.class, new HelperItemBinder());
        // Only the header row of an entry reports taps to childClick.
        adapter.addChildClickViewIds(R.id.rl_top_control);
        adapter.setOnItemChildClickListener((adapter1,view,position)->{
            childClick(adapter1,view,position);
        });
    }

    /**
     * Sets all four item-animator durations to zero and turns off change animations, so
     * notifyItemChanged redraws in place without a cross-fade.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initTopPic() {
        PicShopUtil.getPic(parameter.getStoreId(), 22).observe(ServiceHelpActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                PhotoUtil.loadBgDefaultImg(ivTop, url);
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

}
