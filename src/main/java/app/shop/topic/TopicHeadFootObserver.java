/*
 * Renders the shop header and footer fetched for a shared topic and ignores a null bean. A header
 * type other than 3 loads an image title from the picture path. Type 3 hides the image and shows
 * the header text instead.
 */
package app.shop.topic;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_shop.activity.topic.ShopTopicDetailActivity;

public class TopicHeadFootObserver implements Observer<HeadFootBean> {

    public final ShopTopicDetailActivity activity;

    public TopicHeadFootObserver(ShopTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HeadFootBean headFootBean) {
        if (headFootBean != null) {
            // 头部信息
            Header header = headFootBean.getHeader();
            // A missing header leaves the title as it is, and the footer below is still passed to
            // addFooter even when it is null.
            if (header != null) {
                if (3 != header.getHeadType()) {
                    activity.loadCenterImgTitle(header.getPicturePath());
                } else {
                    activity.mCenterImgTitle.setVisibility(View.GONE);
                    activity.mCenterTextTitle.setText(header.getHeadContent());
                    activity.mCenterTextTitle.setVisibility(View.VISIBLE);
                }
            }
            // 底部信息
            Footer footer = headFootBean.getFooter();
            activity.addFooter(footer);
        }
    }
}
