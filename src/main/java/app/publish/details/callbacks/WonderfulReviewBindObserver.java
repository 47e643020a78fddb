/*
 * Binds a WonderReviewBean to the review detail screen. It stores the bean, shows the right image,
 * and sets the title and creation time. It then loads the HTML content, and
 * WonderfulFooterCallback adds the footer once loading finishes.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import app.shop.web.CommonUtils;

import com.garrario.module_publish.activity.details.WonderfulDetailsActivity;
import com.garrario.module_publish.entity.WonderReviewBean;

public final class WonderfulReviewBindObserver implements Observer {
    public final WonderfulDetailsActivity activity;

    public WonderfulReviewBindObserver(WonderfulDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        WonderReviewBean responseDto = (WonderReviewBean) object;
        // A null value leaves the screen and the stored review unchanged.
        if (null != responseDto) {
            activity.review = responseDto;

            activity.showRightImg(true);

            activity.titleView.setText(responseDto.getTitle());
            activity.sourceView.setText(responseDto.getCreateTime());

            // The footer is attached only after this load finishes, through the callback passed
            // last.
            CommonUtils.loadTitledHtml(activity, activity.webHelper,
                    "", responseDto.getContent(), new WonderfulFooterCallback(activity));
        }
    }
}
