/*
 * Shows a single member card: its background and brand logo, the user's avatar, a masked nickname,
 * the level, the discount, the card number and a barcode of that number. getInstance puts the
 * store id and image URLs into the fragment arguments, and onCreate reads them back.
 * initContentView sizes the card views from the device width and loads the images from those
 * arguments first. lazyLoad then requests the card details for the store and showCardDetails
 * overwrites the text, reloads both images from the response and draws the barcode. The buttons
 * open customer service, or the shop main screen with a "nav" entry added to the shop parameters.
 */
package com.garrario.module_shop.fragment.card;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.BaseMultipleStatusFragment;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.pure.ZxingUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.card.CardDetailsBean;
import com.garrario.module_shop.vm.CardViewModel;
import com.garrario.module_shop.widget.CardView;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;

public class CardVipFragment extends BaseMultipleStatusFragment<CardViewModel> implements View.OnClickListener {

    private String mStoreId;
    private RadiusImageView mIvIcon;
    private TextView tv_card_name;
    private RadiusImageView mIcBrandBg;
    private ImageView mIvBarCode;
    private TextView mTvLevel;
    private TextView mDiscount;
    private TextView mNumberOne;
    private TextView mNumberTwo;
    private CardView mCardView;
    private String mBrandLogo;
    private String mCardBackgroud;

    /**
     * Null logo and background URLs are stored as empty strings; storeId is stored exactly as
     * given.
     */
    public static CardVipFragment getInstance(String storeId, String brandLogo, String cardBackground) {
        CardVipFragment cardVipFragment = new CardVipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("brandLogo", brandLogo == null ? "" : brandLogo);
        bundle.putString("cardBackgroud", cardBackground == null ? "" : cardBackground);
        cardVipFragment.setArguments(bundle);
        return cardVipFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on getArguments() being set, which holds only when the fragment comes from
        // getInstance.
        mStoreId = getArguments().getString("storeId");
        mBrandLogo = getArguments().getString("brandLogo");
        mCardBackgroud = getArguments().getString("cardBackgroud");
        LogUtils.i("brandId " + mStoreId);
    }
    ImageView shop_mem_vip_top;
    ImageView shop_mem_vip_card;
    RelativeLayout shop_mem_vip_card_lin;
    ImageView shop_mem_vip_card_logo;
    ImageView shop_mem_vip_head;
    TextView shop_mem_vip_card_no;
    ImageView iv_bar_code;
    TextView shop_mem_vip_name;
    TextView shop_mem_vip_class;
    TextView shop_mem_vip_discount;
    TextView tv_number_two;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        shop_mem_vip_top = getViewById(R.id.shop_mem_vip_top);


        // The header image keeps a 1125:992 ratio across the device width. For example, a width of
        // 1125 gives a height of 992, and multiplying before the integer division keeps the
        // rounding error under one pixel.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Constants.myDeviceWith, Constants.myDeviceWith * 992 / 1125);
        shop_mem_vip_top.setLayoutParams(params1);

        shop_mem_vip_card = getViewById(R.id.shop_mem_vip_card);
        shop_mem_vip_card_lin = getViewById(R.id.shop_mem_vip_card_lin);
        // The card spans the device width less 30dp, which is 15dp of margin on each side, and its
        // height keeps a 1035:630 ratio. A card width of 1035 px therefore gives a height of 630
        // px.
        int cardWidth = Constants.myDeviceWith - DensityUtils.dp2px(30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.myDeviceWith, cardWidth * 630 / 1035);
        params.leftMargin = DensityUtils.dp2px(15);
        params.topMargin = DensityUtils.dp2px(22);
        shop_mem_vip_card_lin.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(cardWidth, cardWidth * 630 / 1035);
        shop_mem_vip_card.setLayoutParams(params2);

        shop_mem_vip_card_logo = getViewById(R.id.shop_mem_vip_card_logo);
        // These first loads use the URLs passed in the arguments; showCardDetails loads the images
        // again from the server response with different placeholders.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.bg_default_new_origin).placeholder(R.mipmap.bg_default_new_origin)).load(mBrandLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(1))).into(shop_mem_vip_card_logo);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.shop_mem_vip_card).placeholder(R.mipmap.shop_mem_vip_card)).load(mCardBackgroud).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(shop_mem_vip_card);

        shop_mem_vip_head = getViewById(R.id.shop_mem_vip_head);
        shop_mem_vip_card_no = getViewById(R.id.shop_mem_vip_card_no);
        iv_bar_code = getViewById(R.id.iv_bar_code);
        getViewById(R.id.iv_left_back).setOnClickListener(this);

        UserInfoBean userInfoBean = UserNManager.getUserNManager().getUserInfoBean();


        // The avatar falls back to an empty string when there is no cached user or the user has no
        // image, so PhotoUtil never receives a null URL from this branch.
        String headImg = "";


