/*
 * Binds the current user's own novelty posts on top of the shared circle NoveltyAdapter. It adds
 * date fields, a review-state line, an organisation label, a title and an address, and it
 * delegates media to bindMedia. Clicks on the more icon and on the post body reach onChildClick,
 * which forwards them to listener2 when one is set.
 */
package app.me.novelty;

import app.ui.widget.DisplayUtils;
import app.config.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.NoveltyListBean;


public class NoveltyAdapter extends app.circle.list.NoveltyAdapter {

    /**
     * May stay null, in which case child clicks are ignored.
     */
    public NoveltyListener listener2;

    public NoveltyAdapter(Activity aActivity) {
        super(aActivity);
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.novelty_layout);
    }

    @Override
    public void convert(BaseViewHolder aHelper, NoveltyListBean aItem) {
        String examine = aItem.getExamine();
        aHelper.setText(R.id.tv_month, aItem.getMonth())
                .setText(R.id.tv_day, getContext().getString(com.pribevel.yunzhiniao.R.string.me_day_formatter,
                        aItem.getDay()))
                .setText(R.id.tv_year, aItem.getYear());
        // The more icon starts hidden on every bind, and only the rejected review state "2" turns
        // it back on.
        aHelper.setVisible(R.id.iv_item_more, false);

        // An empty or "1" examine value hides the review line. "2" shows the rejection text
        // followed by getLoserContent in red, and "0" shows the under-review text in the same
        // colour.
        if (TextUtils.isEmpty(examine) || TextUtils.equals("1", examine)) {
            aHelper.setGone(com.pribevel.yunzhiniao.R.id.tv_examine, true);
            aHelper.setVisible(R.id.iv_item_more, false);
        } else if (TextUtils.equals("2", examine)) {
            //审核未通过
            aHelper.setTextColor(com.pribevel.yunzhiniao.R.id.tv_examine, getContext().getResources().getColor(R.color.color_text_DC0000))
                    .setText(com.pribevel.yunzhiniao.R.id.tv_examine, getContext().getResources().getString(R.string.state_not_pass) + ":" + aItem.getLoserContent()).setVisible(com.pribevel.yunzhiniao.R.id.tv_examine, true);
            aHelper.setVisible(R.id.iv_item_more, true);

        } else if (TextUtils.equals("0", examine)) {

            //审核中
            aHelper.setTextColor(com.pribevel.yunzhiniao.R.id.tv_examine, getContext().getResources().getColor(R.color.color_text_DC0000))
                    .setText(com.pribevel.yunzhiniao.R.id.tv_examine, R.string.state_under_review)
                    .setVisible(com.pribevel.yunzhiniao.R.id.tv_examine, true);
            aHelper.setVisible(R.id.iv_item_more, false);
        }

        if (TextUtils.isEmpty(aItem.getOrgName())) {
            aHelper.setGone(R.id.tv_org_name, true).setGone(R.id.space, false);
        } else {
            aHelper.setGone(R.id.space, true)
                    .setGone(R.id.tv_org_name, false)
                    .setText(R.id.tv_org_name, aItem.getOrgName());
        }
        Context context = DisplayUtils.appContext;
        String addName = com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.me_publish_novlty);
        String orgAddName = aItem.getHost().equals(AppConfig.apiUrl)?
                com.xuexiang.xui.utils.ResUtils.getString(com.pribevel.yunzhiniao.R.string.me_publish_novlty):
                addName;
        // This runs after the org-name branch above, so the row always ends with space gone and
        // tv_org_name visible, showing orgAddName, which is the me_publish_novlty text.
        aHelper.setGone(R.id.space, true)
                .setGone(R.id.tv_org_name, false)
                .setText(R.id.tv_org_name, orgAddName);

        TextView tvInterflowTitle  =(TextView) aHelper.getView(R.id.tv_inter_flow_content);
        String title = aItem.getTitle();
        // A null or empty title hides the title view, so a recycled row does not keep an earlier
        // post's title.
        if (TextUtils.isEmpty(title)) {
            tvInterflowTitle.setVisibility(View.GONE);
        } else {
            tvInterflowTitle.setVisibility(View.VISIBLE);
            tvInterflowTitle.setText(title);
        }
        bindMedia(aHelper, aItem);
        // The address follows the same rule and is hidden when null or empty.
        if (TextUtils.isEmpty(aItem.getAddress())) {
            aHelper.setGone(R.id.tv_address, true);
        } else {
            aHelper.setGone(R.id.tv_address, false)
                    .setText(R.id.tv_address, aItem.getAddress());
        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View aView, NoveltyListBean aItem, int aPos) {
        // Each registered view id maps to one listener method, which receives the item and its
        // adapter position.
        if (aView.getId() == R.id.iv_item_more) {
            if (listener2 != null) {
                listener2.onItemMoreClick(aItem, aPos);
            }
        } else if (aView.getId() == R.id.novelty_layout) {
            if (listener2 != null) {
                listener2.onNoveltyClick(aItem, aPos);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.me_item_novelty_mine;
    }

    /**
     * Callback for the two clickable parts of a row; position is the value handed to onChildClick.
     */
    public interface NoveltyListener {
        void onItemMoreClick(NoveltyListBean data, int position);

        void onNoveltyClick(NoveltyListBean data, int position);
    }
}
