package app.me.callback;

import android.view.View;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionActivity;

import a.a.a.a.a.a_2;
import a.a.a.a.a.l.b_2;

/**
 * @Description 列表点击回调
 */
public final class FashionItemClickListener implements b_2 {
    public final MyFashionActivity activity;
    
    public FashionItemClickListener(MyFashionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void b(a_2 adapter, View view, int i) {
        if (adapter.a_5.get(i) instanceof NoveltyListBean) {
            activity.openDetail((NoveltyListBean) adapter.a_5.get(i), i);
        }
    }
}
