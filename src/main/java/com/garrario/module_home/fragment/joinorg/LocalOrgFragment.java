/*
 * Collects a join request for a local organisation from a form. The routed CommunityJoinBean is
 * injected in onCreate. lazyLoad takes the first two entries of its branch list as the branch
 * section and the business section. onClick opens either the province-city picker or a post list
 * for the branch, enterprise or business post. Dialog choices are kept in the post-id fields, and
 * getPostBean, which is called from outside, checks the form and turns that state plus the typed
 * text into a PostBean.
 */
package com.garrario.module_home.fragment.joinorg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.DemoDataProvider;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.base.BaseFragment;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_home.R;
import com.garrario.module_home.dialog.BottomListDialog;
import com.garrario.module_home.entity.CommunityBranchListBean;
import com.garrario.module_home.entity.CommunityJoinBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.PostBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/joinLocalOrg")
public class LocalOrgFragment extends BaseFragment implements View.OnClickListener {

    private CheckBox mBoxBusiness;
    private TextView mTvAddress;
    private TextView mTvBranch;

    //职务选项卡
    private TextView mTvBranchDuties, mTvEnterpriseDuties, mTvBusinessDuties;
    //企业名称
    private EditText mEdEnterpriseName;
    //企业职务
    private EditText mEdEnterpriseDuties;
    private EditText mEdBusinessDuties;
    private EditText mEdBranchDuties;

    private LinearLayout mLayoutEnterprise;

    //姓名
    private EditText mEdName;
    //电话
    private TextView mTvPhone;
    //公开号码
    private CheckBox mPhonePublic;

    /**
     * Package-private rather than private, so the injector class in the same package can assign it
     * while onCreate runs.
     */
    @Autowired
    CommunityJoinBean parameter;
    /**
     * Set in lazyLoad to branch list entries 0 and 1. onClick and getPostBean both read them, so
     * lazyLoad must have run before either is used.
     */
    private CommunityBranchListBean mBranchListBean;
    private CommunityBranchListBean mBusinessListBean;
    private PostBean mPostBean;

    //标记是否加载过地址
    private boolean mHasLoaded;

    /**
     * Start as empty strings, so the isEmpty check in getPostBean can tell that no branch post was
     * picked. Each one holds a post id from the dialog, or customPostId when the post is typed by
     * hand.
     */
    private String mBranchSelectPostId = "", mBusinessSelectPostId = "", mEnterprisePostId = "";

    /**
     * options2Items runs parallel to options1Items: entry i holds the city names of province i,
     * and loadAddressData fills both.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();

    /**
     * The "O" id marks the custom entry that ends every post list. Picking it reveals an EditText
     * where the post name is typed.
     */
    private String customPostId = "O", customName = "自定义";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so parameter is already set during the base
        // class's creation work and when lazyLoad reads it later.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mBoxBusiness = getViewById(R.id.box_business);
        mTvAddress = getViewById(R.id.tv_address);
        mTvBranch = getViewById(R.id.tv_branch);

        mTvBranchDuties = getViewById(R.id.tv_branch_duties);
        mTvEnterpriseDuties = getViewById(R.id.tv_enterprise_duties);
        mTvBusinessDuties = getViewById(R.id.tv_business_duties);

        mEdEnterpriseName = getViewById(R.id.ed_enterprise_name);
        mEdEnterpriseDuties = getViewById(R.id.ed_enterprise_duties);
        mEdBusinessDuties = getViewById(R.id.ed_business_duties);
        mEdBranchDuties = getViewById(R.id.ed_branch_duties);

        mLayoutEnterprise = getViewById(R.id.layout_enterprise);
        mEdName = getViewById(R.id.ed_name);
        mTvPhone = getViewById(R.id.tv_phone);
        mPhonePublic = getViewById(R.id.box_public);

        // Address data is loaded synchronously here, so the picker can open as soon as the view
        // exists.
        initListener();
        loadAddressData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requires the branch list to have at least two entries: index 0 is used as the branch and
        // index 1 as the business section.
        List<CommunityBranchListBean> branchList = parameter.getOrganisationInfo().getCommunityBranchList();
        mPostBean = new PostBean();
        mBranchListBean = branchList.get(0);
        mBusinessListBean = branchList.get(1);

