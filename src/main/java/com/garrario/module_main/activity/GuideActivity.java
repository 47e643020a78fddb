/*
 * Shows the interest labels from the view model in a one-column list, lets the user pick an
 * organisation for a label in a dialog, then submits that choice and hands over to the sign
 * service's guide jump. Tapping a label loads its preview data and opens a GuideDialog, and each
 * keyword typed there is searched and the results are pushed back into the same dialog through
 * mBuilder. Confirming stores the typed text, the label type and the search results in fields,
 * marks the label checked and re-evaluates the enter button. Pressing enter turns those fields
 * into JSON with postJson and posts it, and any reply leads to toMainActivity.
 */
package com.garrario.module_main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.interfaces.service.ISignService;
import com.garrario.module_base.interfaces.service.SignServiceProvider;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_base.util.bussiness.JumpGuideUtil;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.garrario.module_main.R;
import com.garrario.module_main.adapter.GridAdapter;
import com.garrario.module_main.data.entity.GuidePostBean;
import com.garrario.module_main.dialog.GuideDialog;
import com.garrario.module_main.vm.GuideViewModel;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/COMMUNITY_GUIDE")
public class GuideActivity extends AbsLifecycleActivity<GuideViewModel> implements View.OnClickListener {
    private GridAdapter mGridAdapter;
    private AppCompatButton mEnter;
    private RecyclerView mRecyclerView;
    /**
     * mType, mLastInputText and mSearchBeanList are written only by the dialog's confirm callback
     * and read by postJson, so they always describe the most recent confirm.
     */
    private String mType;
    private String mLastInputText;
    private GuideDialog.Builder mBuilder;
    /**
     * Reused buffer: cleared when a label is tapped and rebuilt by postJson on every enter press.
     */
    private List<GuidePostBean.SubmitVosBean> postList = new ArrayList<>();
    private List<SearchBean> mSearchBeanList;

    @Override
    public int getContentLayout() {
        return R.layout.main_activity_guide;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mEnter = findViewById(R.id.btn_enter);
        mRecyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 gives a single column, and the decoration is given the same span count
        // with 15dp spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(1, DensityUtils.dp2px(15), true);
        mRecyclerView.addItemDecoration(gridItemDecoration);
        mRecyclerView.setHasFixedSize(true);
        mGridAdapter = new GridAdapter();
        mRecyclerView.setAdapter(mGridAdapter);
        initListener();
    }

    @Override
    protected void initData(Bundle bundle) {
        requestData();
    }

    @Override
    protected void initStatusBar(View view) {
        super.initStatusBar(view);
        // The status bar view from the base class is hidden, and the window fits the system bars
        // instead.
        view.setVisibility(View.GONE);
        ImmersionBar.setFitsSystemWindows(this);// 同layout中fitsSystemWindow
    }

    /**
     * Enables the button as soon as a checked label is found and stops; every unchecked label
     * before it sets the disabled text. For [unchecked, checked], the first pass disables it and
     * the second enables it. An empty list leaves the button unchanged.
     */
    private void enabled() {
        int length = mGridAdapter.getData().size();
        for (int i = 0; i < length; i++) {
            if (mGridAdapter.getData().get(i).isCheck()) {
                mEnter.setEnabled(true);
                mEnter.setText(getString(R.string.main_into));
                break;
            } else {
                mEnter.setText(getString(R.string.main_least_one_select));
                mEnter.setEnabled(false);
            }
        }
    }

    private void initListener() {
        mEnter.setOnClickListener(this);
        mGridAdapter.setOnItemClickListener(this::onGridItemClick);
    }

