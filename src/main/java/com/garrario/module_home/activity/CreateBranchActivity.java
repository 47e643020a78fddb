/*
 * Builds a screen where the user names a new organization and picks tags, then submits it through
 * OrgViewModel. initData reads title, menuId and brandType from the intent, sets up a wrapping tag
 * list and requests page data for brandType. dataObserver fills in the icon, name and tag list
 * from that response. Tags toggle in multi-select mode, and each toggle rebuilds mLabelIds, which
 * the OK button sends with the name, brandType and menuId. When creation succeeds, the response is
 * posted as a CREATE_BRANCH_SUCCESS event and the screen closes.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_base.util.StringUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.AssOrClubPageBean;
import com.garrario.module_home.vm.OrgViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CreateBranchActivity extends AbsLifecycleActivity<OrgViewModel> implements View.OnClickListener {

    /**
     * Event key posted with the create response as its payload, so other screens can react after a
     * branch is created.
     */
    public static final String CREATE_BRANCH_SUCCESS = "create_branch_success";

    private ImageView mIvOrgImg;
    private TextView mTvOrgName, mTvHint;
    private EditText mEdOrgName;
    private SuperButton mButton;

    /**
     * Starts empty, so a submit with no tag chosen still sends an empty labelIds value rather than
     * null.
     */
    private String mLabelIds = "";
    private String mTitle;

    private RecyclerView mRecyclerView;
    private LinearLayout mLabelLayout;
    private FlexBoxLabelAdapter mTagAdapter;
    private EditText mEdLabel;

    /**
     * Both fall back to -1 when the intent lacks the extra, and both are passed unchanged into the
     * page and create requests.
     */
    private int mBrandType;
    private int menuId;



    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Runs every time page data arrives, including after retryData. setList replaces the whole
        // tag list, custom tags included. It writes into mTagAdapter, so initData must have
        // created the adapter before any data is delivered.
        mViewModel.getAssociationOrClubPageLiveData().observe(this, bean -> {
            PhotoUtil.loadImgDefault(mIvOrgImg, bean.getIcon());
            mTagAdapter.setList(bean.getLabelList());
            mTvOrgName.setText(bean.getName());
        });
        // The response is forwarded unchanged as the event payload, and the screen closes only
        // after the event has been posted.
        mViewModel.getCreateAssOrClubLiveData().observe(this, s -> {
            postEventMsg(CREATE_BRANCH_SUCCESS, s);
            finish();
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.home_activity_create_organize;
    }

    @Override
    protected String getContentTitle() {
        return "创建组织";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        this.mIvOrgImg = findViewById(R.id.iv_org_img);
        this.mTvHint = findViewById(R.id.tv_hint);
        this.mEdOrgName = findViewById(R.id.ed_org_name);
        mEdOrgName.setFocusable(true);
        mEdOrgName.setFocusableInTouchMode(true);
        // Focus is requested so the name field is active when the screen opens.
        mEdOrgName.requestFocus();
        this.mButton = findViewById(R.id.btn_ok);
        mButton.setOnClickListener(this);

        // tv_custom only reveals the custom-tag input row; the editor action handler hides the row
        // again after a tag is added.
        findViewById(R.id.tv_custom).setOnClickListener(this);

        this.mRecyclerView = findViewById(R.id.recycler);
        this.mEdLabel = findViewById(R.id.ed_label);
        this.mLabelLayout = findViewById(R.id.label_layout);
        this.mTvOrgName = findViewById(R.id.tv_org_name);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title extra is used only as the hint text.
        mTitle = getIntent().getStringExtra("title");
        mTvHint.setText(mTitle);
        menuId = getIntent().getIntExtra("menuId", -1);
        mBrandType = getIntent().getIntExtra("brandType", -1);
        mRecyclerView.setLayoutManager(getFlexBoxLayoutManager());
        // Multi-select mode makes select() toggle a flag for each position instead of moving a
        // single selection.
        mTagAdapter = new FlexBoxLabelAdapter().setIsMultiSelectMode(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mTagAdapter);
        // mLabelIds is rebuilt from getMultiContent on every click, so it always matches the
        // current flags. It holds tag names, not ids. For example, tags A, B, C with A and C
        // selected give the names A and C joined with a comma.
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            //更新标签状态
            mTagAdapter.select(position);
            //更新标签ID
            mLabelIds = StringUtil.listToString(mTagAdapter.getMultiContent(), ",");
        });
        // Blank input after trimming returns false, so no tag is added and the default editor
        // action still runs.
        mEdLabel.setOnEditorActionListener((v, actionId, event) -> {
            String content = mEdLabel.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            // Accepts the IME send action or a hardware Enter key; any other action falls through
            // to false.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //添加数据，更新UI
                if (content.contains("，")) {
                    // Splits on the full-width comma, so "a，b" becomes two tags, a and b. A
                    // trailing comma adds no extra tag, because String.split drops trailing empty
                    // strings. Tags built here only have a name set.
                    String[] cnt = content.split("，");
                    List<AssOrClubPageBean.LabelListBean> list = new ArrayList<>();
                    for (int i = 0; i < cnt.length; i++) {
                        AssOrClubPageBean.LabelListBean bean = new AssOrClubPageBean.LabelListBean();
                        bean.setName(cnt[i]);
                        list.add(bean);
                    }
                    // New tags are appended at the end, so existing positions and their selection
                    // flags stay aligned.
                    mTagAdapter.addData(list);
                } else {
                    AssOrClubPageBean.LabelListBean bean = new AssOrClubPageBean.LabelListBean();
                    bean.setName(content);
                    mTagAdapter.addData(bean);
                }

                //隐藏键盘，更新状态
                mEdLabel.clearFocus();
                // Clearing the text, hiding the keyboard and hiding the row resets the input for
                // the next custom tag. INVISIBLE keeps the row's space in the layout.
                mEdLabel.setText("");
                KeyboardUtils.hideSoftInput(mEdLabel);
                mLabelLayout.setVisibility(View.INVISIBLE);
                return true;
            }
            return false;
        });
        // Page data is requested only after the adapter exists, because the observer writes into
        // mTagAdapter.
        mViewModel.getCreateAssOrClubPage(mBrandType);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_custom) {//自定义标签
            mLabelLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_ok) {//创建组织
            // Only the trimmed name is validated; the tag selection may be empty.
            String orgName = mEdOrgName.getText().toString().trim();
            if (TextUtils.isEmpty(orgName)) {
                shortToast("输入组织名称");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", orgName);
            map.put("brandType", mBrandType);
            map.put("menuId", menuId);
            map.put("labelIds", mLabelIds);
            mViewModel.postCreateAssOrClub(map);
        }
    }

    /**
     * Tag adapter offering multi-select, through a position-keyed SparseBooleanArray, or
     * single-select, through mSelectPosition. This screen only uses multi-select.
     */
    private class FlexBoxLabelAdapter extends BaseQuickAdapter<AssOrClubPageBean.LabelListBean, BaseViewHolder> {
        /**
         * -1 means no item is selected in single-select mode.
         */
        protected int mSelectPosition = -1;
        protected int unSelect = -1;
        protected int select = -1;
        private boolean mIsMultiSelectMode;
        private boolean mCancelable;
        private SparseBooleanArray mSparseArray;
        private FlexBoxLabelAdapter() {
            super(R.layout.home_list_item_tag);
            this.mSparseArray = new SparseBooleanArray();
            // unSelect and select hold resolved color ints, not resource ids, so convert can apply
            // them directly.
            this.unSelect = ContextCompat.getColor(Utils.getApp(), R.color.color_text_666666);
            this.select = ContextCompat.getColor(Utils.getApp(), R.color.color_text_FFFFFF);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, AssOrClubPageBean.LabelListBean item) {
            // Selection is looked up by the holder's adapter position, so flags follow positions
            // rather than items.
            int position = helper.getAdapterPosition();
            TextView tvTag = helper.getView(R.id.tv_tag);
            tvTag.setText(item.getName());
            if (mIsMultiSelectMode) {
                // SparseBooleanArray.get returns false for keys never set, so newly added tags
                // render unselected.
                tvTag.setSelected(mSparseArray.get(position));//多选
                tvTag.setTextColor(!mSparseArray.get(position) ? unSelect : select);

            } else {
                tvTag.setSelected(getSelectPosition() == position);//单选
                tvTag.setTextColor(getSelectPosition() == position ? select : unSelect);

            }

        }

        /**
         * 获取多选数据
         */
        public List<String> getMultiContent() {
            // Walks positions from 0 to count minus 1 and collects the names whose flag is true,
            // in list order.
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) {
                if (mSparseArray.get(i)) {
                    lists.add(getData().get(i).getName());
                }
            }
            return lists;
        }

        public int getSelectPosition() {
            return mSelectPosition;
        }

        /**
         * 同时多个item选择，可一次选择，可单次选择
         *
         * @param positions 不同位置上的item
         */
        public void multiSelect(int... positions) {
            if (!mIsMultiSelectMode) {
                return;
            }
            for (int i : positions) {
                multiSelect(i);
            }
        }

        /**
         * 同时多个item选择，可一次选择，可单次选择
         *
         * @param position item位置
         * @return 是否有效
         */
        public boolean multiSelect(int position) {
            if (!mIsMultiSelectMode) {
                return false;
            }
            // Toggles the flag: get defaults to false, so the first call selects and the second
            // clears. append acts like put when the key is not beyond the largest key.
            // notifyItemChanged rebinds only that tag.
            mSparseArray.append(position, !mSparseArray.get(position));
            notifyItemChanged(position);
            return true;
        }

        public boolean select(int position) {
            // Routes by mode. It returns false only when the selection does not change.
            return mIsMultiSelectMode ? multiSelect(position) : singleSelect(position);
        }

        public FlexBoxLabelAdapter setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public FlexBoxLabelAdapter setIsMultiSelectMode(boolean isMultiSelectMode) {
            this.mIsMultiSelectMode = isMultiSelectMode;
            return this;
        }

        public FlexBoxLabelAdapter setSelectPosition(int selectPosition) {
            this.mSelectPosition = selectPosition;
            // Rebinds every item because both the previously selected item and the newly selected
            // one need redrawing.
            notifyDataSetChanged();
            return this;
        }

        public boolean singleSelect(int position) {
            return singleSelect(position, mCancelable);
        }

        /**
         * 单项item选择，每次只能选择一个
         *
         * @param position item位置
         * @return 是否有效
         */
        public boolean singleSelect(int position, boolean cancelable) {
            // Re-selecting the current position clears the selection only when cancelable is true.
            // For example, with mSelectPosition 2: singleSelect(2, true) sets -1 and returns true;
            // singleSelect(2, false) returns false and changes nothing; singleSelect(4, either)
            // sets 4.
            int selectPos = getSelectPosition();
            if (position == selectPos) {
                if (cancelable) {
                    setSelectPosition(-1);
                    return true;
                }
                return false;
            }
            setSelectPosition(position);
            return true;
        }
    }

    /**
     * Tags flow left to right, wrap onto new lines and pack at the start, so tags of different
     * widths fill each line.
     */
    public FlexboxLayoutManager getFlexBoxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void retryData() {
        // Repeats the page request with the same brandType as initData.
        mViewModel.getCreateAssOrClubPage(mBrandType);
    }
}
