/*
 * Binds one posted product evaluation into a list row: reviewer header, star rating with time and
 * attribute, comment and seller reply as collapsible text, an image grid, a product link card, and
 * like and discuss counts. convert calls the protected set* helpers in a fixed order, so a
 * subclass changes a row by overriding one helper or by passing the constructor flag. One
 * SparseBooleanArray is created in init and shared by every row this binder draws; it remembers
 * which texts are expanded when views are recycled. Clicks on the product card and on the
 * evaluation body open other screens. setIsProductDetial hides the social bar and the link card on
 * every row.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;
import com.xuexiang.xui.widget.textview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AlreadyEvaluationBinder extends QuickItemBinder<EvaluationListBean> {
    /**
     * Holds the expanded or collapsed state for each text key. The binder owns it, so the state
     * outlives recycled view holders.
     */
    private SparseBooleanArray mCollapsedStatus;
    /**
     * Controls whether the ic_more icon is visible in each row; it is set only through the
     * constructor.
     */
    protected boolean isShowMore =false;
    /**
     * When true, convert hides the like and discuss bar and the product link after they have been
     * bound.
     */
    boolean isProductDetail=false;

    public AlreadyEvaluationBinder() {
        init();
    }
    public AlreadyEvaluationBinder(boolean isShowMore) {
        this.isShowMore =isShowMore;
        init();
    }

    /**
     * Both constructors must run this, because setExpandableText reads mCollapsedStatus and the
     * adapter reports clicks only for child ids registered here.
     */
    private void init(){
        mCollapsedStatus = new SparseBooleanArray();
        addChildClickViewIds(R.id.layout_link);
        addChildClickViewIds(R.id.layout_evaluation);
        addChildClickViewIds(R.id.ic_more);
        addChildClickViewIds(R.id.tv_discuss);
        addChildClickViewIds(R.id.tv_like);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, EvaluationListBean data) {
        // The comment text is keyed by position and the reply text by -(position + 1), so their
        // collapsed states stay apart.
        int position = helper.getAdapterPosition();
        setUserHead(helper,data);
        setShopRating(helper,data);
        ExpandableTextView expandTextCommentView = helper.getView(R.id.expand_text_comment);
        setExpandableText(expandTextCommentView,position,data.getConsultContent());
        setGridImg(helper,data);
        setShopLink(helper,data);
        ExpandableTextView expandTextReplyView = helper.getView(R.id.expand_text_reply);
        setExpandableText(expandTextReplyView,-(position + 1),data.getTreasurer());
        setLikeComment(helper,data);
        // This check runs after setShopLink and setLikeComment, so hiding these sections wins over
        // any visibility those helpers left behind.
        if (isProductDetail){
            helper.getView(R.id.layout_like_discuss).setVisibility(View.GONE);
            helper.getView(R.id.layout_link).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_already_appraise;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, EvaluationListBean data, int position) {
        // Only the product card and the evaluation body are handled here; the other registered ids
        // get nothing beyond the super call.
        super.onChildClick(helper, view, data, position);
        if (view.getId()==R.id.layout_link){
            // Opens the product page using this evaluation's goods id, while the evaluation body
            // passes the whole bean to the details screen.
            RouterUtil.navShopDetail("/shop/details", ShopParameterUtil.getShopParam(data.getGoodsId()));
        }else if (view.getId()==R.id.layout_evaluation){
            RouterUtil.navActivity("/shop/evaluation_details", data);
        }
    }

    /**
     * Null or empty content hides the view and writes no entry into mCollapsedStatus. Otherwise
     * the widget reads and stores its state under the given key.
     */
    protected void setExpandableText(ExpandableTextView view, int position,String content){
        if (TextUtils.isEmpty(content)) view.setVisibility(View.GONE);
        else {
            view.setVisibility(View.VISIBLE);
            view.setText(content, mCollapsedStatus, position);
        }
    }

    protected void setGridImg(BaseViewHolder helper, EvaluationListBean data){
        List<String> datalist = data.getImages();
        NineGridImageView<String> nineGridImageView = helper.getView(R.id.iv_grid_img);
        // A null or empty image list hides the grid, so a recycled row never shows the previous
        // item's pictures.
        if (datalist != null && !datalist.isEmpty()){
            nineGridImageView.setVisibility(View.VISIBLE);
            // A new adapter is set on every bind. It builds rounded 5dp, center-cropped cells and
            // loads each URL with the default background placeholder.
            nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected ImageView generateImageView(Context context) {
                    RadiusImageView imageView = new RadiusImageView(context);
                    imageView.setCornerRadius(DensityUtils.dp2px(5));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return imageView;
                }

                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    PhotoUtil.loadBgDefaultImg(imageView, s);
                }
            });
            nineGridImageView.setImagesData(datalist);
            // The listener captures this row's data, so a tap refers to the evaluation that was
            // shown when the row was bound.
            nineGridImageView.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(ImageView imageView, int index, List<String> list) {
                    // Every image in the grid, not only the tapped one, becomes a MediaEntry of
                    // type 0 whose URL also serves as its thumbnail.
                    if (list.isEmpty())return;
                    List<MediaEntry> entries = new ArrayList<>();
                    String str[] =new String[3];
                    for (int i = 0; i < list.size(); i++) {
                        MediaEntry mediaEntry = new MediaEntry();
                        String images = list.get(i);
                        mediaEntry.setMediaUrl(images);
                        mediaEntry.setThumbnailUrl(images);
                        mediaEntry.setType(0);
                        entries.add(mediaEntry);
                        // The banner screen also receives the comment text, the attribute and the
                        // member name, in that order, as a three-element array.
                        str[0] = data.getConsultContent();
                        str[1] = data.getAttr();
                        str[2] = data.getMemberName();
                    }
                    ARouter.getInstance().
                            build("/shop/evaluation_banner").
                            withObject("parameter", entries).
                            withSerializable("str", str).
                            navigation();
                }
            });
        }else {
            nineGridImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns this so it can be chained onto construction; nothing in this class sets the flag
     * back to false.
     */
    public AlreadyEvaluationBinder setIsProductDetial() {
        isProductDetail =true;
        return this;
    }

    protected void setLikeComment(BaseViewHolder helper, EvaluationListBean data){
        // CdzUtil formats both counts, and tv_like's selected state shows whether the current user
        // has already praised this evaluation.
        helper.setText(R.id.tv_like, CdzUtil.getZanNumber(data.getStars()))
                .setText(R.id.tv_discuss,CdzUtil.getDiscussNumber(data.getCommentNumber()))
        ;
        View viewById = helper.getView(R.id.tv_like);
        viewById.setSelected(CdzUtil.getZanSelect(data.isIsPraise()));
    }

    protected void setShopLink(BaseViewHolder helper, EvaluationListBean data){
        ImageView imageView = helper.getView(R.id.iv_img);
        PhotoUtil.loadHeadDefaultImg(imageView,data.getGoodsImg());
        // StringUtil writes the formatted price into tv_price. ShopEvaluationBinder overrides this
        // whole method to hide the card instead.
        StringUtil.price(helper.getView(R.id.tv_price),data.getPrice());
        helper.setText(R.id.tv_describe,data.getGoodsName());
    }

    protected void setShopRating(BaseViewHolder helper, EvaluationListBean data){
        // The time and the attribute share one line, separated by four spaces.
        helper.setText(R.id.tv_time_format,data.getConsultAddtime() + "    " + data.getAttr());
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setRating(data.getScore());
        // The rating is display-only: taps and drags do not change it.
        ratingBar.setClickable(false);
        ratingBar.setScrollable(false);

    }

    protected void setUserHead(BaseViewHolder helper, EvaluationListBean data){
        ImageView headImg = helper.getView(R.id.iv_head);
        PhotoUtil.loadHeadDefaultImg(headImg,data.getPic());
        // The anonymous label is hidden when getIsanonymous() is 0 and shown for any other value.
        helper.setText(R.id.tv_name,data.getMemberName())
                .setGone(R.id.btn_label,data.getIsanonymous()==0)
                .setVisible(R.id.ic_more,isShowMore)
        ;
    }


}
