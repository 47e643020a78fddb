/*
 * Screen at route /shop/after_sales_details for an after-sale request's progress. It binds the
 * request number, time, hint, customer-service text and progress-list views. Its one input, the
 * string parameter, arrives from the Intent through ARouter injection. It is written to the
 * saved-state Bundle under "parameter" and read back in restoreSavedData, so it survives the
 * screen being recreated. The title bar takes its centre text from a string resource and shows a
 * right-hand image.
 */
package com.garrario.module_shop.activity.afterSale;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.observer.AfterSaleViewModel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;

/**
 * 售后详情 售后进度
 */
@Route(path = "/shop/after_sales_details")
public class AfterSaleDetailsActivity extends BaseMvpFragment<AfterSaleViewModel> {

    /**
     * Set from the Intent's "parameter" extra by the injector, or from saved state after
     * recreation.
     */
    @Autowired
    public String parameter;

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_after_sale_details;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // mStatusView can be null, so the retry listener is attached only when it exists.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        TextView tvApplyNumber = findViewById(R.id.tv_apply_number);
        //申请时间
        TextView tvApplyTime = findViewById(R.id.tv_apply_time);
        //提示信息
        TextView tvHint = findViewById(R.id.tv_hint);
        //客服信息描述
        TextView tvApplyDescribe = findViewById(R.id.tv_apply_describe);
        //客服留言信息
        TextView tvApplyMessage = findViewById(R.id.tv_apply_message);
        //售后进度列表
        RecyclerView recyclerSpeed = findViewById(R.id.recycler_speed);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parameter", parameter);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Reads back the key that onSaveInstanceState writes, and gives null if it was never
        // saved.
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public int getRightImgId() {
        // Asking for the id also switches the right image on, so the image shows whenever the base
        // class requests it.
        showRightImg(true);
        return R.mipmap.ic_right_after_sale;
    }

    @Override
    public void rightClickL() {

    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_after_sales_details);
    }
}
