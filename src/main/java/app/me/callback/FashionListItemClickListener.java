package app.me.callback;

import android.view.View;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionListActivity;

import a.a.a.a.a.a_2;
import a.a.a.a.a.l.b_2;

/**
 * @Description 点击分组列表
 */
public final class FashionListItemClickListener implements b_2 {
    public final MyFashionListActivity activity;

    public FashionListItemClickListener(MyFashionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(a_2 baseAapt, View view, int position) {
        // Group rows share this list, so only NoveltyListBean items open the detail page.
        if (baseAapt.a_5.get(position) instanceof NoveltyListBean) {
            activity.openDetail((NoveltyListBean) baseAapt.a_5.get(position), position);
        }
    }
}
