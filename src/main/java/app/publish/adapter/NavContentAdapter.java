/*
 * Binds navigation category names to rows in one of two modes fixed at construction. Type 0 shows
 * a delete icon for categories that are not fixed, and any other type shows an add icon; in both
 * modes the icon appears only while editable is true.
 */
package app.publish.adapter;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.NewsCategoryTabList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NavContentAdapter extends BaseQuickAdapter {
    /**
     * Read only while rows bind, so after this flag changes the rows must be rebound before the
     * icons update.
     */
    public boolean editable;
    public int type = 0;

    public NavContentAdapter(int type) {
        super(R.layout.base_item_nav_content, null);
        this.type = type;
        addChildClickViewIds(R.id.iv_nav_del);
        addChildClickViewIds(R.id.iv_nav_add);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        NewsCategoryTabList.CurrentTopNavCatListBean bean = (NewsCategoryTabList.CurrentTopNavCatListBean) data;
        if (type == 0) {
            holder.setVisible(R.id.iv_nav_del, (!bean.isFix()) && editable);
            holder.setText(R.id.tv_nav_content, bean.getName());
        } else {
            holder.setVisible(R.id.iv_nav_add,  editable);
            holder.setText(R.id.tv_nav_content, bean.getName());
        }
    }

}
