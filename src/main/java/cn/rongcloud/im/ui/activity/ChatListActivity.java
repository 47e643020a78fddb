/*
 * Registers an ARouter page at "/STChat/conversationlist" that loads the fragment routed at
 * "/STChat/conversation" into a plain container layout, with the title bar hidden. Back pops the
 * fragment stack while more than one entry remains and otherwise finishes the activity with its
 * transition.
 */
package cn.rongcloud.im.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.attrs.AppUtils;
import app.base.BaseActivity;

import cn.rongcloud.im.R;


@Route(path = "/STChat/conversationlist")
public class ChatListActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        loadRootFragment(R.id.container_fragment, AppUtils.navigateForFragment("/STChat/conversation"));
    }


    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getCenterTitleText() {
        return "消息";
    }
    @Override
    public void LeftClickL() {
        // More than one entry means a fragment sits above the root, so pop it; otherwise closing
        // the activity is the only step left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finishAfterTransition();
        }
    }

    @Override
    public void initStatusBar(View titleBarContainer) {
        super.initStatusBar(titleBarContainer);
        // Runs after the base status-bar setup so the title container ends up hidden, matching
        // hasTitle returning false.
        titleBarContainer.setVisibility(View.GONE);
    }
}
