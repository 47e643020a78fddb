/*
 * Product detail page reached through the "/shop/details" route. It builds a mixed-type row list
 * that the binder adapter renders. initData calls requestData, which takes one of two paths. If
 * the parameter's map carries a nonzero Double "tag", it shows the offline layout. Otherwise it
 * shows an initial list, then replaces it when the detail request returns, then appends related
 * products. The objects list and bean field are shared by these steps, and each rebuild ends with
 * setData(objects). The cart, buy and SKU buttons fetch SKU parameters and open a SkuDialog, whose
 * confirm adds to cart or posts a settlement. A static counter limits how deep related-product
 * sections appear.
 */
package com.garrario.module_shop.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.ShopProductShareBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IChatService;
import com.garrario.module_base.interfaces.service.ChatServiceProvider;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.widget.IdeaScrollView;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ProductDetailType;
import com.garrario.module_shop.adapter.binder.detail.DetailItemTitleBinder;
import com.garrario.module_shop.adapter.binder.detail.GoodInfoBinder;
import com.garrario.module_shop.adapter.binder.detail.GoodsVideoBinder;
import com.garrario.module_shop.adapter.binder.detail.ProductRichTextDetailBinder;
import com.garrario.module_shop.adapter.binder.home.CommodityBinder;
import com.garrario.module_shop.dialog.ShopDialogUtil;
import com.garrario.module_shop.dialog.SkuDialog;
import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.util.DataGenerateUtil;
import com.garrario.module_shop.util.GoodAttrsUtil;
import com.garrario.module_shop.vm.CartViewModel;
import com.garrario.module_shop.vm.ProductViewModel;
import com.xuexiang.xui.adapter.recyclerview.GridSpacingItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/details")
public class ProductDetailsActivity extends
    BaseListBinderActivity<ProductViewModel> implements View.OnClickListener {

  /**
   * Full-size params used when setOffLine swaps the empty view into mMultipleStatusView.
   */
  private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);


  /**
   * Adapter rows. Each entry's class selects the binder registered in addItemBinder. generateData
   * and setDetailData clear and rebuild it, while generateProducts and requestRecommandMore only
   * append to it.
   */
  List<Object> objects = new ArrayList<>();
  private TextView tvPocket;
  View btnToShopCart;
  View tvShopNow;
  View tvToChat;
  private ImageView btnShare;

  GoodsVideoBinder goodsVideoBinder;

  private ImageView btnTop;

  /**
   * Filled from the intent by ProductDetailsActivity$$ARouter$$Autowired. Almost every request and
   * navigation below reads store id, org id, brand or id from it.
   */
  @Autowired
  ShopParam parameter;

  private IdeaScrollView scrollView;

  /**
   * Product currently rendered. generateData sets it first, and setDetailData replaces it with the
   * server result. share, buildSelectAttribute, the evaluation route and the chat click read it.
   */
  private ProductDetailBean bean;

  String productId;

  private GoodInfoBinder goodInfoBinder;

  ProductRichTextDetailBinder mProductRichTextDetailBinder;

  /**
   * Runs before the detail request so the page has rows at once. It lays out the same info /
   * optional video / rich text order as setDetailData, except that the rich text row is skipped
   * when the HTML is empty, and it appends the related section.
   */
  private void generateData() {
    objects.clear();
    bean = DataGenerateUtil.generateProductDetail();
    objects.add(new ProductDetailType.ProductInfo().setData(bean));
    if (bean.isCoverVideo()) {
      objects.add(bean);
    }
    //设置公共富文本
    String detailMobileHtml = bean.getDetailMobileHtml();
    if (!TextUtils.isEmpty(detailMobileHtml)) {
      objects.add(new ProductDetailType.ProductRichTextInfo().setData(detailMobileHtml));
    }

    generateProducts();
    setData(objects);
  }

  /**
   * Appends a title row plus four references to one HomeProductBean, only while
   * controlProductLayerCount is below 2. On the first detail page the counter is 1, so the rows
   * appear. A related product opened from there raises it to 2, so that page gets none.
   */
  private void generateProducts() {
    if (controlProductLayerCount < 2) {
      objects.add(new ProductDetailType.ProductDetialTitle().setData("相关商品"));
      HomeProductBean bean = new HomeProductBean();
      bean.setProductName("商品名称");
      bean.setPrice("商品价格");

      objects.add(bean);
      objects.add(bean);
      objects.add(bean);
      objects.add(bean);
    }
  }

  /**
   * @return  默认是0
   */
  private int getShowFlag() {
    // The "showFlag" value must be a String holding an int, e.g. "3" gives 3. A missing map or key
    // gives 0, and a non-String value or an unparsable string throws inside the try, is printed
    // and also gives 0.
    try {
      if (parameter.getMapParam() != null
          && parameter.getMapParam().get("showFlag") != null) {
        return Integer.parseInt((String) parameter.getMapParam().get("showFlag"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  private void initListener() {
    findViewById(R.id.iv_home).setOnClickListener(this);
    btnShare.setOnClickListener(this);
    tvShopNow.setOnClickListener(this);
    btnToShopCart.setOnClickListener(this);
    findViewById(R.id.tv_to_shopping_car).setOnClickListener(this);
    tvToChat.setOnClickListener(this);
    tvPocket.setOnClickListener(this);
    btnTop.setOnClickListener(this);
  }

  private void initScroll() {
    // View.setOnScrollChangeListener exists only from API 23, so on older devices the scroll-top
    // button is never toggled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      scrollView.setOnScrollChangeListener(
          (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onIdeaScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
          });
    }
  }

  /**
   * 是否是模版商品
   */
  private boolean isTemplateProduct() {
    // True when no product is loaded, or when the loaded bean lacks a brand name or product id.
    return bean == null
        || bean.getBrandName() == null
        || bean.getProductId() == null;
  }


  private void itemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Only related-product cells navigate. They open a new instance of this activity for that
    // product id, which raises controlProductLayerCount.
    if (mAdapter.getItem(position) instanceof HomeProductBean) {
      RouterUtil.navShopDetail(
          "/shop/details",
          ShopParameterUtil.getShopParam(((HomeProductBean) mAdapter.getItem(position))
              .getProductId()));
    }
  }

  /**
   * 刷新商品信息中已选择的属性
   */
  private void refreshSelectAttribute(String checkSp) {
    if (goodInfoBinder != null) {
      goodInfoBinder.refreshSelectAttribute(checkSp);
    }
  }

  /**
   * The tag check needs a Double that is not 0: 1.0 goes offline, while a missing key, 0.0 or a
   * non-Double value takes the normal path. On the normal path productId is set from the parameter
   * before the detail request and the favorite, cart, SKU and chat calls use it.
   */
  private void requestData() {

    // 标识用户应看到下架的商品
    if (parameter.getMapParam() != null
        && parameter.getMapParam().get("tag") != null
        && parameter.getMapParam().get("tag") instanceof Double
        && ((Double) parameter.getMapParam().get("tag")) != 0) {
      setOffLine();
    } else {
      generateData();
      productId = parameter.getId();

      ((ProductViewModel) mViewModel)
          .requestProductDetail(productId, parameter.getStoreId())
          .observe(this, new Observer<ProductDetailBean>() {
            @Override
            public void onChanged(ProductDetailBean detailBean) {
              if (detailBean != null) {
                // Kept separately from bean so share can read the first picture path of the server
                // result.
                ProductDetailsActivity.this.detailBean = detailBean;
                if (detailBean.isOffLine()) {
                  // The server can also mark the product offline, which gives the same layout as
                  // the tag path.
                  setOffLine();
                } else {
                  //判断是否收藏
                  tvPocket.setSelected(detailBean.getFavorite());
                  setContentTitle(detailBean.getBrandName());
                  //设置标题头像
                  if(SPUtils.getInstance().getInt("isTitleLogo")!=0) {
                    String logoPath = SPUtils.getInstance().getString("isTitleLogoPath");
                    loadContentTitleImg(logoPath);
                  }
                  // setDetailData clears objects, so the related section must be requested after
                  // it and appended to the fresh list.
                  setDetailData(detailBean);
                  String productCategoryId = detailBean.getProductCategoryId();
                  // A null category id is sent as "-1" so the related request always has a
                  // category argument.
                  if (productCategoryId == null) productCategoryId = "-1";
                  requestRecommandMore(productCategoryId);
                }

              }
            }
          });
    }
  }

  private void requestPocket() {

    ((ProductViewModel) mViewModel).collectProduct(parameter.getStoreId(), productId)
        .observe(this, new Observer<String>() {

          @Override
          public void onChanged(String s) {
            // Any emission, whatever its value, shows the success toast and marks the favorite
            // button selected.
            shortToast("收藏成功");
            tvPocket.setSelected(true);
          }
        });

  }

  private void requestRecommandMore(String categoryId) {
    ((ProductViewModel) mViewModel)
        .productDetailRelationList(productId, parameter.getStoreId(), categoryId,getShowFlag())
        .observe(this, new Observer<List<HomeProductBean>>() {
          @Override
          public void onChanged(List<HomeProductBean> homeProductBeans) {
          // If the last row is already a HomeProductBean, the related section is present, so a
          // repeated emission returns instead of appending a second copy.
          if(objects.size()>0&&objects.get(objects.size()-1) instanceof HomeProductBean)
            return;
          // A null or empty response falls back to the generateProducts rows, which still respect
          // the depth limit.
          if (homeProductBeans == null||homeProductBeans.isEmpty()) {
              generateProducts();
              setData(objects);
              return;
            }
          // Same depth rule as generateProducts: at counter 2 or more, a non-empty response adds
          // nothing.
          if (controlProductLayerCount < 2) {
              objects.add(new ProductDetailType.ProductDetialTitle().setData("相关商品"));
              objects.addAll(homeProductBeans);
              setData(objects);
            }
          }
        });

  }

  private void requestUnPocket() {

    ((ProductViewModel) mViewModel).removeCollect(productId, parameter.getStoreId())
        .observe(this, new Observer<String>() {

          @Override
          public void onChanged(String s) {
            // Any emission clears the selected state, so the next tap on the button calls
            // requestPocket again.
            shortToast("取消收藏成功");
            tvPocket.setSelected(false);
          }
        });
  }

  /**
   * Rebuilds the list from the server bean. The info row comes first. The bean itself is added as
   * a row only for cover videos, and ProductDetailBean is the class bound to GoodsVideoBinder. One
   * rich text row is always added, carrying the product serial number and plain detail. Related
   * products are not added here.
   */
  private void setDetailData(ProductDetailBean bean) {
    objects.clear();
    this.bean = bean;
    objects.add(new ProductDetailType.ProductInfo().setData(this.bean));
    if (bean.isCoverVideo()) {
      objects.add(this.bean);
    }

    String detailMobileHtml = bean.getDetailMobileHtml();

    CommonItemBean<String> item = new ProductDetailType.ProductRichTextInfo();
    item.setProductSn(bean.getProductSn());
    item.setProductPlain(bean.getDetailHtml());
    if (!TextUtils.isEmpty(detailMobileHtml)) {
      item.setData(detailMobileHtml);

    } else {
      // Used when the mobile HTML is empty, so the rich text row still has content: a short
      // heading and an image from the app's own resources.
      String name = "<p>商品详情描述</p>"
          + "<p>"
          + "<img src=\"file:///res/mipmap-xxhdpi/bg_default_new_origin.png\""
          + ">"
          + "</p>";
      item.setData(name);
    }
    objects.add(item);

    setData(objects);
  }

  /**
   * Hides the home, share and bottom purchase bar, then replaces the list with the view from
   * getEmptyDataView.
   */
  private void setOffLine() {
    setContentTitle("商品已下架");
    findViewById(R.id.iv_home).setVisibility(View.GONE);
    findViewById(R.id.iv_share).setVisibility(View.GONE);
    findViewById(R.id.shop_bottom_column).setVisibility(View.GONE);
    mMultipleStatusView.showLayout(getEmptyDataView(), DEFAULT_LAYOUT_PARAMS);
  }

  private void setScrollTopVisible(boolean show) {
    btnTop.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Disables the share, cart, buy, chat and favorite controls when isTemplateProduct is true.
   */
  private void setViewDisable() {
    if (isTemplateProduct()) {
      btnShare.setEnabled(false);
      btnToShopCart.setEnabled(false);
      tvShopNow.setEnabled(false);
      tvToChat.setEnabled(false);
      tvPocket.setEnabled(false);
    }
  }

  /**
   * 分享
   */
  private void share() {
    if (bean == null) {
      return;
    }
    int type = Integer.parseInt("51");
    String refId = parameter.getStoreId();
    String img = bean.getPic();
    if (!TextUtils.isEmpty(img)) {
      String showImg = bean.getShowPic();
      if (!TextUtils.isEmpty(showImg)) {
        String[] strings = showImg.split(",");
        if (strings.length > 0) {
          img = strings[0];
        }
      }
    }

    ShopParameterUtil.getShopParam().getShopPrivateDomain();
    Map<String, String> map = new HashMap<>();
    map.put("storeId", refId);
    map.put("orgId", parameter.getOrgId());
    map.put("id", parameter.getId());
    String json = GsonUtils.toJson(map);
    String title = bean.getProductName();
    String content = bean.getRemarks();
    // Link built from the product id, store and the shared shop parameter's org id, passed to the
    // dialog beside the landing share URL.
    String link = new NavPageBean()
            .setResourcesId(parameter.getId())
            .setLinkType("51")
            .setStoreId(refId)
            .setOrgId(ShopParameterUtil.getShopParam().getOrgId())
            .buildShareTargetUrl();

    ProductDetailBean detailBean1 = detailBean;
    String imgIds;
    if (detailBean1 != null){
      imgIds = detailBean1.getFirstPicPath();
    }else{
      imgIds = "";
    }
    ShowLog.showLog("gasdfqwerqwerqr===" + imgIds);
    if (!imgIds.isEmpty()) {
      img = imgIds;
    }

    PublishFileViewModel viewModel = PublishFileViewModel.getInstance(this);


    String finalImgTo = TextUtils.isEmpty(img) ? "" : img.split(",")[0];
    // Two chained requests: resolve the domain for the org, then fetch landing info with that
    // domain. The share dialog opens only when the second one emits.
    viewModel.getDomainByOrg(parameter.getOrgId()).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String domain) {

        viewModel.getLandingClientInfo(domain, type, json, refId,1)
            .observe(ProductDetailsActivity.this, new Observer<SharePageBean>() {
              @Override
              public void onChanged(SharePageBean sharePageBean) {
                DialogUtils.shareDialog(ProductDetailsActivity.this, title, content,
                        finalImgTo, sharePageBean.getShareUrl(), link);
              }
            });

      }
    });
  }

  /**
   * The type comes from the caller: 0 from the SKU row, 1 from the cart button and 2 from buy now.
   * A tap while a dialog is showing is ignored. On dismiss, the selected-attribute text is rebuilt
   * from the bean the dialog edited, not from this.bean.
   */
  private void showSkuDialog(int type, final ProductDetailBean bean) {
    if (skuDialog != null && skuDialog.isShowing()) {
      return;
    } else {
      skuDialog = ShopDialogUtil
          .showSkuDialog(ProductDetailsActivity.this, bean, type, new SkuDialog.OnClickSureListener() {
            @Override
            public void onClickSure(int viewId) {
              // Confirm is routed by the dialog button id: cart adds a line, buy now posts a
              // settlement.
              if (viewId == R.id.btn_shop_car) {
                requestAddShopCard(bean);
              } else if (viewId == R.id.btn_shop_now) {
                requestPostOrder(bean);
              }
            }
          });

      skuDialog.addOnDismissListener(new BaseDialog.OnDismissListener() {
        @Override
        public void onDismiss(BaseDialog dialog) {

          buildSelectAttribute(bean);
        }
      });
    }

  }

  private void onIdeaScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // The threshold is 300dp in pixels, e.g. 900px at density 3. Above it the scroll-top button
    // shows.
    setScrollTopVisible(scrollY > DensityUtils.dp2px(300F));
  }

  @Override
  protected RecyclerView.LayoutManager LayoutManager() {
    // Two-column grid: related-product cells span 1, so two sit per row, and every other row spans
    // both columns. The spacing decoration is added to mRecyclerView each time this method runs.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (mAdapter != null) {
          Object item = mAdapter.getItem(position);
          if (item instanceof HomeProductBean) {
            return 1;
          }
        }
        return 2;
      }
    });
    //添加分割线
    mRecyclerView.addItemDecoration(
        new GridSpacingItemDecoration(2,
            false));
    return layoutManager;
  }

  @Override
  protected void addItemBinder(BaseBinderAdapter adapter) {
    //商品视频
    goodsVideoBinder = new GoodsVideoBinder();
    // Binders are keyed by row class, so each type added to objects needs an entry here or the
    // adapter cannot render it.
    adapter.addItemBinder(ProductDetailBean.class, goodsVideoBinder);
    //商品信息
    goodInfoBinder = new GoodInfoBinder();
    adapter.addItemBinder(ProductDetailType.ProductInfo.class, goodInfoBinder);
    //标题
    adapter.addItemBinder(ProductDetailType.ProductDetialTitle.class,
        new DetailItemTitleBinder());
    //商品默认富文本详情
    mProductRichTextDetailBinder = new ProductRichTextDetailBinder();
    adapter.addItemBinder(ProductDetailType.ProductRichTextInfo.class,
        mProductRichTextDetailBinder);

    adapter.addItemBinder(HomeProductBean.class, new CommodityBinder());

    // Taps on these child ids go to itemChildClick, and taps on whole rows go to itemClick.
    adapter.addChildClickViewIds(R.id.tv_discuss_all,R.id.layout_evaluation);
    adapter.addChildClickViewIds(R.id.stv_sku);
    adapter.setOnItemChildClickListener(this::itemChildClick);
    adapter.setOnItemClickListener((adapter1, view, position) ->
        itemClick(adapter1, view, position));
  }

  @Override
  protected int bgColor() {
    return super.bgColor();
  }

  /**
   * Reads this.bean; the SKU dialog passes its own bean instead. The info row is refreshed only if
   * at least one attribute has a checked item.
   */
  public void buildSelectAttribute() {
    buildSelectAttribute(bean);
  }

  /**
   * Builds the selected text from every attribute with a checked item. E.g. two attributes with
   * one checked "x" give the prefix plus " " and checkSp("x"). If none is checked, refresh stays
   * false and the info row keeps its old text. The bean must not be null.
   */
  private void buildSelectAttribute(ProductDetailBean bean) {
    String checkSp = "已选择:";
    boolean refresh = false;
    if (bean.getProductAttributeCategoryList() != null) {
      for (ProductAttributeValueList productAttributeValueList : bean
          .getProductAttributeCategoryList()) {
        if (!TextUtils.isEmpty(productAttributeValueList.checkedItem)) {
          refresh = true;
          checkSp = checkSp + " " + GoodAttrsUtil
              .checkSp(productAttributeValueList.checkedItem);
        }
      }
    }
    if (refresh) {
      refreshSelectAttribute(checkSp);
    }
  }


  @Override
  protected void dataObserver() {
    super.dataObserver();
  }

  @Override
  protected int getContentLayout() {
    return R.layout.shop_activity_details;
  }

  @Override
  protected String getContentTitle() {
    return parameter.getBrandName();
  }

  @Override
  public View getEmptyDataView() {
    // Inflated against mRecyclerView for layout params but not attached (false). The click span
    // resets the map param before going to the shop home, so its "tag" and "showFlag" entries are
    // not passed on.
    View v = getLayoutInflater().inflate(com.garrario.module_base.R.layout
            .base_empty_commodity, mRecyclerView,
        false);
    TextView mContent = v.findViewById(R.id.status_hint_content);
    SpanUtils.with(mContent)
        .append("商品已下架,")
        .append(
            "去看看别的")
        .setClickSpan(getResColor(R.color.color_text_333333),
            true,
            new View.OnClickListener() {
              @Override
              public void onClick(@NonNull View widget) {
                parameter.setMapParam(new HashMap<>());
                RouterUtil.navActivity("/shop/main", parameter);

              }
            })
        .create();
    return v;
  }

  @Override
  protected void initContentView(Bundle savedInstanceState) {
    super.initContentView(savedInstanceState);
    tvPocket = findViewById(R.id.tv_to_pocket);
    btnTop = findViewById(R.id.sbtn_scrool_top);
    // Refresh and load-more are turned off; the page loads through requestData only.
    mSmartRefreshLayout.setEnableRefresh(false);
    mSmartRefreshLayout.setEnableLoadMore(false);
    scrollView = findViewById(R.id.scrollview);
    btnShare = findViewById(R.id.iv_share);
    tvShopNow = findViewById(R.id.btn_shop_now);
    tvToChat = findViewById(R.id.tv_to_chat);
    btnToShopCart = findViewById(R.id.btn_to_shopcart);
    initScroll();
    initListener();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The chat service is assigned here, and the tv_to_chat branch of onClick calls it.
    requestData();
    service = ChatServiceProvider.getInstance();
    service.findMyConsultant(this, parameter.getStoreId());
  }

  protected void itemChildClick(@NonNull BaseQuickAdapter adapter,
      @NonNull View view, int position) {
    // While productId equals "-1", child clicks do nothing.
    if("-1".equals(productId))
      return;
    int id = view.getId();
    //所有评论
    if (id == R.id.tv_discuss_all || id == R.id.layout_evaluation) {
      // Opens evaluations with the id from the rendered bean, not productId.
      RouterUtil.navActivity("/shop/evaluation_type", bean.getProductId());
    //筛选
    } else if (id == R.id.stv_sku) {
      ((ProductViewModel) mViewModel).getGoodsParams(productId,
          parameter.getStoreId())
          .observe(this, new Observer<ProductDetailBean>() {
            @Override
            public void onChanged(ProductDetailBean bean) {
              if (bean != null) {
                showSkuDialog(0, bean);
              }
            }
          });
    }
  }

  @Override
  protected void loadMoreData(int page) {
    super.loadMoreData(page);
  }

  private IChatService service;
  ProductDetailBean detailBean;
  private BaseDialog skuDialog;

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The same "-1" guard blocks every button handled below, including scroll-to-top.
    if("-1".equals(productId))
      return;
    if (id == R.id.iv_share) {  //分享
      share();
    } else if (id == R.id.iv_home) {    //进入首页
      // Going home finishes this page, which also lowers controlProductLayerCount in onDestroy.
      RouterUtil.navActivity("/shop/main", parameter);
      finish();
    } else if (id == R.id.tv_to_shopping_car) {   //进入购物车
      RouterUtil.navCartActivity("/shop/cart",
          parameter, 0, 0);
    } else if (id == R.id.btn_to_shopcart) {  //加入购物车
      ((ProductViewModel) mViewModel).getGoodsParams(productId, parameter.getStoreId())
          .observe(this, new Observer<ProductDetailBean>() {
            @Override
            public void onChanged(ProductDetailBean bean) {
              if (bean != null) {
                showSkuDialog(1, bean);
              }
            }
          });
    } else if (id == R.id.btn_shop_now) {   //立即购买
      ((ProductViewModel) mViewModel).getGoodsParams(productId, parameter.getStoreId())
          .observe(this, new Observer<ProductDetailBean>() {
            @Override
            public void onChanged(ProductDetailBean bean) {
              if (bean != null) {
                showSkuDialog(2, bean);
              }
            }
          });
    } else if (id == R.id.tv_to_pocket) {   //收藏商品
      // The selected state reflects the server favorite flag or the last favorite request, so it
      // chooses between removing and adding.
      if (v.isSelected())
        requestUnPocket();
      else
        requestPocket();
    } else if (id == R.id.tv_to_chat) {  //进入聊天
      //人工客服
      UserInfoConsultant consultant = UserNManager.getUserNManager()
          .getConsultantAtStore(parameter.getStoreId());
      // A consultant id of -1 means none is assigned, so the user chooses one. Status 2 leads to
      // choosing a new consultant, and any other status opens a chat with the existing one.
      if (consultant.getId() != -1) {
        if (consultant.getWlRelStatus() == 2) {
          service.chooseNewConsultant(this, parameter.getBrandId(),
              parameter.getStoreId());
        } else {
          service.chatWith(this, consultant.getUid(), (int) consultant.getId());
        }
      } else {
        service.chooseConsultant(this, parameter.getBrandId(),
            parameter.getStoreId());
      }
      // Any chat branch then posts the product on the event bus. An empty or "-1" price is
      // replaced with the default price label.
      String price_str =
          TextUtils.isEmpty(bean.getPrice()) || "-1".equals(bean.getPrice()) ?
              "商品价格"
              :
              bean.getPrice();
      ShopProductShareBean mprodBean = new ShopProductShareBean(
          bean.getProductId(),
          price_str,
          bean.getPic(),
          bean.getProductName(),
          parameter.getStoreId());
      LiveEventBus.get("event_key_product").post(mprodBean.setOrgId(parameter.getOrgId()));
    } else if (id == R.id.sbtn_scrool_top) {   //返回顶部
      scrollView.scrollTo(0, 0);
    }
  }

  /**
   * 记录当前页面打开的次数, 最多只打开二层商品
   */
  public static int controlProductLayerCount = 0;

  @Override
  protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    controlProductLayerCount ++;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    controlProductLayerCount --;
    // Frees the video players and the rich text binder's web agent when the page is destroyed.
    GSYVideoManager.releaseAllVideos();
    if (null != mProductRichTextDetailBinder) {
      mProductRichTextDetailBinder.releaseAgentWeb();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses the shared video manager whenever the page leaves the foreground.
    GSYVideoManager.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The video binder releases its player on stop, beyond the pause in onPause.
    if (goodsVideoBinder != null) {
      goodsVideoBinder.setVideoRelease();
    }
  }

  @Override
  protected void refreshData(int page) {
    super.refreshData(page);
  }

  /**
   * The bean must already carry selectedStrock and selectNumber from the SKU dialog. The product
   * id comes from the productId field. Only a true result shows the toast and posts the cart count
   * refresh event.
   */
  public void requestAddShopCard(ProductDetailBean bean) {
    String skuId = bean.selectedStrock.getId();
    HashMap<String, Object> map = new HashMap<>();
    map.put("productId", productId);
    map.put("skuId", skuId);
    map.put("storeId", parameter.getStoreId());
    map.put("total", bean.selectNumber);

    ((ProductViewModel) mViewModel).productAddToCart(map).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        if (aBoolean) {
          ToastUtils.showLong("加入购物车成功");
          postEventMsg("refresh_cart_cnt_action", "");
        }
      }
    });
  }

  /**
   * Posts a settlement of type 1 for the chosen SKU and quantity. The returned settlement is
   * tagged with type 1 and the store id before it is passed to the order submit route.
   */
  public void requestPostOrder(ProductDetailBean bean) {
    String skuId = bean.selectedStrock.getId();
    CartViewModel cartViewModel = ViewModelProviders.of(this)
        .get(CartViewModel.class);
    PostSettlementParams params = new PostSettlementParams();
    params.setProductId(productId);
    params.setSkuId(skuId);
    params.setStoreId(parameter.getStoreId());
    params.setTotal(String.valueOf(bean.selectNumber));
    params.setType(1);
    cartViewModel.postSettlement(params).observe(this,
        new Observer<OrderSettlement>() {
          @Override
          public void onChanged(OrderSettlement orderSettlement) {
            orderSettlement.setType(1);
            orderSettlement.setStoreId(parameter.getStoreId());
            RouterUtil
                .navActivity("/shop/order_submit", orderSettlement);
          }
        });
  }


  @Override
  protected int titleBarLayoutId() {
    return R.layout.shop_title_product_detail;
  }
}
