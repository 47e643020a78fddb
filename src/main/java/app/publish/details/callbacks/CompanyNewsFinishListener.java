/*
 * Finish callback that CompanyNewsObserver passes to CommonUtils.loadTitledHtml; when finish is
 * called it runs adjustLayout on the company news activity.
 */
package app.publish.details.callbacks;

import app.shop.web.CommonUtils;

import com.garrario.module_publish.activity.details.CompanyNewsDetailsActivity;

public class CompanyNewsFinishListener implements CommonUtils.OnFinishListener {
        public final CompanyNewsDetailsActivity activity;

        @Override
        public void finish() {
            this.activity.adjustLayout();
        }

        public CompanyNewsFinishListener(CompanyNewsDetailsActivity activity) {
            this.activity = activity;
        }
    }
