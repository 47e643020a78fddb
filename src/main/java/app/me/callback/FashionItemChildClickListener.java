package app.me.callback;

import android.view.View;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionActivity;

/**
 * @Description 列表点击更多回调
 */
public final class FashionItemChildClickListener implements a.a.a.a.a.l.a_2 {
    public final MyFashionActivity activity;
    
    public FashionItemChildClickListener(MyFashionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void h(a.a.a.a.a.a_2 adapter, View v, int i) {
        MyFashionActivity act = activity;
        if (R.id.iv_item_more == v.getId()) {//更多
            act.showMoreMenu((NoveltyListBean) adapter.a_5.get(i), i);
        }
    }
}
