/*
 * Binds one evaluation row: the reviewer header, star rating, expandable comment text, an image
 * grid, the reviewed goods, an expandable shop reply and the like and comment counts. The comment
 * and the reply each keep a collapsed-state map keyed by adapter position, so a recycled view
 * restores the state its position had before. Goods binding is a separate overridable step that
 * subclasses can replace. Tapping the goods link opens the product details page, and tapping the
 * evaluation block opens its details page with the row's bean.
 */
package app.shop.evaluation.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;
import com.xuexiang.xui.widget.textview.ExpandableTextView;

import java.util.List;

public class EvaluationAdapter extends QuickItemBinder<Object> {

    /**
     * Controls whether the more icon is visible on each row; the no-argument constructor leaves it
     * false.
     */
    public boolean showMore = false;
    /**
     * Collapsed state of the comment text per adapter position, where a missing entry counts as
     * collapsed. It is created in initChildClickViews, so it stays null until that runs.
     */
    public SparseBooleanArray expandStates;
    /**
     * Expanded/collapsed state of the shop reply per adapter position.
     */
    private final SparseBooleanArray replyExpandStates = new SparseBooleanArray();

    public EvaluationAdapter(boolean showMore) {
        this.showMore = showMore;
        initChildClickViews();
    }

    public EvaluationAdapter() {
        initChildClickViews();
    }

    /**
     * Both constructors call this. Besides registering the clickable child ids, it creates the
     * comment state map, so calling it again would discard every saved expand state.
     */
    public final void initChildClickViews() {
        //用于保存需要展开的item
        expandStates = new SparseBooleanArray();
        addChildClickViewIds(R.id.layout_link);
        addChildClickViewIds(R.id.layout_evaluation);
        addChildClickViewIds(R.id.ic_more);

        //点赞和评论
        addChildClickViewIds(cn.rongcloud.im.R.id.tv_discuss);
        addChildClickViewIds(cn.rongcloud.im.R.id.tv_like);

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_already_appraise;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items given to this binder must be EvaluationListBean, otherwise the cast throws
        // ClassCastException.
        EvaluationListBean listBean = (EvaluationListBean) item;
        //绑定数据
        int position = helper.getAdapterPosition();
        //加载头像
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(R.id.iv_head), listBean.getPic(), cn.rongcloud.im.R.mipmap.bg_default_head);

        // The anonymous label is shown only when the anonymous flag is non-zero.
        helper.setText(io.rong.recognizer.R.id.tv_name, listBean.getMemberName())
                .setGone(R.id.btn_label, listBean.getIsanonymous() == 0)
                .setVisible(R.id.ic_more, showMore);

        // The add time and the attribute share one line, joined by four spaces.
        helper.setText(R.id.tv_time_format, listBean.getConsultAddtime() + "    " + listBean.getAttr());

        //绑定星级
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setRating(listBean.getScore());
        // The rating bar only displays the score; clicks and drag changes are turned off.
        ratingBar.setClickable(false);
        ratingBar.setScrollable(false);

        ExpandableTextView mExpandableTextView = helper.getView(R.id.expand_text_comment);
        // Uses the comment state map; the reply below uses its own map, so expanding one does not
        // expand the other at the same position.
        bindExpandText(mExpandableTextView, position, listBean.getConsultContent());

        List<String> images = listBean.getImages();
        NineGridImageView mTopicGridView = helper.getView(R.id.iv_grid_img);
        // A null or empty image list hides the grid. Otherwise a fresh loader and click listener
        // are attached on every bind, so the listener carries this row's bean.
        if (images == null || images.isEmpty()) {
            mTopicGridView.setVisibility(View.GONE);
        } else {
            mTopicGridView.setVisibility(View.VISIBLE);
            //加载
            mTopicGridView.setAdapter(new RadiusImageLoader(this));
            mTopicGridView.setImagesData(images);
            mTopicGridView.setItemImageClickListener(new EvaluationImageClickListener(this, listBean));
        }

        // Overridable step, so subclasses can change how the goods block is bound.
        bindGoods(helper, listBean);

        //店家回复
        ExpandableTextView mExpandableReply = helper.getView(R.id.expand_text_reply);
        bindExpandText(mExpandableReply, position, listBean.getTreasurer(), replyExpandStates);
        //评论
        helper.setText(cn.rongcloud.im.R.id.tv_like, AppUtils.emptyIfZero(listBean.getStars()))
                .setText(cn.rongcloud.im.R.id.tv_discuss, AppUtils.defaultComment(listBean.getCommentNumber()));
        // The like view's selected state comes from AppUtils.isZeroValue applied to the praise
        // flag.
        helper.getView(cn.rongcloud.im.R.id.tv_like).setSelected(AppUtils.isZeroValue(listBean.isIsPraise()));
    }

    /**
     * Public entry point that binds against the comment state map.
     */
    public void bindExpandText(ExpandableTextView expandableTextView, int position, String text) {
        bindExpandText(expandableTextView, position, text, expandStates);
    }

    /**
     * Hides the view for null or empty text. Otherwise it points the view at the shared state map
     * and its position, so the view's own toggle records into that map. It then restores the saved
     * state, defaulting to collapsed; for example, position 3 with no entry renders collapsed with
     * the expand drawable.
     */
    private void bindExpandText(ExpandableTextView expandableTextView, int position, String text, SparseBooleanArray stateMap) {
        if (TextUtils.isEmpty(text)) {
            expandableTextView.setVisibility(View.GONE);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
            //恢复该位置保存的展开状态
            SparseBooleanArray states = expandableTextView.mCollapsedStatus = stateMap;
            expandableTextView.mPosition = position;
            boolean collapsed = states.get(position, true);
            // Stops any animation still running from the item this recycled view showed before.
            expandableTextView.clearAnimation();
            expandableTextView.mCollapsed = collapsed;
            expandableTextView.mButton.setImageDrawable(collapsed ? expandableTextView.mExpandDrawable : expandableTextView.mCollapseDrawable);
            expandableTextView.setText(text);
            // Resets any fixed height left on the recycled view so the new text measures at its
            // natural size.
            expandableTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandableTextView.requestLayout();
        }
    }

    /**
     * Loads the goods image with a placeholder, then sets the price through setPriceSize15 and the
     * goods name.
     */
    public void bindGoods(BaseViewHolder helper, EvaluationListBean listBean) {
        //绑定商品数据
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(cn.rongcloud.im.R.id.iv_img), listBean.getGoodsImg(), cn.rongcloud.im.R.mipmap.bg_default_head);
        AppUtils.setPriceSize15(helper.getView(R.id.tv_price), listBean.getPrice());
        helper.setText(R.id.tv_describe, listBean.getGoodsName());
    }

    /**
     * Only the link and evaluation ids branch here. The more, like and discuss ids registered in
     * initChildClickViews also reach this method but match neither branch.
     */
    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, Object data, int position) {
        EvaluationListBean item = (EvaluationListBean) data;
        int id = view.getId();
        if (id == R.id.layout_link) {
            // The details page gets the parameter loaded from ShopParamHelper, not a value taken
            // from the clicked row.
            AppUtils.navigateWithShopParam("/shop/details", ShopParamHelper.loadShopParam());
        } else if (id == R.id.layout_evaluation) {
            AppUtils.navigateWithParam("/shop/evaluation_details", item);
        }
    }
}
