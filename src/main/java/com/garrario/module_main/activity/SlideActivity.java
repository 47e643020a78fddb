/*
 * Shows a swipeable pager of three intro images with a dot indicator, and shows the start button
 * in place of the indicator only on the last page. While the pager is set up, it also sends a
 * protocol query through the main view model. When the response reaches a local LiveData, it opens
 * a non-cancelable ProtocolDialog whose callback is a SlideHelper bound to this screen. The skip
 * view and the start button both store the "first" preference as true, go to the login route and
 * finish. That stored flag is what makes WelcomeActivity's checkAndNavigate stop sending users
 * here. Immersive system-UI flags are applied on create and resume, and again whenever the window
 * regains focus.
 */
package com.garrario.module_main.activity;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.core.base.util.ContextHolder;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.HashMapLiveDataObserver;
import app.protocol.ProtocolDialog;
import app.welcome.SlideHelper;
import app.factory.GuideViewModelFactory;
import app.shop.web.CommonUtils;
import app.base.util.AppContextHolder;
import app.base.view.DpUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.view.widget.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 引导页
 */
@Route(path = "/main/app_slide")
public class SlideActivity extends BaseMvpFragment<GuideViewModelFactory> implements View.OnClickListener {

    public Banner banner;
    public ImageView startButton;
    public BannerIndicator pageIndicator;

    /**
     * The list order is the page order, and its size sets both the indicator dot count and the
     * index treated as the last page.
     */
    public List<Integer> imageIds;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getContentLayout() {
        return R.layout.main_activity_slide;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // initData uses startButton, pageIndicator and banner, so these lookups must already have
        // run when it is called.
        startButton = (ImageView) findViewById(R.id.btn_once);
        pageIndicator = (BannerIndicator) findViewById(R.id.indicator);

        banner = (Banner) findViewById(R.id.banner);

        // The skip view and the start button share one onClick handler, which treats both the same
        // way.
        findViewById(R.id.leapfrog).setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.slide_one);
        imageIds.add(R.mipmap.slide_two);
        imageIds.add(R.mipmap.slide_three);

        // The indicator is sized from the list, so three images give three dots.
        pageIndicator.setData(imageIds.size());

        banner.setAdapter(new SlideBannerAdapter(imageIds));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setCurrentIndex(position);
                // With three images the last index is 2. Position 2 shows the button and hides the
                // indicator, and positions 0 and 1 do the reverse. INVISIBLE keeps each view's
                // layout space, so nothing shifts between pages.
                startButton.setVisibility(position == imageIds.size() - 1 ? View.VISIBLE : View.INVISIBLE);
                pageIndicator.setVisibility(position == imageIds.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MainViewModel mainViewModel = MainViewModel.getInstance(this);
        // The LiveData exists only for this call: the observer below writes the response into it,
        // and the dialog is shown from its change callback.
        MutableLiveData<HashMap> systemMessage = new MutableLiveData<>();
        io.reactivex.Flowable request = CommonUtils.applySchedulers(mainViewModel.fileApi.cartApi.getProtocolQuery());
        HashMapLiveDataObserver responseObserver = new HashMapLiveDataObserver(mainViewModel, false, systemMessage);
        // The observer is subscribed first and then registered with the view model, so its
        // subscription can be disposed along with the view model's other work.
        request.subscribe(responseObserver);
        mainViewModel.addDisposable(responseObserver);
        // The observer is tied to this screen's lifecycle. The payload is never read, so any value
        // posted here shows the dialog.
        systemMessage.observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap data) {
                ProtocolDialog protocolDialog = new ProtocolDialog(mContext);
                protocolDialog.setCancelable(false);
                protocolDialog.setGravity(Gravity.CENTER);
                protocolDialog.callback = new SlideHelper(SlideActivity.this);
                protocolDialog.setCancelable(false);
                protocolDialog.show();
            }
        });

    }

    @Override
    public void initStatusBar(View statusBar) {
        // 隐藏顶部状态栏
        statusBar.setVisibility(View.GONE);
        // 全屏显示，顶部状态栏文字颜色深色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentBar()
                .init();
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leapfrog || v.getId() == R.id.btn_once) {
            // Once this is stored, WelcomeActivity's checkAndNavigate goes to login or the main
            // flow instead of returning to this pager.
            AppContextHolder.getInstance().preferences.edit().putBoolean("first", true).apply();
            AppUtils.navigateTo("/sign/Login");
            finish();
        }

    }


    /**
     * Each item is an Integer drawable resource id, bound straight into an image view.
     */
    public class SlideBannerAdapter extends BannerAdapter<Integer, SlideBannerAdapter.ImageViewHolder> {

        public SlideBannerAdapter(List<Integer> allRes) {
            super(allRes);
        }

        @Override
        public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // A fresh holder is made from the item layout each time the pager asks for one.
            return new ImageViewHolder(DpUtil.inflate(parent, R.layout.main_item_img));
        }

        @Override
        public void onBindView(ImageViewHolder holder, Integer data, int position, int size) {
            // data is a drawable resource id, such as R.mipmap.slide_one.
            holder.imageView.setImageResource(data);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_bg);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = ContextHolder.appContext;
        View v = this.getWindow().getDecorView();
        // Low profile dims the system bars and fullscreen hides the status bar. Hide navigation
        // hides the navigation bar, and the layout flag lays content out as if it were already
        // hidden. Immersive sticky lets a swipe reveal the bars briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onResume() {
        // The same flags are set again on resume, because the system can clear them while the
        // screen is in the background.
        super.onResume();
        Context context = ContextHolder.appContext;
        View v = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only on gaining focus, for example after the protocol dialog closes, are the flags put
        // back.
        if (hasFocus) {
            Context context = ContextHolder.appContext;
            View v = this.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            v.setSystemUiVisibility(uiOptions);
        }

    }
}
