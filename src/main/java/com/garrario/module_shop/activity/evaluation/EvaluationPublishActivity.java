/*
 * Lets the user rate and review one bought item, with up to nine pictures or videos, and posts the
 * review. The ShopInfoBean from injection or saved JSON supplies the picture, name and attributes
 * shown, and the order and item ids sent. On submit, selected media are uploaded first and the
 * upload result is delivered to an EvaluationPublishObserver. With no media, addReviewItem runs at
 * once with an empty list. Leaving by the back key or the left title button asks for confirmation
 * first.
 */
package com.garrario.module_shop.activity.evaluation;

import app.attrs.AppUtils;
import app.core.base.store.UserManager;
import com.app.base.adapter.ImagePickerAdapter;
import app.image.ImageLoader;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.ui.widget2.GridSpacingItemDecorationSimple;
import app.dialog.ConfirmListener;
import app.shop.evaluation.EvaluationItemClickListener;
import app.shop.evaluation.PublishPhotoPermissionCallback;
import app.shop.evaluation.EvaluationPublishObserver;
import app.shop.request.ShopRepository;
import app.shop.observer.CollectViewModel;
import app.shop.observer.StringListObserver;
import app.common.JsonUtils;
import com.garrario.module_base.http.rx.RxSchedulers;
import io.reactivex.Flowable;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_shop.entity.evaluation.PostEvaluationParams;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.vm.EvaluationViewModel;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/PublishEvaluation")
public class EvaluationPublishActivity extends BaseMvpFragment<CollectViewModel>
        implements ImagePickerAdapter.OnAddPicListener, View.OnClickListener {

    /**
     * All three are checked together before the picker opens; if any is missing, a dialog explains
     * why and then requests them.
     */
    public final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public ImageView imageView;

    public TextView describeText;

    public TextView formatText;

    public RatingBar ratingBar;

    public MultiLineEditText contentEdit;

    public SwitchButton anonymousSwitch;

    /**
     * This same list object is handed to imageAdapter.selectedList, and PictureResultListener
     * replaces both references together so the grid and the activity always see one selection.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public ImagePickerAdapter imageAdapter;

    @Autowired public ShopInfoBean parameter;

    /**
     * Created in initData and reused by every addReviewItem call, which clears its review list
     * each time.
     */
    public PostEvaluationParams evaluationParams;


    @Override public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_publis_evaluation;
    }

    /**
     * The left title button and the back key both show the same confirm dialog and finish only on
     * confirmation.
     */
    @Override public void LeftClickL() {
        CommonUtils.showDefaultConfirm(mContext, getString(cn.rongcloud.im.R.string.evaluation_not_commit_tip), this::finish);
    }

    @Override public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_title_publish_appraise);
    }

    @Override public void initContentView(Bundle aSavedInstanceState) {
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        imageView = findViewById(cn.rongcloud.im.R.id.iv_img);
        describeText = findViewById(com.pribevel.yunzhiniao.R.id.tv_describe);
        formatText = findViewById(com.pribevel.yunzhiniao.R.id.tv_format);
        ratingBar = findViewById(com.pribevel.yunzhiniao.R.id.rating_bar);
        contentEdit = findViewById(com.pribevel.yunzhiniao.R.id.ed_evaluation);
        TextView __titleView = findViewById(com.pribevel.yunzhiniao.R.id.tv_sw_hint);
        __titleView.setText(com.pribevel.yunzhiniao.R.string.shop_anonymous_evaluation);
        anonymousSwitch = findViewById(com.pribevel.yunzhiniao.R.id.sw_button);
        // Anonymous posting starts on; addReviewItem sends the switch state as isanonymous 1 or 0.
        anonymousSwitch.setChecked(true);
        RecyclerView __recyclerView = findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
        __recyclerView.setTag(new ArrayList<String>());
        // Three columns, matching the span count given to the spacing decoration below.
        GridLayoutManager __gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        __recyclerView.setNestedScrollingEnabled(false);
        __recyclerView.setLayoutManager(__gridLayoutManager);
        // A 15dp spacing is converted to pixels before it reaches the decoration.
        __recyclerView.addItemDecoration(new GridSpacingItemDecorationSimple(3, DisplayUtils.dpToPx(15.0F), true));
        //!note 适配器
        imageAdapter = new ImagePickerAdapter(mContext, this);
        __recyclerView.setAdapter(imageAdapter);
        // Same cap of nine as maxSelectNum in openPictureSelector, so the grid and the picker
        // allow the same number of items.
        imageAdapter.maxSelect = 9;
        imageAdapter.selectedList = selectedMedia;
        imageAdapter.itemClickListener = new EvaluationItemClickListener(this);
        findViewById(io.rong.recognizer.R.id.btn_ok).setOnClickListener(this);
    }

    @Override public void initData(Bundle aSavedInstanceState) {
        evaluationParams = new PostEvaluationParams();
        // parameter has to be set by this point, either from injection or from restored state.
        AppUtils.loadImageWithPlaceholder(this, imageView, parameter.getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_head);
        describeText.setText(parameter.getProductName());
        formatText.setText(parameter.getProductAttr());
    }

    @Override
    public void onAddPicClick() {
        // With every permission granted the picker opens at once; otherwise the user confirms a
        // hint dialog and the request result goes to PublishPhotoPermissionCallback.
        if (AppUtils.hasAllPermissions(this, permissions)) {
            openPictureSelector();
        } else {
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.perm_hint_evaluation), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.requestPermissions(EvaluationPublishActivity.this, new PublishPhotoPermissionCallback(EvaluationPublishActivity.this),
                            permissions);
                }
            }, false);
        }
    }

    /**
     * Opens the gallery for all media types with the current selection pre-checked, so reopening
     * it edits the choice instead of starting over. It allows one to nine items, four per row,
     * with the camera entry shown and GIFs excluded.
     */
    public final void openPictureSelector() {
        List<LocalMedia> selected = selectedMedia;
        PictureResultListener resultListener = new PictureResultListener();
        PictureSelector selector = PictureSelector.create(this);
        // all media types; the picker's look (theme, language, animation, styles) is left at its
        // defaults
        PictureSelectionModel selectionModel = selector.openGallery(com.luck.picture.lib.config.PictureMimeType.ofAll());
        selectionModel.imageEngine(ImageLoader.getInstance())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .isGif(false)
                .selectionData(selected);
        // CHOOSE_REQUEST is the request code; the picked list comes back through resultListener.
        selectionModel.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, resultListener);
    }

    @Override public void onBackPressedSupport() {
        CommonUtils.showDefaultConfirm(mContext, getString(cn.rongcloud.im.R.string.evaluation_not_commit_tip), this::finish);
    }

    /**
     * Handles the submit button, the only view this activity registers itself on.
     */
    @Override public void onClick(View aView) {
        // Taps that come too soon after the last one are dropped, so one tap burst posts at most
        // once.
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (selectedMedia.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                // Each media item becomes one local file in selection order; for example, three
                // picked photos give three File entries in the upload.
                String path = PictureSelectorHelper.getBestPath(media);
                files.add(new File(path));
            }
            // upload the selected images first; the result arrives through the live data
            // A new LiveData for each tap, observed with this activity as owner, so its observer
            // goes away when the activity is destroyed.
            MutableLiveData data = new MutableLiveData<>();
            ShopRepository repository = viewModel.repository;
            Flowable stream = RxSchedulers.ioToMain(repository.shopApi.uploadFiles(repository.buildFilePartMap(files)));
            StringListObserver subscriber = new StringListObserver(viewModel, 1, viewModel.self, data);
            stream.subscribe(subscriber);
            viewModel.addDisposable(subscriber);
            data.observe(this, new EvaluationPublishObserver(this));
        } else {
            // With no media, the review is posted right away and its imgs value becomes an empty
            // string.
            addReviewItem(new ArrayList<>());
        }
    }

    /**
     * Replaces the review list with one entry keyed by orderItemId, so a repeated call leaves a
     * single entry. A null or empty aImgs gives an empty imgs string. Otherwise, two URLs are joined
     * into one comma-separated string. The list is then sent; once the server has it, the
     * "post_evaluation_action" event goes out and the page closes.
     */
    public final void addReviewItem(List<String> aImgs) {
        PostEvaluationParams __evaluationParams = evaluationParams;
        // The user id is read from UserManager's holder, and the order id is the bean's order
        // serial.
        __evaluationParams.setUserId(UserManager.Holder.INSTANCE.userId);
        __evaluationParams.setOrderId(parameter.getOrderSn());
        List<PostEvaluationParams.ListParams> list = __evaluationParams.getReviewInformation();
        list.clear();
        PostEvaluationParams.ListParams __listParams = new PostEvaluationParams.ListParams();
        // The rating bar's value is sent unchanged as the score.
        __listParams.setScore(ratingBar.getRating());
        __listParams.setContent(contentEdit.getContentText());
        __listParams.setIsanonymous(anonymousSwitch.isChecked() ? 1 : 0);
        __listParams.setId(parameter.getOrderItemId());
        __listParams.setImgs(aImgs != null && !aImgs.isEmpty() ? AppUtils.joinWithComma(aImgs) : "");
        list.add(__listParams);
        // The event is posted before finish, so listeners hear about the review even though this
        // page then closes.
        new ViewModelProvider(this).get(EvaluationViewModel.class).addGoodsConsult(__evaluationParams)
                .observe(this, message -> {
                    postEvent("post_evaluation_action", message);
                    finish();
                });
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        // Saved as JSON only when present; restoreSavedData reads the same key back.
        if (parameter != null) {
            aOutState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopInfoBean.class);
    }

    /**
     * Receives the picker's result. The returned list replaces the old selection outright, in both
     * the activity and the adapter, before the grid redraws.
     */
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override public void onResult(List<LocalMedia> aResult) {
            selectedMedia = aResult;
            imageAdapter.selectedList = aResult;
            imageAdapter.notifyDataSetChanged();
        }

        /**
         * Cancelling the picker leaves the previous selection as it was.
         */
        @Override public void onCancel() {

        }
    }

    public static final int defaultIndex = 0;
}
