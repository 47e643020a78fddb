/*
 * Shows one store's member card. On creation it binds the views and moves the custom title layout
 * below the status bar. It loads the background URL with a local placeholder and wires the back,
 * advice and shop-list clicks. Loading sends the user id and storeId through RxHelper schedulers
 * into a CardDetailsObserver, which posts into a fresh LiveData that MemberCardObserver watches.
 * storeId, backgroundUrl and shopParam are read but never assigned in this class.
 */
package app.shop.member;

import app.attrs.AppUtils;
import app.base.BaseStatusFragment;
import app.rx.RxHelper;
import app.api.service.ChatServiceProvider;
import app.shop.observer.AdviserViewModel;
import app.shop.observer.CardDetailsObserver;
import app.shop.request.ShopRepository;
import app.core.base.store.UserManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.gyf.immersionbar.ImmersionBar;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_shop.entity.card.CardDetailsBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Objects;

/**
 * 会员卡页面
 */
public
class MemberCardFragment
        extends BaseStatusFragment<AdviserViewModel>
        implements View.OnClickListener {

    
    // 会员卡
    public ImageView ivCardBackground;
    // 品牌名称
    public TextView tvBrand;
    // 折扣
    public TextView tvDiscount;
    /**
     * MemberCardObserver fills this view with the card number and also draws that number as a
     * barcode into ivBarCode.
     */
    public TextView tvCardNo;
    public ImageView ivBarCode;
    public TextView tvLevel;
    /**
     * A second view that shows the same card number.
     */
    public TextView tvNumberTwo;

    /**
     * Null until the first load delivers a non-null bean; onClick reads the exclusive adviser from
     * it.
     */
    public CardDetailsBean cardDetails;

    public String storeId;
    public String backgroundUrl;

    /**
     * Assigned in initViewsAfterCreate and used only by the advice click.
     */
    public IChatService chatService;

    /**
     * onClick writes storeId and a FLAG_TO_NEARBY entry into this before opening the shop view.
     */
    public ShopParam shopParam;

    /**
     * @see #reloadData()
     * @see #lazyLoad()
     */
    public final void loadMemberCard() {
        Objects.requireNonNull(viewModel);
        // Each call creates its own LiveData and registers a new MemberCardObserver on it, rather
        // than reusing an earlier one.
        MutableLiveData<CardDetailsBean> liveData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        HashMap<String, Object> map = new HashMap<>();
        // The request map carries the current user id from UserManager and this fragment's
        // storeId.
        map.put("userId", UserManager.Holder.INSTANCE.userId);
        map.put("storeId", storeId);
        Flowable observable = RxHelper.applySchedulers(repository.shopApi.getMemberCardInfo(map));
        CardDetailsObserver observer = new CardDetailsObserver(
                viewModel, 0, viewModel.self, liveData);
        observable.subscribe(observer);
        // The view model keeps the subscription so that it can dispose of the request later.
        viewModel.addDisposable(observer);
        // 会员卡观察者 = MemberCardObserver
        liveData.observe(this, new MemberCardObserver(this));
    }


    @Override
    public String getTitleText() {
        return getString(R.string.shop_title_member);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == cn.rongcloud.im.R.id.iv_left_back) {
            mActivity.finish();
        } else if (view.getId() == R.id.advice) {
            // Taps before the card details arrive do nothing, because the adviser comes from
            // cardDetails.
            if (cardDetails != null) {
                chatService.startConsultant(mActivity,
                        cardDetails.getExclusiveAdviser());
            }
        } else if (view.getId() == R.id.shop_list) {
            shopParam.setStoreId(storeId);
            // The map is created on demand so the nearby flag can always be put into it.
            if (shopParam.getMapParam() == null) {
                shopParam.setMapParam(new HashMap<>());
            }
            shopParam.getMapParam().put("FLAG_TO_NEARBY", true);
            AppUtils.openShopMerge(shopParam);
        }

    }

    @Override
    public void initViewsAfterCreate(Bundle bundle) {
        super.initViewsAfterCreate(bundle);
        ivCardBackground = findViewCompat(R.id.shop_mem_vip_card);
        View findViewById = findViewCompat(cn.rongcloud.im.R.id.layout_title);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) findViewById.getLayoutParams();
        // The title layout is pushed down by the status bar height because the fragment draws its
        // own title instead of the base title bar.
        marginLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        findViewById.setLayoutParams(marginLayoutParams);
        tvBrand = findViewCompat(R.id.tv_shop_brand);
        tvDiscount = findViewCompat(R.id.tv_discount);
        tvCardNo = findViewCompat(R.id.shop_mem_vip_card_no);
        ivBarCode = findViewCompat(R.id.iv_bar_code);
        tvLevel = findViewCompat(R.id.tv_level);
        tvNumberTwo = findViewCompat(R.id.tv_number_two);
        // This placeholder background is replaced once MemberCardObserver loads the card's own
        // background.
        AppUtils.loadImageWithPlaceholder(getContext(), ivCardBackground,
                backgroundUrl, R.mipmap.shop_mem_vip_card);

        findViewCompat(cn.rongcloud.im.R.id.iv_left_back).setOnClickListener(this);
        findViewCompat(R.id.advice).setOnClickListener(this);
        findViewCompat(R.id.shop_list).setOnClickListener(this);

        chatService = ChatServiceProvider.getChatService();
    }

    @Override
    public void reloadData() {
        lazyLoad();
        loadMemberCard();
    }

    @Override
    public void lazyLoad() {
        loadMemberCard();
    }

    @Override
    public int getStatusLayoutResId() {
        return R.layout.shop_fragment_member_2;
    }

    @Override
    public boolean hasTitleBar() {
        // Returns false so no base title bar is used; layout_title in this layout takes its place
        // and is offset in initViewsAfterCreate.
        return false;
    }
}
