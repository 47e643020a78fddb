/*
 * Fills the company news screen when a NewsInfoBean arrives. It stores the bean as newsInfo, sets
 * the title and source text, and loads the HTML words with an empty title.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import app.shop.web.CommonUtils;
import app.util.outline.generated.OutlineSupport;

import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;
import com.garrario.module_publish.entity.NewsInfoBean;

public final class CompanyNewsObserver implements Observer<NewsInfoBean> {
        public final CompanyNewsDetailsActivity activity;

        @Override
        public final void onChanged(NewsInfoBean newsInfoBean) {
            this.activity.newsInfo = newsInfoBean;
            // The source and createTime are joined by one space, and every "T" in the time is
            // replaced by a space, so a date and time split by T read as two words.
            String sourceAndTime = OutlineSupport.concatThreeStrings(newsInfoBean.getSource(), " ", newsInfoBean.getCreateTime().replaceAll("T", " "));
            this.activity.titleView.setText(newsInfoBean.getTitle());
            this.activity.sourceView.setText(sourceAndTime);
            // adjustLayout runs later, through CompanyNewsFinishListener, once CommonUtils calls
            // its finish method.
            CommonUtils.loadTitledHtml(this.activity, this.activity.webController, "", newsInfoBean.getWords(), new CompanyNewsFinishListener(this.activity));
        }

        public CompanyNewsObserver(CompanyNewsDetailsActivity activity) {
            this.activity = activity;
        }
    }
