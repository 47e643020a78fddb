package news.nav.adapter;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_news.entity.ZiXunBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 新闻资讯 - 自定义编辑文章导航
 **/
public class NavEditAdapter extends BaseQuickAdapter {

    public int type;
    public boolean editing;

    //0:已选标签
    public NavEditAdapter(int type) {
        super(R.layout.base_item_nav_content, null);
        this.type = type;
        addChildClickViewIds(R.id.iv_nav_del);
        addChildClickViewIds(R.id.iv_nav_add);
    }

    /**
     * Clears the editing flag and rebinds every row so the delete and add icons hide. The
     * RecyclerView can be null, so it is checked before its item animator is cleared.
     */
    public void exitEditMode() {
        editing = false;
        notifyDataSetChanged();
        if (null != getRecyclerViewOrNull()) {
            getRecyclerViewOrNull().setItemAnimator(null);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ZiXunBean bean = (ZiXunBean) item;
        // For type 0, the delete icon shows only in edit mode and only for items that are not
        // fixed. Any other type shows the add icon whenever editing.
        if (type == 0) {
            //fix:固定导项，不可删除
            holder.setVisible(R.id.iv_nav_del, !bean.isFix() && editing);
        } else {
            holder.setVisible(R.id.iv_nav_add, editing);
        }
        holder.setText(R.id.tv_nav_content, bean.getName());
    }
}
