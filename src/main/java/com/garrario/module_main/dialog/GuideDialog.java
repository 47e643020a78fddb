/*
 * Builds a dialog where the user types an organization name, sees search suggestions and confirms
 * a choice back to an ActionListener. Text changes in the edit box pass through a 300 ms debounce
 * into handleInputChange. That method records the latest distinct text and asks the listener to
 * search. The listener answers by calling updateSearch, which fills the drop-down list. Picking a
 * suggestion writes its name into the box, tapping a horizontal item asks for a preview, and the
 * confirm button hands the last text and current suggestions to the listener. Dismissal clears the
 * listener, both lists and the text subscription, and setActionListener resubscribes when needed.
 */
package com.garrario.module_main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_base.view.widget.RegexEditText;
import com.garrario.module_main.R;
import com.garrario.module_main.adapter.DownAdapter;
import com.garrario.module_main.adapter.HorizontalAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuideDialog {

    /**
     * Contract between the dialog and its owner: inputChange requests suggestions, inputPreview
     * reports a tapped horizontal item, and confirm reports the final choice.
     */
    public interface ActionListener {

        /**
         * 确认事件
         *
         * @param searchContent    搜索内容
         * @param lastSearchResult 最后搜索结果
         */
        void confirm(@NonNull String searchContent, @Nullable List<SearchBean> lastSearchResult);

        /**
         * Called only for debounced text that is non-empty and differs from the last recorded
         * text.
         */
        void inputChange(@NonNull String searchContent);

        /**
         * Receives the tapped item of the horizontal organization list; the soft keyboard is
         * hidden before this call.
         */
        void inputPreview(@Nullable LabelKanBean.OrgInfoListBean bean);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            {

        private RecyclerView mOrgRecyclerView,mDownRecyclerView;
        private TextView mStubTvTile, mStubWarning;
        private RadioGroup mStubRadioGroup;
        private RegexEditText mStubEditText;
        private AppCompatButton mConfirm;
        private ActionListener mActionListener;
        private LabelKanBean mLabelBean;

        /**
         * Last accepted input. It is compared with new text to drop repeats, checked against the
         * minimum length and sent on confirm.
         */
        private String mLastInputText = "";
        /**
         * Subscription to the edit box's text changes; it is disposed on dismiss and recreated by
         * setActionListener.
         */
        @NonNull
        private Disposable mDisposable;
        private HorizontalAdapter mHorizontalAdapter;
        private DownAdapter mDownAdapter;
        private String[] hint = new String[]{"输入学校名称", "输入公司名称"};
        private String[] warning = new String[]{"请输入学校全称", "请输入公司全称"};
        /**
         * Suggestion most recently tapped in the drop-down list.
         */
        private SearchBean mCurrentSearchBean;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.main_dialog_guide);
            mOrgRecyclerView = findViewById(R.id.org_recycler);
            mDownRecyclerView = findViewById(R.id.down_recyclerView);
            mStubTvTile = findViewById(R.id.tv_org_title);
            mStubRadioGroup = findViewById(R.id.guide_radioGroup);
            mStubEditText = findViewById(R.id.edit_input);
            mStubWarning = findViewById(R.id.tv_warning);
            mConfirm = findViewById(R.id.btn_confirm);

            // initAdapter runs before editChanges, so mDownAdapter exists before any text event
            // can reach handleInputChange.
            initAdapter(context);
            editChanges();
            setOnClickListener(R.id.btn_confirm);
            // Resetting on dismiss lets the same builder be shown again with a fresh listener and
            // empty lists.
            addOnDismissListener(dialog -> resetOnDismiss(dialog));
        }

        private void handleInputChange(@NonNull String text) throws Exception {
            // Empty text clears the suggestions, hides the warning and the list, and disables
            // confirm. For example, deleting the last character yields "" and takes this branch.
            if (TextUtils.isEmpty(text)) {
                mLastInputText = "";
                mDownAdapter.setList(null);
                mStubWarning.setVisibility(View.INVISIBLE);
                mDownRecyclerView.setVisibility(View.INVISIBLE);
                mConfirm.setEnabled(false);
                return;
            }
            // Repeated text is ignored. When a tapped suggestion is written into the box,
            // mLastInputText already holds it, so no new search is requested.
            if (mLastInputText.equals(text)) {
                return;
            }
            mLastInputText = text;
            mConfirm.setEnabled(true);
            if (mActionListener != null) {
                mActionListener.inputChange(text);
            }
        }

        private void resetOnDismiss(BaseDialog dialog) {
            mActionListener = null;
            mHorizontalAdapter.setList(null);
            mDownAdapter.setList(null);
            mLastInputText = "";
            // Disposing stops the text stream; setActionListener checks isDisposed to restart it.
            mDisposable.dispose();
        }

        private void editChanges() {
            // RxTextView emits the current text on subscribe and then on each change. Debounce
            // passes a value only after 300 ms of quiet, so typing "abc" quickly gives one "abc".
            // Debounce emits on RxJava's computation scheduler, so observeOn moves the handler,
            // which touches views, back to the main thread.
            mDisposable = RxTextView
                    .textChanges(mStubEditText)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(CharSequence::toString)
                    .subscribe(text -> {
                        handleInputChange(text);
                    });
        }

        private void hideSoftInput() {
            mStubEditText.clearFocus();
            KeyboardUtils.hideSoftInput(mStubEditText);
        }

        private void initAdapter(Context context) {
            // Organization previews scroll horizontally; suggestions below use a default vertical
            // list.
            mOrgRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mHorizontalAdapter = new HorizontalAdapter();
            mOrgRecyclerView.setAdapter(mHorizontalAdapter);
            mHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    hideSoftInput();
                    if (mActionListener != null) {
                        mActionListener.inputPreview(mHorizontalAdapter.getItem(position));
                    }
                }
            });

            mDownRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mDownAdapter = new DownAdapter();
            mDownRecyclerView.setAdapter(mDownAdapter);
            mDownAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The tapped suggestion becomes the current value. mLastInputText is set
                    // before setText, so the resulting text event matches it and handleInputChange
                    // skips it.
                    mCurrentSearchBean = mDownAdapter.getData().get(position);
                    mLastInputText = mCurrentSearchBean.getOrgName();
                    // A name that is not Chinese only triggers a toast; the name is still placed
                    // in the box.
                    if (!RegexUtils.isZh(mLastInputText)) {
                        ToastUtils.showShort("请输入中文字符窜");
                    }
                    mDownRecyclerView.setVisibility(View.INVISIBLE);
                    mStubEditText.setText(mLastInputText);
                    // Moves the cursor to the end of the inserted name.
                    mStubEditText.setSelection(mStubEditText.length());
                    hideSoftInput();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Needs setData to have been called, because mLabelBean supplies the minimum length.
            // For example, with a minimum of 4, input "abc" (length 3) shows a toast and returns.
            if (mLastInputText.length() < mLabelBean.getMinLenth()) {
                ToastUtils.showShort("至少输入" + mLabelBean.getMinLenth() + "字符");
                return;
            }
            mStubEditText.clearFocus();
            // The dialog is dismissed only together with the confirm call, which needs a listener.
            if (mActionListener != null) {
                // The current drop-down contents are passed as the last search result.
                mActionListener.confirm(mLastInputText, mDownAdapter.getData());
                dismiss();
            }
        }

        public Builder setActionListener(ActionListener actionListener) {
            mActionListener = actionListener;
            // Resubscribes to text changes when an earlier dismiss disposed the subscription.
            if (mDisposable.isDisposed()) {
                editChanges();
            }
            return this;
        }

        /**
         * Fills the title, the hint and the horizontal list from the label bean; the list is
         * hidden when there are no organization entries.
         */
        public Builder setData(int type, LabelKanBean labelBean) {
            mLabelBean = labelBean;
            List<LabelKanBean.OrgInfoListBean> orgInfoList = labelBean.getOrgInfoList();
            if (orgInfoList == null || orgInfoList.isEmpty()) {
                mOrgRecyclerView.setVisibility(View.GONE);
            } else {
                mOrgRecyclerView.setVisibility(View.VISIBLE);
                mHorizontalAdapter.setList(orgInfoList);
            }
            mStubTvTile.setText(labelBean.getPlatfromName());
            mStubEditText.setHint(labelBean.getHint());
            return this;
        }

        /**
         * The owner calls this with search results for the given input. Null or empty results
         * clear and hide the list; otherwise the adapter receives both the results and the input
         * text.
         */
        public void updateSearch(List<SearchBean> searchBeans, String input) {
            if (searchBeans == null || searchBeans.isEmpty()) {
                mDownAdapter.setList(null);
                mDownRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                mDownAdapter.setData(searchBeans, input);
                mDownRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
