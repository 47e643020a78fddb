/*
 * Fills the article detail screen each time a NoveltyListBean is emitted, storing it as novelty
 * for later callbacks. It sets the right image and report layout by audit state, loads the body
 * HTML and fills the title, source and read texts. It then rebuilds the comment and like tabs and
 * loads a comment list and a user list fragment into one container. Tab clicks switch between the
 * two fragments, and the collect and like buttons are set last.
 */
package app.publish.details.callbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import app.attrs.AppUtils;
import app.base.BaseSupportFragment;
import app.shop.web.CommonUtils;
import app.publish.comment2.CommentListFragment;
import app.publish.comment2.UserListFragment;
import app.util.outline.generated.OutlineSupport;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_publish.activity.details.ArticleDetailActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class ArticleDetailObserver implements Observer<NoveltyListBean> {
        public final ArticleDetailActivity activity;

        @Override
        public final void onChanged(NoveltyListBean noveltyListBean) {
            this.activity.novelty = noveltyListBean;
            // An audited article shows the right image. Otherwise the spdf layout is hidden, and
            // the image is hidden only when reportType is empty, so a set reportType leaves it as
            // it was.
            if (this.activity.isAuditPassed()) {
                this.activity.showRightImg(true);
            } else {
                this.activity.spdfLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(this.activity.reportType)) {
                    this.activity.showRightImg(false);
                }
            }
            CommonUtils.loadNoteDetail(this.activity, this.activity.webHelper, noveltyListBean.getNoveltyContent());
            StringBuilder sb = new StringBuilder();
            sb.append(noveltyListBean.getAddress());
            sb.append("  ");
            sb.append(noveltyListBean.getAddTime());
            String addressAndTime = sb.toString();
            this.activity.detailsTitleText.setText(noveltyListBean.getTitle());
            this.activity.sourceText.setText(addressAndTime);
            this.activity.readText.setText(this.activity.getString(R.string.read_formatter, Integer.valueOf(noveltyListBean.getViewNumber())));
            // discussCount is kept as an int here, while the comment tab label below uses the raw
            // discussNumber string; the count observers later change this int.
            this.activity.discussCount = AppUtils.parseIntSafe(noveltyListBean.getDiscussNumber());
            // Clearing first keeps repeated emissions from stacking extra tabs; tab 0 is comments
            // and tab 1 is likes.
            this.activity.tabSegment.reset();
            // Append the comment and like tabs straight to the segment's tab list
            TabSegment tabSegment = this.activity.tabSegment;
            tabSegment.addTab(new TabSegment.Tab(this.activity.getString(R.string.comment_number_formatter_1, noveltyListBean.getDiscussNumber())));
            TabSegment likeTabSegment = this.activity.tabSegment;
            likeTabSegment.addTab(new TabSegment.Tab(this.activity.getString(R.string.like_number_formatter, noveltyListBean.getZanNumber())));
            this.activity.tabSegment.notifyDataChanged();
            this.activity.tabSegment.selectTab(0, false, false);
            // The fragment order must match the tab order, because ArticleTabListener indexes this
            // array with the clicked tab index.
            BaseSupportFragment[] fragments = new BaseSupportFragment[2];
            fragments[0] = CommentListFragment.newInstance(activity.host, activity.id, "5");
            String host = activity.host;
            String id = activity.id;
            UserListFragment userListFragment = new UserListFragment();
            // The user list gets detailsId, state "5" and host by hand; these are the values
            // CommentListFragment.newInstance also receives.
            Bundle bundle = OutlineSupport.createBundle("detailsId", id, "state", "5");
            bundle.putString("host", host);
            userListFragment.setArguments(bundle);
            fragments[1] = userListFragment;
            // Both fragments go into the R.id.fragment container, with index 0, the comment list,
            // matching tab 0 selected above.
            this.activity.loadMultipleRootFragment(com.pribevel.yunzhiniao.R.id.fragment, 0, fragments);
            this.activity.tabSegment.setOnTabClickListener(new ArticleTabListener(this.activity, fragments));
            String collection = noveltyListBean.getCollection();
            String zan = noveltyListBean.getZan();
            this.activity.collectText.setSelected(AppUtils.isZero(collection));
            this.activity.likeText.setSelected(AppUtils.isZeroValue(zan));
            // ArticleShareOrgObserver later shares this cdzInfo.
            this.activity.cdzInfo = AppUtils.toShareBean(noveltyListBean);
            // The collect label is replaced only by a non-empty count other than "0": "12" shows
            // 12, while "" or "0" keeps the current text.
            if (!(TextUtils.isEmpty(noveltyListBean.getCollectionNumber()) || "0".equals(noveltyListBean.getCollectionNumber()))) {
                this.activity.collectText.setText(noveltyListBean.getCollectionNumber());
            }
            // The like label follows the same rule as the collect label.
            if (!TextUtils.isEmpty(noveltyListBean.getZanNumber()) && !"0".equals(noveltyListBean.getZanNumber())) {
                this.activity.likeText.setText(noveltyListBean.getZanNumber());
            }
        }

        public ArticleDetailObserver(ArticleDetailActivity articleDetailActivity) {
            this.activity = articleDetailActivity;
        }
    }
