/*
 * Offers three language choices, automatic, Chinese and English. A tap only updates the tag field
 * and the tick marks. The choice is saved under "key_language", and the main activity is
 * relaunched with a cleared task, only when the title bar's right button is pressed.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * 设置语言
 */
public class SettingLanguageFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener {
    /**
     * The selected language code: "" for automatic, "zh" or "en". It is loaded from preferences in
     * setCheck.
     */
    private String tag = "";

    public static SettingLanguageFragment newInstance() {
        return new SettingLanguageFragment();
    }

    private SuperTextView superTextViewAuto, superTextViewZh, superTextViewEn;

    @Override
    protected boolean isAddTitleView() {
        return !super.isAddTitleView();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_set_language);
    }

    @Override
    protected String getRightTitle() {
        return getString(R.string.me_finish);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_setting_language;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        superTextViewAuto = getViewById(R.id.superTextView_auto);
        superTextViewZh = getViewById(R.id.superTextView_zh);
        superTextViewEn = getViewById(R.id.superTextView_en);
        superTextViewAuto.setOnClickListener(this);
        superTextViewZh.setOnClickListener(this);
        superTextViewEn.setOnClickListener(this);
        setCheck();
    }

    private void setCheck() {
        // When nothing is saved, SPUtils returns its default empty string, which check treats as
        // automatic.
        tag = SPUtils.getInstance().getString("key_language");
        check(tag);
    }

    private void check(String name) {
        // Ticks exactly one row for the three known codes. Any other value leaves the icons as
        // they were.
        switch (name) {
            case "":
                superTextViewAuto.setRightIcon(R.mipmap.ic_tick);
                superTextViewZh.setRightIcon(null);
                superTextViewEn.setRightIcon(null);
                break;
            case "zh":
                superTextViewAuto.setRightIcon(null);
                superTextViewZh.setRightIcon(R.mipmap.ic_tick);
                superTextViewEn.setRightIcon(null);
                break;
            case "en":
                superTextViewAuto.setRightIcon(null);
                superTextViewZh.setRightIcon(null);
                superTextViewEn.setRightIcon(R.mipmap.ic_tick);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.superTextView_zh) {
            tag = "zh";
        } else if (id == R.id.superTextView_en) {
            tag = "en";
        } else if (id == R.id.superTextView_auto) {
            tag = "";
        }
        // Only the in-memory tag changes here; nothing is saved until the right title button is
        // pressed.
        check(tag);
    }

    @Override
    protected void rightOnClickL() {
        super.rightOnClickL();
        // Saves the choice, then relaunches the main activity with the task cleared, so existing
        // screens are recreated.
        SPUtils.getInstance().put("key_language", tag);
        RouterUtil.navMainActivityClearTask();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_title;
    }
}
