/*
 * Binds one topic detail entry into a list row: title and subtitle, the topic body rendered as
 * HTML in an embedded AgentWeb view, an optional featured product with price, stock badge and
 * order button, an optional decorative image, and a two-column grid of recommended products. The
 * AgentWeb is created once per row container and cached on its view tag, so recycled rows reuse
 * it. Taps on the single product and on the grid go to listeners that read this binder's shopParam
 * at click time. Any value assigned to that field before a tap is the one sent with the
 * navigation.
 */
package app.topicdetail.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebCreator;
import app.attrs.AppUtils;
import app.shop.adapter.TopicProductAdapter2;
import app.shop.web.CallbackWebViewClient;
import app.shop.web.CommonUtils;
import app.ui.widget.ViewBackgroundHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.SubjectShopBean;
import com.garrario.module_shop.entity.TopicDetailProductBean;
import com.garrario.module_shop.entity.home.TopicDetailBean;

import java.util.ArrayList;

public class TopicDetailBinder extends QuickItemBinder {
  /**
   * Shared with both click listeners, which set its id and pass it on. It is not assigned in this
   * class, and when it is null each click loads one from ShopParamHelper instead.
   */
  public ShopParam shopParam;
  // While true, the single product block stays hidden.
  public boolean showSingleProduct = true;
  /**
   * Points to the AgentWeb of whichever row was bound last, because each convert call overwrites
   * it. With several rows it does not track any one row.
   */
  public AgentWeb richText;

  /**
   * The row layout must contain every view id that convert looks up.
   */
  @Override
  public int getLayoutId() {
    return R.layout.shop_item_topic_detail_binder;
  }

