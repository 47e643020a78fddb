/*
 * Shows an attribute's rich-text remark in a web view inside the rich-text container, with the
 * attribute's title as the page title. The parameter object arrives through ARouter injection on
 * first launch. It is round-tripped as Gson JSON through the saved-state bundle so it is available
 * again after recreation.
 */
package com.garrario.module_shop.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;
import app.base.BaseMvpFragment;
import app.shop.web.CommonUtils;
import app.shop.observer.HelpViewModel;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;

@Route(path = "/shop/attri_desc")
public class AttributeDescActivity extends BaseMvpFragment<HelpViewModel> {
    @Autowired
    public ProductAttributeValueList parameter;

    @Override
    public void initData(Bundle savedInstanceState) {
        AgentWeb agentWeb;
        ViewGroup layoutRoot = (ViewGroup) findViewById(com.pribevel.yunzhiniao.R.id.ll_rich_text_container);
        agentWeb = CommonUtils.createAgentWeb(this, layoutRoot);
        // parameter must already be set here, either by injection or by restoreSavedData. Its
        // remark string is handed to the web helper as the page content.
        CommonUtils.loadNoteDetail(this, agentWeb, parameter.getRemark());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null parameter is written, under the same key that restoreSavedData reads
        // back.
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), ProductAttributeValueList.class);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_attribute_desc;
    }

    @Override
    public String getCenterTitleText() {
        return parameter.getTitle();
    }
}