        if (userInfoBean != null) {

            if (userInfoBean.getUserImg() != null) {
                headImg = userInfoBean.getUserImg();
            }
        }


        PhotoUtil.loadHeadDefaultImg(shop_mem_vip_head, headImg);


        shop_mem_vip_name = getViewById(R.id.shop_mem_vip_name);
        shop_mem_vip_class = getViewById(R.id.shop_mem_vip_class);
        shop_mem_vip_discount = getViewById(R.id.shop_mem_vip_discount);
        tv_number_two = getViewById(R.id.tv_number_two);

        getViewById(R.id.advice).setOnClickListener(this);
        getViewById(R.id.shop_list).setOnClickListener(this);


        UserInfoBean userInfoBean1 = UserNManager.getUserNManager().getUserInfoBean();
        PhotoUtil.loadHeadDefaultImg(shop_mem_vip_head, userInfoBean1 != null ? userInfoBean1.getUserImg() : headImg);


    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.shop_title_member);
    }

    @Override
    protected boolean isAddTitleView() {
        return super.isAddTitleView();
    }

    @Override
    protected int getMultipleChildLayout() {
        return R.layout.shop_fragment_member;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Details are requested by the store id from the arguments and rendered each time the
        // LiveData emits.
        mViewModel.memberCardDetails(mStoreId).observe(this, cardDetailsBean -> showCardDetails(cardDetailsBean));
    }

    private void showCardDetails(CardDetailsBean cardDetailsBean) {
        // The card number fills both the number label and tv_number_two, and it is also the
        // content of the barcode.
        shop_mem_vip_card_no.setText(cardDetailsBean.getCardNo());

        String nickName = cardDetailsBean.getUserNickName();

        // An empty nickname from the server is replaced with the cached user's nickname, which may
        // itself be null.
        if (TextUtils.isEmpty(nickName)) {
            UserInfoBean userInfoBean = UserNManager.getUserNManager().getUserInfoBean();
            nickName = userInfoBean != null ? userInfoBean.getUserNickName() : null;
        }

        // 昵称打码，只保留首尾字符
        if (nickName != null) {
            // Examples: "ab" becomes "a*", "abc" becomes "a*c" and "abcdef" becomes "a*f". A
            // one-character or empty name fails the length check in default and is shown
            // unchanged.
            switch (nickName.length()) {
                case 2:
                    nickName = nickName.substring(0, 1) + "*";
                    break;
                case 3:
                    nickName = nickName.substring(0, 1) + "*" + nickName.substring(2, 3);
                    break;
                default:
                    if (nickName.length() > 3) {
                        nickName = nickName.substring(0, 1) + "*" + nickName.substring(nickName.length() - 1, nickName.length());
                        break;
                    }
            }
        }
        shop_mem_vip_name.setText(nickName);


        // The level and discount are joined to fixed labels, so a discount of 8.5 shows as "折
        // 扣  8.5折".
        shop_mem_vip_class.setText("会员等级  " + cardDetailsBean.getLevelName());
        shop_mem_vip_discount.setText("折      扣  " + cardDetailsBean.getDiscount() + "折");
        tv_number_two.setText(cardDetailsBean.getCardNo());


        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.bg_default_new_grid).placeholder(R.mipmap.bg_default_new_grid)).load(cardDetailsBean.getCardBackgroud()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(shop_mem_vip_card);


        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.bg_default_new_grid).placeholder(R.mipmap.bg_default_new_grid)).load(cardDetailsBean.getBrandLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(500))).into(shop_mem_vip_card_logo);

        // The barcode is drawn at 241 by 78; when ZxingUtil returns null, the view keeps its
        // previous image.
        Bitmap bitmap = ZxingUtil.createBarcode(cardDetailsBean.getCardNo(), 241, 78, false);
        if (bitmap != null) {
            iv_bar_code.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left_back) {
            finish();
        } else if (v.getId() == R.id.advice) {//客服

            RouterUtil.navStrActivity("/Chat/ConsultantsListActivity","1");

        } else if (v.getId() == R.id.shop_list) {
            ShopParam shopParam = ShopParameterUtil.getShopParam();
            // The map is created when absent, so the "nav" entry can always be added before the
            // shop main screen opens and the "changeShop" event is posted.
            if ( shopParam.getMapParam () == null ) {
                shopParam.setMapParam ( new HashMap<> () );
            }
            shopParam.getMapParam ().put("nav","shop_list");
            // Navigates with a freshly fetched getShopParam() and then posts the local shopParam
            // reference on the "changeShop" channel.
            RouterUtil.navActivity1 ("/shop/main",ShopParameterUtil.getShopParam ());
            LiveEventBus.get ( "changeShop", ShopParam.class ).post ( shopParam );
        }
    }


}