    /**
     * Builds at most one entry. With no search results, the typed text goes out as orgName with no
     * orgId. Otherwise only the first result whose name matches the text exactly is sent with its
     * id. For text "A" and results ["AB", "A"], the second result is sent; if nothing matches, the
     * list stays empty.
     */
    private String postJson() {
        postList.clear();
        if (null == mSearchBeanList || mSearchBeanList.isEmpty()) {
            postList.add(new GuidePostBean.SubmitVosBean().setOrgName(mLastInputText).setType(mType));
        } else {
            for (SearchBean item : mSearchBeanList) {
                if (mLastInputText.equals(item.getOrgName())) {
                    postList.add(new GuidePostBean.SubmitVosBean().setOrgName(item.getOrgName()).setOrgId(item.getOrgId()).setType(mType));
                    break;
                }
            }
        }
        GuidePostBean bean = new GuidePostBean();
        bean.setUserId(getUserId_2());
        bean.setSubmitVos(postList);
        return GsonUtils.toJson(bean);
    }

    private void requestData() {
        // Each call observes a new LiveData, which is how retryData reloads the labels.
        mViewModel.getLabel().observe(this, this::showLabels);
    }

    /**
     * The label is read now and captured, so the dialog callbacks later act on this row.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        postList.clear();
        LabelBean bean = mGridAdapter.getItem(position);
        // The dialog opens only once this label's preview data arrives. mType is set on confirm,
        // together with the input text and search results it is submitted with.
        mViewModel.getLabelKanKan(bean.getType()).observe(this, labelKan -> showGuideDialog(position, bean, labelKan));
    }

    /**
     * The sign service is initialised with this activity before its jump data is observed; the
     * activity closes only when JumpGuideUtil.jump returns true.
     */
    private void toMainActivity() {
        final ISignService signService = SignServiceProvider.getService();
        signService.init(this);
        signService.getJumpGuide().observe(this, new Observer<JumpGuideResponse>() {

            @Override
            public void onChanged(JumpGuideResponse jumpGuideResponse) {
               if(JumpGuideUtil.jump(jumpGuideResponse)){
                   finish();
               }
            }

        });
    }

    /**
     * Each tap builds a new dialog and replaces mBuilder, so search results always go to the most
     * recently built dialog.
     */
    private void showGuideDialog(int position, LabelBean labelBean, LabelKanBean bean) {
        mBuilder = new GuideDialog.Builder(mContext).setGravity(Gravity.CENTER).setData(position, bean)
                .setActionListener(new GuideDialog.ActionListener() {
                    @Override
                    public void inputChange(String keyword) {
                        // Every keyword change starts a search for this label's type and sends the
                        // results, together with that keyword, to the dialog.
                        mViewModel.getGuideSearch(labelBean.getType(), keyword)
                                .observe(GuideActivity.this, list -> showGuideDialog(keyword, list));
                    }


                    @Override
                    public void confirm(String lastInputText, List<SearchBean> searchBeanList) {
                        mLastInputText = lastInputText;
                        mType = labelBean.getType();
                        // A copy is kept, so later changes to the dialog's list do not alter what
                        // postJson reads.
                        mSearchBeanList = new ArrayList<>(searchBeanList);
                        labelBean.setCheck(true);
                        // Redraws only this row, so GridAdapter rebinds its selection marker from
                        // the new check flag.
                        mGridAdapter.notifyItemChanged(position);
                        enabled();
                    }

                    @Override
                    public void inputPreview(LabelKanBean.OrgInfoListBean list) {
                        // The chosen preview item is ignored; it goes straight to the jump flow.
                        toMainActivity();
                    }

                    private void showGuideDialog(String keyword, List<SearchBean> list) {
                        mBuilder.updateSearch(list, keyword);
                    }
                });
        mBuilder.show();
    }

    /**
     * The returned list is not used; any reply moves on to the jump flow.
     */
    private void onEnterResult(List<String> bean) {
        toMainActivity();
    }

    private void showLabels(List<LabelBean> list) {
        mGridAdapter.setList(list);
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            // The JSON is built only when the button is clicked, so it reflects the latest
            // confirm.
            mViewModel.postEnter(postJson()).observe(this, this::onEnterResult);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The app status is set before super.onCreate, so it is already in place while the base
        // activity creates itself.
        AppStatusManager.getInstance();
        AppStatusManager.setAppStatus(2);
        super.onCreate(savedInstanceState);
    }


}
