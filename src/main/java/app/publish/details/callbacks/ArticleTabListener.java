package app.publish.details.callbacks;

import app.base.BaseSupportFragment;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class ArticleTabListener implements TabSegment.OnTabClickListener {
        public final ArticleDetailActivity activity;
        public final BaseSupportFragment[] fragments;

        @Override
        public final void onTabClick(int index) {
            // Clicking the tab already shown does nothing. Otherwise the new fragment is shown,
            // the old one hidden, and pageIndex updated. index must be 0 or 1.
            int pageIndex = this.activity.pageIndex;
            if (index != pageIndex) {
                this.activity.showHideFragment(this.fragments[index], this.fragments[pageIndex]);
                this.activity.pageIndex = index;
            }
        }

        public ArticleTabListener(ArticleDetailActivity activity, BaseSupportFragment[] fragments) {
            this.activity = activity;
            this.fragments = fragments;
        }
    }