        mTvPhone.setText(parameter.getPhone());
    }

    private void initListener() {
        mTvAddress.setOnClickListener(this);
        mTvBranchDuties.setOnClickListener(this);
        mTvBusinessDuties.setOnClickListener(this);
        mTvEnterpriseDuties.setOnClickListener(this);
        mBoxBusiness.setOnCheckedChangeListener((buttonView, isChecked) ->
                mLayoutEnterprise.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    /**
     * Builds the business-section entry from the company name, the enterprise post and the
     * business post. Each post goes out as an id, or as the typed name when customPostId was
     * picked. A post that was never picked goes out as an empty id.
     */
    private PostBean.CommunityBranchIdsBean getBranchList() {
        PostBean.CommunityBranchIdsBean branchListBean = new PostBean.CommunityBranchIdsBean();
        branchListBean.setCompanyName(getEdText(mEdEnterpriseName));
        if (mEnterprisePostId.equals(customPostId))
            branchListBean.setCustomCompanyPostName(getEdText(mEdEnterpriseDuties));
        else
            branchListBean.setCompanyPostId(mEnterprisePostId);

        //商会职务Id
        if (mBusinessSelectPostId.equals(customPostId))
            branchListBean.setCustomCommercePostName(getEdText(mEdBusinessDuties));
        else
            branchListBean.setCommercePostId(mBusinessSelectPostId);
        //商会字段是固定的
        branchListBean.setId(mBusinessListBean.getId());
        return branchListBean;
    }

    public PostBean getPostBean() {
        String name = getEdText(mEdName);
        String address = mTvAddress.getText().toString();
        // Checks run in the order address, name, branch post. The first failure shows a toast and
        // returns null, so callers must treat null as an invalid form.
        if (TextUtils.isEmpty(address)) {
            shortToast("请选择地址");
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            shortToast("请输入姓名");
            return null;
        }

        if (TextUtils.isEmpty(mBranchSelectPostId)) {
            shortToast("请选择分会职务职务");
            return null;
        }

        // The branch entry always comes first. The business entry is appended only while the
        // business box is checked.
        List<PostBean.CommunityBranchIdsBean> ids = new ArrayList<>();
        PostBean.CommunityBranchIdsBean branchIdsBean = new PostBean.CommunityBranchIdsBean();
        if (mBranchSelectPostId.equals(customPostId))
            branchIdsBean.setCustomBrandPostName(getEdText(mEdBranchDuties));
        else
            branchIdsBean.setBrandPostId(mBranchSelectPostId);
        //分会字段是固定的
        branchIdsBean.setId(mBranchListBean.getId());
        ids.add(branchIdsBean);
        if (mBoxBusiness.isChecked()) {
            ids.add(getBranchList());
        }
        // The address text has the form province-city, as showAddressDialog writes it. For
        // example, a text of Guangdong-Shenzhen sends Guangdong as the province id and Shenzhen as
        // the city id.
        String[] split = address.split("-");
        mPostBean.setProvinceId(split[0]).setCityId(split[1])
                .setCommunityBranchIds(ids)
                .setUserName(name).setLinkPhone(parameter.getPhone())
                .setIsPublicPhone(mPhonePublic.isChecked() ? 1 : 0);
        // The same mPostBean created in lazyLoad is updated and returned on every successful call.
        return mPostBean;
    }

    private String getEdText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        List<String> list = null;
        int viewId = v.getId();
        // Tapping the address view returns early. Each of the three post views builds its list
        // from the matching section. Any other id leaves list null, so no dialog opens.
        if (viewId == R.id.tv_address) {
            showAddressDialog();
            return;
        } else if (viewId == R.id.tv_branch_duties) {
            list = getDialogList(mBranchListBean.getFenhuiCommunityPostList());
        } else if (viewId == R.id.tv_enterprise_duties) {
            list = getDialogList(mBusinessListBean.getQiyeCommunityPostList());
        } else if (viewId == R.id.tv_business_duties) {
            list = getDialogList(mBusinessListBean.getShanghuiCommunityPostList());
        }
        if (list != null)
            showBottomDialog(viewId, list);
    }

    /**
     * Each entry is name-id; for example, a post named Chair with id 12 gives "Chair-12". The
     * custom entry "自定义-O" is always appended last, so the list is never empty.
     */
    private List<String> getDialogList(List<CommunityPostListBean> list) {
        List<String> names = new ArrayList<>();
        for (CommunityPostListBean bean : list) {
            names.add(bean.getPostName() + "-" + bean.getPostId());
        }
        names.add(customName + "-" + customPostId);
        return names;
    }

    /**
     * 选择地址
     */
    @SuppressLint("SetTextI18n")
    private void showAddressDialog() {
        // Does nothing until loadAddressData has run. The picked indices select a province and
        // then one of its cities from the parallel lists. The city name also labels the branch
        // view and the business checkbox.
        if (mHasLoaded)
            DialogUtils.showPickerAddress(mContext, options1Items, options2Items, (v, options1, options2, options3) -> {
                String provinceName = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2);
                mTvAddress.setText(provinceName + "-" + city);
                mTvBranch.setText(city + "分会");
                mBoxBusiness.setText(city + "商会");
                return false;
            });
    }

    private void showBottomDialog(int id, List<String> dialogList) {
        new BottomListDialog.Builder(mContext)
                .setList(dialogList)
                .setListener((position, item, postId) -> {
                    boolean isCustom = customPostId.equals(postId);
                    // Defaults to the business EditText, so the business-post case needs no
                    // assignment. A custom pick shows and focuses the matching EditText, and any
                    // other pick hides it.
                    EditText editText = mEdBusinessDuties;
                    if (id == R.id.tv_branch_duties) {
                        mBranchSelectPostId = postId;
                        mTvBranchDuties.setText(item);
                        editText = mEdBranchDuties;
                    } else if (id == R.id.tv_enterprise_duties) {
                        mEnterprisePostId = postId;
                        mTvEnterpriseDuties.setText(item);
                        editText = mEdEnterpriseDuties;
                    } else if (id == R.id.tv_business_duties) {
                        mBusinessSelectPostId = postId;
                        mTvBusinessDuties.setText(item);
                    }
                    editText.setVisibility(isCustom ? View.VISIBLE : View.GONE);
                    if (isCustom)
                        editText.requestFocus();
                })
                .show();
    }

    private void loadAddressData() {
        options1Items = DemoDataProvider.getProvinceInfo();
        options2Items = new ArrayList<>();
        // Builds one city-name list per province, in province order, which keeps options2Items
        // aligned with options1Items.
        for (ProvinceInfo info : options1Items) {
            List<String> list = new ArrayList<>();
            for (ProvinceInfo.City city : info.getCityList()) {
                list.add(city.getName());
            }
            options2Items.add(list);
        }
        mHasLoaded = true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_join_business;
    }

    @Override
    public void onDestroyView() {
        // The lists are cleared and dropped along with the view. A new view runs initContentView
        // again, and that rebuilds them through loadAddressData.
        options1Items.clear();
        options2Items.clear();
        options1Items = null;
        options2Items = null;
        super.onDestroyView();
    }
}