  /**
   * Fills one row from a TopicDetailBean, and the item must be of that type or the cast fails.
   * Visibility is set in both branches of each block because rows are recycled and would otherwise
   * keep a previous item's state.
   */
  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
    TopicDetailBean topicDetailBean = (TopicDetailBean) o;
    // A null or empty subtitle removes its view from the layout (gone, not just invisible), so it
    // takes no space.
    if (topicDetailBean.getSubTitle() == null || topicDetailBean.getSubTitle().isEmpty()) {
      baseViewHolder.setGone(R.id.tv_title_sub, true);
    } else {
      baseViewHolder.setVisible(R.id.tv_title_sub, true);
      baseViewHolder.setText(R.id.tv_title_sub, topicDetailBean.getSubTitle());
    }
    baseViewHolder.setText(io.rong.imkit.R.id.tv_title, topicDetailBean.getTitle());
    ViewGroup richTextContainer = (ViewGroup) baseViewHolder.getView(R.id.ll_rich_text_container);
    // The AgentWeb is stored on the container's own tag under the container id, so a recycled row
    // finds it here and does not build a second web view in the same container. Creating one needs
    // an Activity, so the row's context is cast to one.
    this.richText = (AgentWeb) richTextContainer.getTag(R.id.ll_rich_text_container);
    if (this.richText == null) {
      this.richText =
          CommonUtils.createAgentWeb(
              (Activity) baseViewHolder.itemView.getContext(),
              richTextContainer);
      // Tagging right after creation is what lets the lookup above succeed on later binds of this
      // row.
      richTextContainer.setTag(R.id.ll_rich_text_container, this.richText);
    }
    Activity activity = (Activity) baseViewHolder.itemView.getContext();
    AgentWeb web = this.richText;
    // The body HTML goes inside the div with id html of the page template below. Images with a
    // fileMeta suffix get a fixed size. The usable width is the screen width minus 1.6 rem, where
    // 1 rem is a twentieth of the screen width. On a 400 px screen that is 400 - 32 = 368 px, so
    // an image tagged 1000*500 becomes 368 by 184 px, while one tagged 300*200 keeps 300 by 200.
    // Tapping an image calls window.android.openImage with its source, and an empty h1 is removed.
    String content = topicDetailBean.getContent();
    // The cast assumes the AgentWeb was built with a DefaultWebCreator. create() is called before
    // getWebView so that the client below is set on the creator's web view ahead of loading the
    // page.
    DefaultWebCreator webCreator = (DefaultWebCreator) web.getWebCreator();
    webCreator.create();
    // A new CallbackWebViewClient with a null argument is installed on every bind, replacing
    // whatever client the cached view had.
    webCreator.getWebView().setWebViewClient(new CallbackWebViewClient(null));
    // Page template: scales the root font to the screen width and sizes images from their
    // "&fileMeta=width*height" suffix, showing a placeholder until each image has loaded.
    CommonUtils.loadHtmlContent(
        web,
        activity,
        content,
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\"><title>Lumora</title>"
            + "<script>(()=>{const htmlWidth = window.screen.availWidth;const htmlDom=document.getElementsByTagName('html')[0];htmlDom.style.fontSize=htmlWidth/20+'px'})()</script>"
            + "<style>h1{word-break:break-word;white-space:pre-wrap;width:100%;text-align:center;font-size:1.28rem;color: #333333;font-weight:bold;line-height:1.6rem;margin:0.9067rem 0 0;padding:0 0.8rem;}"
            + "#html{padding:0 0.8rem 0.8rem;margin-top:1.067rem;font-size:0.96rem;color: #333333;line-height:1.6rem;text-align:justify;width:20rem;}"
            + "#html img{display:block;max-width:100%;height:auto;object-fit:contain;}"
            + "#html video{transform:unset!important;display:block!important;margin:0 auto !important;width:100%!important;object-fit:contain!important;background-color:#222222!important}"
            + "#html *{margin:0;word-break:break-word;padding:0;box-sizing:border-box;white-space:pre-wrap;text-align:justify;tab-size:4;}html{width:100%;overflow-x:hidden;}body{width:100%}*{margin:0;padding:0;box-sizing:border-box}"
            + ".ql-size-small{font-size:0.75em}.ql-size-large{font-size:1.5em}.ql-size-huge{font-size:2.5em}b{font-weight: bold;}[style*='font-weight'][style*='600']{font-weight: bold!important}#html ul,#html ol{margin: 0;padding: 0 0 0 1.5em}"
            + ".topicDetail{padding:0 1.76rem 0.8rem!important;}.topicDetail p{display:flex;flex-direction:column;}.topicDetail img{width:100vw!important;max-width: 100vw!important;height:unset!important;margin-left:-1.76rem!important;object-fit:cover!important;}"
            + ".yzn_good{display:flex;align-items:center;justify-content:center;flex-flow:column;margin-bottom:0.8rem!important;}.yzn_good+*{margin-top:3.4667rem!important;}"
            + ".yzn_good img{width:100%!important;max-width:100%!important;margin:0!important;margin-top:2.48rem!important;width:10.667rem!important;height:10.667rem!important;object-fit:cover;white-space:unset;}"
            + ".yzn_good>p:first-of-type{width:10.667rem;line-height:1.33rem;text-align:center!important;margin-top:0.8533rem!important;}.yzn_good>p:nth-of-type(2){font-size:0.96rem;line-height:0.9067rem;margin-top:0.56rem!important;text-align:center!important;}"
            + ".yzn_good>a{width:5.33rem;height:1.8667rem;line-height:1.8667rem;color:#fff;text-align:center!important;background-color:#000000;margin-top:0.8rem!important;font-size:0.7467rem;text-decoration:unset;}"
            + "video::-webkit-media-controls-fullscreen-button {    display: none;}video::-webkit-media-controls-timeline {    display: none;}video::-webkit-media-controls-current-time-display{    display: none;}"
            + "video::-webkit-media-controls-time-remaining-display {    display: none;}video::-webkit-media-controls-mute-button {    display: none;}video::-webkit-media-controls-toggle-closed-captions-button {    display: none;}video::-webkit-media-controls-volume-slider {    display: none;}"
            + "#html.liveDetail{padding:0 0.64rem 0.8rem;margin-top:0.5333rem;font-size:0.8533rem;color:#333333;line-height:1.4476rem;}</style></head><body><h1></h1><div id='html' class=\"notDetail\">"
            + content
            + "</div><script>(()=>{let h1List=document.getElementsByTagName('h1');if(h1List.item(0).innerText=='')h1List.item(0).remove()})();"
            + "(()=>{let list=Array.from(document.getElementsByTagName('img'));list.map(img=>{let htmlWidth=window.screen.availWidth;htmlWidth=htmlWidth-1.6*htmlWidth/20;let size;try{size=img.src.split('&fileMeta=')[img.src.split('&fileMeta=').length - 1]||0*0;size=size.split('#')[0]}catch(error){size=0*0}"
            + "let height=Number(size.split('*')[1]);let width=Number(size.split('*')[0]);if(height>0&width>0){if(width>htmlWidth){img.style.height=htmlWidth*height/width+'px';img.style.width=htmlWidth+'px'}else{img.style.height=height+'px';img.style.width=width+'px'}img.style.backgroundColor='rgb(233,233,233)'};"
            + "let previousSibling=img.parentNode.previousSibling;let nextSibling=img.parentNode.nextSibling;if(previousSibling&&previousSibling.innerText&&previousSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginTop='0.8rem'};if(nextSibling && nextSibling.innerText&&nextSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginBottom='0.8rem'};"
            + "if(img.previousSibling&&(img.previousSibling.nodeName=='IMG'||img.previousSibling.localName=='img')){img.style.marginTop='0'};if(img.nextSibling&&(img.nextSibling.nodeName=='IMG'||img.nextSibling.localName=='img')){img.style.marginBottom='0'};img.style.marginLeft='auto';img.style.marginRight='auto';let image=new Image();image.src=img.src;"
            + "img.src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAArIAAAFACAMAAAB3FW89AAAAzFBMVEUAAAD////s7Ozq6urp6 enp6enq6uqtra2urq6vr6+wsLCxsbGysrKzs7O0tLS1tbW2tra3t7e4uLi5ubm6urq7u7u8vLy9vb2+vr6/v7/AwMDBwcHCwsLDw8PExMTFxcXGxsbHx8fIyMjJycnKysrLy8vMzMzNzc3Ozs7Pz8/Q0NDR0dHS0tLT09PU1NTV1dXW1tbX19fY2NjZ2dna2trb29vc3Nzd3d3e3t7f39/g4ODh4eHi4uLj4+Pk5OTl5eXm5ubn5+fo6Ojp6enrfIerAAAAB3RSTlMABhtsx8/ybsw/GQAAB2BJREFUeNrt3YtSE1cAgOFAAoFQiVWMtqZtgGS5CJZWNNrWNoH3f6fGUXPdzW03s3sm3/8AzJlzvjnsNVsqlXbKlf1HqfDtV8o7pUG7e+ZCobS3O9hjiVVIZndKZbOgkCqXKiZBIVUpOfNSWOdgJXOgsEJWyErISsgKWQlZCVkhKyErIStkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkJWSErISshK2QlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshKyErZCVkJWSFrISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZIbvNPfz15+3VRVS8rm7vP1seZKfrvbuMCtx198EaITtet9Bgv/TGTovs2DHBH1EAdS0Ust/F3kZB9M5SIftV7F0USO8tFrJfuo+C6ZPVQvbx8d9wxEaXfeuF7ONdQGQdziI7uCAbktjowjaLbHf8/263V7gr9g+9D+PXjD8iu/Uz8PuIw01Bt7D+zWiMd8hu/Qxcj+7lF/afbv9qdOcW2a2fgYsQ7i6Njl4ukN36GRj9z+0FcY6ILLJBYEAWWWSRRdYokc0NQ0HuGyCLLLLIIossssgiiyyyyCKLLLLIIossssgiiyyyyCKLLLLIIosssqGSbTXqtWq1Vm+0kEU2ALKtenVYvYUssgUn2zmpTnTSQRbZIpNt16tT1dvIIltcsp0ZsQOzHWSRLSzZk2pMJ8giW1SyrWpsLWSRLSjZejzZOrLIFpNswia74W0WWWTXJttIIttAFtlCkq0nka0ji2whydaSyNaQRbaQZKuJIYssssgi68AAWadfTr+QdZELWWQzJOtWArKBkXXDFtnQyHosBtnAyHr4ENnQyHrEG9nAyGb6Is35T4MXdQ+PX54ii+zmyGb3umLn1eHwb7SRRXZjZLN6Kbz9dMz9D2fIIrs5spn89Eb7yeQd31Nkkd0g2fRNiZ1rFllk8yc7I3aeWWSRzZ1sjNg5ZpFFNm+ysWKTzSKLbM5kE8QmmkUW2XzJToh92jhcaBZZZHMlOyH2WSc6XWgWWWTzJDstNlpsFllkcyQ7Ifb513u9i8wii2x+ZOPELjSLLLK5kY0Xu8gsssjmRTZJ7AKzyCKbE9lksfPNIotsPmTniZ1rFllkMyfbaTZOXrw6TSF2nllkkc2YbPvFwbcHtX9ZX+wcs8gimy3Z32pT9waWu4OwvFlkkc2UbPNg/MmW4/baYhPNIotslmSbU09jxZpdTmySWWSRzZBsc+YJwhizy4pNMIssstmRbcY89Tpjdnmx02bPkUU2W7LN2Ce1p8wuvlaQaPYEWWQzJdtMeLtgwuxqYifNHiKLbJZkx8XWkq4btI9XEzswO7podoAsshmSHRf7Ijo/ijW7uthxs8fIIpsd2UmxUbzZdcSOmW0ii2xmZKfFRtHZhNkn7bXFDs02XORCNjOys2JjzK565jX2M57PawfHTbcSkM2MbJzYGbNna4v1iDeyGZNtJnw/adJsNRuxyCKbmmz8HjvPbBqxyCKblmyy2CSzqcQii2xKss25X1WMM5tOLLLIpiPbXPAd0POjjMUii2wqss2FX66dNvs87XuOyCKbguzrJb61PGk2tVhkkU1Bdhmxk2bTi0UW2fXJLid23GwGYpFFdm2yy4odmc1CLLLIrkv29ZzrsTNm64tdI4vsZskuv8d+/XmDVz+fRcgimx/ZVfbYbEMW2XXIrrjHIotszmRzFIsssmuQzVMsssiuTjZXscgiuzLZfMUii+yqZFsHuYpFFtlVyf6Yr1hkkV2V7GG+YpFFdlWyOYtFFtl1yeYkFllk1yRbi5BFNiiyR8giiyyyyG6Q7EEHWWTDIPv9rZhfkUU2DLKNb2RPkUU2DLLffnPzmWNZZAMhG7UbRwdHLzvIIhsK2ZxDFllkkUUWWWSRRRZZZJFFFllkkUUWWWSRRRZZZJFFFtkMyBolsjAgiyyyyCJrlMiG0MUQQ6+4g+wNB3mF7NbPwPVQQ7e4g+wOB3mF7NbPwPVQQ7e4g+wOB3ISshK2QlZCVkJWSFrISshKyQlcIhu28OFFL7pYpJUEhVSmWToJAql3b2zILCaW+nVNplVuGI3S0N2ilXnIMphDOvSnmwx/4PSwjMeky7CrAAAAAASUVORK5CYII=';img.onclick=()=>{window.android.openImage(img.src)};image.onload=()=>{img.src=image.src;img.style.height='unset';img.style.width='unset';img.style.backgroundColor='unset'}})})()</script></body></html>");
    SubjectShopBean productItem = topicDetailBean.getProductItem();
    // The block is shown only when the flag is false and the product exists with a non-empty pic.
    // In any other case it is hidden and all of its views are skipped, including the order button
    // listener.
    if (this.showSingleProduct || productItem == null || TextUtils.isEmpty(productItem.getPic())) {
      baseViewHolder.getView(R.id.shop_single_binder).setVisibility(View.GONE);
    } else {
      baseViewHolder.getView(R.id.shop_single_binder).setVisibility(View.VISIBLE);
      String pic = productItem.getPic();
      if (!TextUtils.isEmpty(pic)) {
        // pic is a comma-separated list. With three or more entries the third is shown, otherwise
        // the whole string is used: "a,b,c,d" gives "c", while "a,b" is passed on unchanged.
        String[] split = pic.split(",");
        pic = split.length > 2 ? split[2] : pic;
      } else {
        pic = "";
      }
      // A price of "-1" shows a fixed text resource instead of a number. Any other price is parsed
      // as a double and cut to its integer part before formatting, so "129.90" becomes 129, shown
      // after a yen sign and a space. A price that is null or not a number makes parseDouble
      // throw.
      String price = productItem.getPrice();
      baseViewHolder.setText(
          R.id.tv_single_price,
          "-1".equals(price)
              ? getContext().getString(cn.rongcloud.im.R.string.text_product_price)
              : app.util.AppUtils.stringToBuilder("\u00a5 ")
                  .append(
                      AppUtils.formatNumber(
                          String.valueOf((int) Double.parseDouble(price))))
                  .toString());
      baseViewHolder.setText(R.id.tv_single_goods, productItem.getProductName());
      AppUtils.loadImageWithPlaceholder(
          getContext(),
          (ImageView) baseViewHolder.getView(R.id.iv_single_goods),
          pic,
          cn.rongcloud.im.R.mipmap.bg_default_new_grid);
      // The sold-out badge is considered only for a real product id, one that is non-empty and not
      // "-1". A stock of 0 or less then shows it, and a stock of 1 or more hides it.
      if (!TextUtils.isEmpty(productItem.getProductId()) && !"-1".equals(productItem.getProductId())) {
        baseViewHolder
            .getView(R.id.image_sold_out)
            .setVisibility(productItem.getStock() < 1L ? View.VISIBLE : View.GONE);
      } else {
        baseViewHolder.getView(R.id.image_sold_out).setVisibility(View.GONE);
      }
      // A fresh listener is attached on each bind, so the button refers to the current item's
      // product and not to one from a recycled row.
      baseViewHolder.getView(R.id.btn_single_order).setOnClickListener(new ProductClickListener(this, productItem));
    }
    String decorate = topicDetailBean.getDecorate();
    // An empty or null decorate URL removes the decorative image. Otherwise it is loaded with the
    // default grid placeholder.
    if (!TextUtils.isEmpty(decorate)) {
      baseViewHolder.setVisible(R.id.iv_single, true);
      AppUtils.loadImageWithPlaceholder(
          getContext(),
          (ImageView) baseViewHolder.getView(R.id.iv_single),
          decorate,
          cn.rongcloud.im.R.mipmap.bg_default_new_grid);
    } else {
      baseViewHolder.setGone(R.id.iv_single, true);
    }
    // When ViewBackgroundHelper.isEmpty reports the recommended list empty, the section is hidden
    // and convert returns here. Steps placed after this block would therefore be skipped for such
    // items.
    if (ViewBackgroundHelper.isEmpty(topicDetailBean.getTopicRecProductDtoList())) {
      baseViewHolder.getView(R.id.ll_commodity).setVisibility(View.GONE);
      return;
    }
    baseViewHolder.getView(R.id.ll_commodity).setVisibility(View.VISIBLE);
    baseViewHolder.setText(R.id.title_shop, cn.rongcloud.im.R.string.topic_detail_binder_realte_product_start_title);
    RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recycler_topic_commodity);
    // A new two-column GridLayoutManager and a new adapter are set on every bind, replacing those
    // of a recycled row.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    // The items are copied into a new ArrayList, so the adapter works on its own list and changes
    // to it leave the bean's list untouched.
    ArrayList<TopicDetailProductBean> arrayList = new ArrayList<>();
    arrayList.addAll(topicDetailBean.getTopicRecProductDtoList());
    TopicProductAdapter2 topicProductAdapter2 = new TopicProductAdapter2(arrayList, 0);
    recyclerView.setAdapter(topicProductAdapter2);
    // Grid taps go through ProductItemClickListener, which reads this binder's shopParam, the same
    // one the single-product button uses.
    topicProductAdapter2.setOnItemClickListener(new ProductItemClickListener(this));
  }
}
