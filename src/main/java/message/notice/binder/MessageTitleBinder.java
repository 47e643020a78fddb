/*
 * Binds a section title row, and the item must be the title String itself.
 */
package message.notice.binder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class MessageTitleBinder extends QuickItemBinder {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_title_content, (String) item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_list_item_msg_title;
    }

}
