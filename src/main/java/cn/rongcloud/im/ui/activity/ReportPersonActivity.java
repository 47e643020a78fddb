/*
 * Lets the user report a person by choosing one reason from a radio list built at startup,
 * optionally attaching up to three pictures, and then confirming. The radio listener stores the
 * chosen reason's id in typeId. The selected pictures live in mSelectList, which the adapter
 * shares and which MyResultCallback replaces after each pick. Submitting requires a reason and
 * shows a loading dialog. It then ends by toasting success and closing the page; the picture
 * branch first gathers files but reaches the same end.
 */
package cn.rongcloud.im.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ReportBean;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.picker.ui.PictureAdapter;
import app.image.ImageLoader;
import app.ui.widget.PictureSelectorHelper;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own add-picture callback for the adapter and as the click listener for the confirm
 * button.
 */
public class ReportPersonActivity extends TitleBaseActivity implements PictureAdapter.AddPicClickCallback, View.OnClickListener {

    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    private EditText editText;

    /**
     * Starts as an empty list. MyResultCallback swaps in the selector's result list, so the
     * adapter must be repointed whenever this field changes.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private PictureAdapter mAdapter;
    /**
     * Stays empty until a radio button carrying a ReportBean is checked; submit refuses to
     * continue while it is empty.
     */
    private String typeId = "";
    /**
     * Created lazily by getMiniLoadingDialog and cleared in onDestroy, so a later call builds a
     * fresh dialog.
     */
    private MiniLoadingDialog mMiniLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_person);

        initView();

        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay open past the activity that owns it.
        if (mMiniLoadingDialog != null) {
            mMiniLoadingDialog.dismiss();
        }
        mMiniLoadingDialog = null;
    }

    private void initViewModel() {

    }


    private void initView() {
        getTitleBar().setTitle("举报");
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        editText = (EditText) findViewById(R.id.edt_report);

        findViewById(R.id.btn_ok).setOnClickListener(this);

        // These helpers use recyclerView and radioGroup, so the view fields above must be bound
        // first.
        initPicSelectRecycle();
        requestReport();

    }


    /**
     * Builds one cancelable dialog on first use and then reuses it, so the show in submit and the
     * dismiss in submitData act on the same instance.
     */
    public MiniLoadingDialog getMiniLoadingDialog() {
        if (mMiniLoadingDialog == null) {
            mMiniLoadingDialog = new MiniLoadingDialog(this);
            mMiniLoadingDialog.setCancelable(true);
        }
        return mMiniLoadingDialog;
    }

    private void initPicSelectRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new PictureAdapter(this, this);
        recyclerView.setAdapter(mAdapter);

        // The adapter holds the same list object as mSelectList, so both must be replaced
        // together, as MyResultCallback.onResult does.
        mAdapter.list = mSelectList;
        mAdapter.selectMax = 3;
        // Tapping a picture reopens the gallery through the helper, passing the current selection
        // and a new result callback.
        mAdapter.onItemClickListener = (view, position) -> {
            PictureSelectorHelper.openGallery(ReportPersonActivity.this, mSelectList, new MyResultCallback());
        };
    }

    /**
     * Builds the picture selector configuration by hand and seeds it with the current selection.
     * The result goes to a new MyResultCallback, which replaces mSelectList. Some values are fixed
     * here and others come from PictureSelectorHelper's shared settings.
     */
    @Override
    public void onAddPicClick() {
        List<LocalMedia> selectList = mSelectList;
        MyResultCallback callback = new MyResultCallback();
        PictureSelector selector = new PictureSelector(this);
        // 1: 只选择图片
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        PictureSelectionConfig config = model.selectionConfig;
        config.t = 9;
        config.u = 1;
        config.G = 4;
        config.S = true;
        model.b(ImageLoader.createEngine());
        model.selectionConfig.Y0 = true;
        model.f(true);
        model.d(true);
        PictureSelectionConfig config2 = model.selectionConfig;
        config2.e0 = true;
        config2.d0 = true;
        config2.a0 = false;
        config2.Z = true;
        config2.i0 = false;
        config2.V = true;
        model.selectionConfig.D = PictureSelectorHelper.themeId;
        model.selectionConfig.L = PictureSelectorHelper.animationMode;
        model.selectionConfig.x = PictureSelectorHelper.language;
        model.g(1);
        model.selectionConfig.B = PictureSelectorHelper.requestedOrientation;
        model.i(PictureSelectorHelper.compressQuality);
        model.j(PictureSelectorHelper.minCompressSize);
        model.selectionConfig.M = 50.0F;
        // Passes the current list so the earlier picks are handed to the selector as its starting
        // selection.
        model.selectionData(selectList);
        PictureSelectionConfig config3 = model.selectionConfig;
        config3.s = 2;
        config3.m = -1;
        // The callback runs later, so nothing after this call sees the new selection.
        model.forResult(callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                submit();
                break;

            default:
                break;
        }
    }

    public void submit() {
        // A reason is required; without one the user sees a toast and no dialog is shown.
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }

        getMiniLoadingDialog().show();
        // With no pictures the code submits at once. Otherwise it goes through postImage, which
        // ends in the same submitData call.
        if (mSelectList == null || mSelectList.isEmpty()) {
            submitData();
        } else {
            postImage();
        }
    }


    private void postImage() {

        List<File> fileList = new ArrayList<>();
        // Turns each selected item's e field into a File, one per picture, in selection order.
        for (LocalMedia media : mSelectList) {
            File file = new File(media.e);
            fileList.add(file);
        }

        submitData();

    }

    /**
     * 提交资料
     */
    private void submitData() {
        // Closes the dialog opened in submit before finishing the page.
        getMiniLoadingDialog().dismiss();
        ToastUtils.showShort("提交成功");
        finish();
    }

    private void requestReport() {
        // Clears existing children so the four reasons are not added twice if this runs again.
        radioGroup.removeAllViews();

        ReportBean reportBean = new ReportBean();
        reportBean.setId("1");
        reportBean.setName("赌博行为");
        add(reportBean);

        ReportBean reportBean2 = new ReportBean();
        reportBean2.setId("2");
        reportBean2.setName("存在欺诈骗钱行为");
        add(reportBean2);

        ReportBean reportBean3 = new ReportBean();
        reportBean3.setId("3");
        reportBean3.setName("传播谣言信息");
        add(reportBean3);

        ReportBean reportBean4 = new ReportBean();
        reportBean4.setId("4");
        reportBean4.setName("发布不适当的信息对我骚扰");
        add(reportBean4);

        // Maps the checked button back to its ReportBean through the view tag and stores the
        // bean's id. For example, checking the second reason sets typeId to "2". A button without
        // a ReportBean tag leaves typeId unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View radioButton = radioGroup.findViewById(i);
                if (radioButton.getTag() != null && radioButton.getTag() instanceof ReportBean) {
                    ReportBean typeBean = (ReportBean) radioButton.getTag();
                    typeId = typeBean.getId();

                }
            }
        });
    }

    private void add(ReportBean reportBean) {
        // Inflating with attachToRoot true returns the group, not the button, so the new button is
        // fetched as the group's last child.
        LayoutInflater.from(this).inflate(R.layout.item_checkbox_report, radioGroup, true);
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
        radioButton.setText(reportBean.getName());
        // The tag carries the bean so the checked-change listener can recover its id.
        radioButton.setTag(reportBean);
        View line = new View(this);
    }

    /**
     * Replaces both mSelectList and the adapter's list with the picked result, then redraws.
     * Cancelling keeps the previous selection.
     */
    public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private MyResultCallback() {
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            mSelectList = result;
            mAdapter.list = mSelectList;
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    }
}
