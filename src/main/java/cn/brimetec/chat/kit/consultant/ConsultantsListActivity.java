/*
 * A routed screen titled "我的顾问" that places a ConsultantsListFragment in its container frame. The
 * autowired parameter decides which title bar layout it uses.
 */
package cn.brimetec.chat.kit.consultant;

import android.os.Bundle;

import cn.wildfirechat.chat.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseActivity;

@Route(path = "/Chat/ConsultantsListActivity")
public class ConsultantsListActivity extends BaseActivity {

    @Autowired
    String parameter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_consultants_list;
    }

    @Override
    protected String getContentTitle() {
        return "我的顾问";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // replace() swaps out whatever the container holds, so each call leaves exactly one list
        // fragment in it.
        ConsultantsListFragment fragment = new ConsultantsListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, fragment).commit();
    }

    @Override
    protected int titleBarLayoutId() {
        // With no "parameter" extra, the value is null and layout_title_bar is used. Any value,
        // even an empty string, selects base_normal_title.
        return parameter == null ? R.layout.layout_title_bar : R.layout.base_normal_title;
    }
}
