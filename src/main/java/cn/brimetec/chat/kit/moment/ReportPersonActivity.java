/*
 * Lets the user report a person or a piece of content: report reasons loaded from MomentViewModel
 * fill a radio group, the user may attach up to three images, and a description is typed in.
 * afterViews builds the image grid and requests the reasons; checking a radio button stores the
 * reason name in param, and submit refuses to go on without one. With no images, submit calls
 * submitData directly; otherwise postImage uploads the files first, writes the comma-joined URLs
 * into param, and only then calls submitData. A reply of "0" keeps the form open, while any other
 * reply shows a success toast and closes the screen.
 */
package cn.brimetec.chat.kit.moment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.moment.bean.ReportBean;
import cn.brimetec.chat.kit.moment.model.MomentAddViewModel;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.moment.param.ReportParam;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.adapter.ImageSelectGridAdapter;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.bussiness.EmojiFilter;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 举报某人 */
@Route(path = "/im/report")
public class ReportPersonActivity extends WfcBaseActivity implements ImageSelectGridAdapter.onAddPicClickListener {

    /**
     * Intent extra keys: KEY_CHANNEL_FROM carries the report channel and KEY_REF_ID the id of
     * reported content; submitData also reads a "userId" extra.
     */
    public static final String KEY_CHANNEL_FROM = "type"; //来源渠道
    public static final String KEY_REF_ID = "refId";

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_report)
    EditText editText; //举报描述

    private MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Current image selection; the picker result replaces it wholesale, so the adapter is handed
     * the new list each time.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    /**
     * Filled in step by step: the reason from the radio group, picture URLs after upload, and the
     * remaining fields in submitData.
     */
    private ReportParam param = new ReportParam(); // 提交信息
    private MomentViewModel momentViewModel;



    @Override
    protected int contentLayout() {
        return R.layout.activity_report_person;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setContentTitle("举报");
        initPicSelectRecycle();
        requestReport();
        KeyboardUtils.fixAndroidBug5497(this);
    }

    @Override
    protected MiniLoadingDialog getMiniLoadingDialog() {
        // Created on first use and made cancelable, so Back can close it while a request is
        // running.
        if(mMiniLoadingDialog == null) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return mMiniLoadingDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (mMiniLoadingDialog != null) {
            mMiniLoadingDialog.dismiss();
        }
        mMiniLoadingDialog = null;
    }

    private void previewSelectedImage(View view, int position) {
        PictureSelectorUtils.externalPreviewWithDelete(this, position, mSelectList);
    }

    private void add(ReportBean model) {
        // With attachToRoot true, inflate returns radioGroup itself, so the RadioButton just added
        // is its last child.
        RadioGroup view = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.item_checkbox_report, radioGroup, true);
        RadioButton rb = (RadioButton) view.getChildAt(view.getChildCount() - 1);
        rb.setText(model.getName());
        // The tag carries the ReportBean that the checked-change listener reads.
        rb.setTag(model);

        View v = new View(this);
        v.setBackgroundColor(getResources().getColor(R.color.line_ee));
        // A 0.5 dp divider follows each option; it has no tag, so the check listener never takes
        // it for a reason.
        view.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 0.5f));
    }

    @OnClick(R.id.btn_ok)
    void submit() {
        // tipoffTypeContent is set only by the radio group listener, so this checks that a reason
        // was picked.
        if (param.getTipoffTypeContent() == null) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }
        getMiniLoadingDialog().show();
        // Without images the report is sent at once; otherwise postImage uploads first, and
        // submitData runs only when the joined URLs arrive.
        if (mSelectList == null || mSelectList.isEmpty()) {
            submitData();
            return;
        }
        postImage();
    }

    private void initPicSelectRecycle() {
        //限制输入长度
        editText.setFilters(new InputFilter[]{new DialogBottomInputUtil.MyLengthFilter(200, this),new EmojiFilter()});
        // A three-column grid capped at three selected images.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(mSelectList);
        mAdapter.setSelectMax(3);
        mAdapter.setOnItemClickListener((v, position) -> {
            previewSelectedImage(v, position);
        });
    }
    @Override
    public void onAddPicClick() {
        PictureSelectorUtils.openReportPicture(this, mSelectList, new MyResultCallback());
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Replaces the selection with the picker's result, including any deselections made in
            // the picker.
            mSelectList = result;
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }

    private void postImage() {
        List<File> files = new ArrayList<>();
        for (LocalMedia localMedia : mSelectList) {
            files.add(new File(PictureSelectorUtils.getFilePath(localMedia)));
        }
        MomentAddViewModel momentAddViewModel = ViewModelProviders.of(this).get(MomentAddViewModel.class);
        // Removing old observers and resetting the value to null stops a URL left from an earlier
        // attempt from reaching the new observer and submitting twice; the observer below skips
        // null.
        momentAddViewModel.uploadPicUrl().removeObservers(this);
        momentAddViewModel.uploadPicUrl().setValue(null);
        momentAddViewModel.uploadFilesReturnStr(files, new BackgroundCallback() {
            @Override
            public void handler(Object result) {
                // URLs are joined with commas and the trailing comma is cut: ["u1","u2"] gives
                // "u1,u2," and then "u1,u2".
                List<String> photoUrl = (List<String>) result;
                String str = "";
                for (String s : photoUrl) {
                    str += s + ",";
                }
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
                momentAddViewModel.uploadPicUrl().setValue(str);
            }
        }).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Closes the loading dialog as soon as the upload LiveData emits, before the
                // report request is made.
                getMiniLoadingDialog().dismiss();
            }
        });

        //拼接好url给submitData()使用
        momentAddViewModel.uploadPicUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null)
                    return;
                param.setTipoffPictures(s);
                submitData();
            }
        });
    }

    //请求举报类型
    private void requestReport() {
        // Clears the group before the reasons arrive, so it holds only the loaded options and
        // their dividers.
        radioGroup.removeAllViews();
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        momentViewModel.getAllReportType().observe(this, new Observer<List<ReportBean>>() {
            @Override
            public void onChanged(List<ReportBean> models) {
                // A null list leaves the group empty, and submit then keeps asking for a reason.
                if (models == null)
                    return;
                for (ReportBean model : models) {
                    add(model);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View view = radioGroup.findViewById(i);
                if (view.getTag() != null && view.getTag() instanceof ReportBean) {
                    String s = ((ReportBean) view.getTag()).getName();
                    //key内容
                    param.setTipoffTypeContent(s);
                }
            }
        });
    }

    private void submitData() {
        String uId = getIntent().getStringExtra("userId");
        String type = getIntent().getStringExtra(KEY_CHANNEL_FROM);
        String refId = getIntent().getStringExtra(KEY_REF_ID);
        param.setSupplyingContent(editText.getText().toString()); //补充描述内容
        param.setTipoffChannelFrom(type);
        // With a content ref id, the ref id is sent and the logged-in user's id fills the tipoff
        // user field; otherwise the "userId" extra fills it, and with neither it stays unset.
        if (refId != null) {
            param.setRefId(refId);
            param.setTipoffUserId(ChatManager.Instance().getUserId());
        } else if (uId != null)
            param.setTipoffUserId(uId);
        // The reporting user is always the logged-in user.
        param.setUserId(ChatManager.Instance().getUserId());
        momentViewModel.reportSomeOne(param).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getMiniLoadingDialog().dismiss();
                // A reply of "0" only closes the loading dialog and leaves the form for another
                // try; any other reply shows success and finishes the activity.
                if (s.equals("0"))
                    return;
                ToastUtils.showShort("提交成功");
                finish();
            }
        });
    }
}
