/*
 * Binds a rich-text product detail item: it fills a serial-number label and renders the item's
 * HTML body in a web view held by the binder. Each convert call reuses or rebuilds that web view
 * and then loads the body, wrapped in a fixed HTML page. The page sets the root font size from the
 * screen width and styles the content. Its scripts remove an empty heading and size each image
 * before the real file loads. The binder instance's two fields hold the web view across binds.
 */
package app.shop.binder.detail;

import app.shop.web.CommonUtils;
import shop.ui.binder.CommonTextItem;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.CommonItemBean;

import com.just.agentweb.AgentWeb;

/**
 * One instance of this binder keeps at most one web view at a time, so every holder it binds
 * shares the same web view field.
 */
public class RichTextDetailBinder extends QuickItemBinder {

    /**
     * The web view built by the most recent rebuild in convert. It stays null until the first bind
     * and is replaced whenever the bound container changes.
     */
    public AgentWeb richTextView;

    /**
     * The container that richTextView was created in. convert compares the holder's container to
     * it by reference to decide whether to rebuild.
     */
    private ViewGroup richTextContainer;

    /**
     * The list adapter inflates this layout for the item. It must contain the serial-number
     * TextView and the rich-text container that convert looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_richtext_detail;
    }

    /**
     * Sets the label first, then makes sure a web view exists for this holder's container, then
     * loads the HTML. The load step needs the web view from the step before it.
     */
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // The cast needs data to be a CommonTextItem, or it throws ClassCastException. A null
        // product serial is shown as an empty string in the formatted label, not as the text
        // "null".
        CommonItemBean textBean = (CommonTextItem) data;
        ((TextView)holder.getView(R.id.shop_detail_no)).setText(getContext().getString(R.string.shop_product_serial_num,textBean.getProductSn() == null ? "" : textBean.getProductSn()));
        // The web view is created on the first bind and whenever the holder's container changes,
        // and kept in the field. Later binds into the same container reuse it instead of building
        // a new one each time.
        ViewGroup container = (ViewGroup) holder.getView(R.id.ll_rich_text_container);
        // The container check is by identity. If a different holder is bound, its container fails
        // the check and a new web view is built for it. The old one is not reused there.
        if (null==richTextView || container != richTextContainer){
            // The container is recorded before the web view is created, so the next bind into the
            // same holder skips this branch.
            richTextContainer = container;
            // The holder's context is cast to Activity, so the item view must sit inside an
            // Activity or the cast throws.
            richTextView = CommonUtils.createAgentWeb((Activity) holder.itemView.getContext(), container);
        }
        // getData must return a String here. The same content goes to the loader on its own and is
        // also pasted raw into the page's div with id html.
        String content=(String) textBean.getData();
        // The head script sets the root font size to screen width / 20, so 1rem is 1/20 of the
        // screen. On a 400px screen that makes 1rem = 20px and gives #html a 20rem (400px) width.
        // The first body script removes the empty h1 so it takes no space. The second script reads
        // a "width*height" suffix after "&fileMeta=" in each image URL. The usable width is the
        // screen minus 1.6rem. On a 400px screen that is 400 − 32 = 368. An 800*600 image is then
        // scaled to 368px by 368·600/800 = 276px. A 300*200 image keeps its own 300px by 200px. A
        // grey background holds the space until the real file loads. Images with text next to
        // their parent get 0.8rem of vertical margin. Images directly beside other images get
        // none. Each src is swapped for an inline placeholder while a separate Image object
        // fetches the real file. When it loads, the real src comes back and the fixed size and
        // grey background are cleared. A tap calls window.android.openImage, which needs the host
        // to expose an object named android to the page.
        CommonUtils.loadHtmlContent(richTextView, (Activity) holder.itemView.getContext(),content,
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"+"<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\">"+"<title>示例商城</title>"+
                        "<script>(()=>{const htmlWidth = window.screen.availWidth;const htmlDom=document.getElementsByTagName('html')[0];htmlDom.style.fontSize=htmlWidth/20+'px'})()</script>"+
                        "<style>h1{word-break:break-word;white-space:pre-wrap;width:100%;text-align:center;font-size:1.28rem;color: #333333;font-weight:bold;line-height:1.6rem;margin:0.9067rem 0 0;padding:0 0.8rem;}#html{padding:0 0.8rem 0.8rem;margin-top:1.067rem;font-size:0.96rem;color: #333333;line-height:1.6rem;text-align:justify;width:20rem;}"+
                        "#html img{display:block;max-width:100%;height:auto;object-fit:contain;}"+
                        "#html video{transform:unset!important;display:block!important;margin:0 auto !important;width:100%!important;object-fit:contain!important;background-color:#222222!important}"+
                        "#html *{margin:0;word-break:break-word;padding:0;box-sizing:border-box;white-space:pre-wrap;text-align:justify;tab-size:4;}html{width:100%;overflow-x:hidden;}body{width:100%}*{margin:0;padding:0;box-sizing:border-box}"+
                        ".ql-size-small{font-size:0.75em}.ql-size-large{font-size:1.5em}.ql-size-huge{font-size:2.5em}b{font-weight: bold;}[style*='font-weight'][style*='600']{font-weight: bold!important}#html ul,#html ol{margin: 0;padding: 0 0 0 1.5em}"+
                        ".topicDetail{padding:0 1.76rem 0.8rem!important;}.topicDetail p{display:flex;flex-direction:column;}.topicDetail img{width:100vw!important;max-width: 100vw!important;height:unset!important;margin-left:-1.76rem!important;object-fit:cover!important;}"+
                        ".yzn_good{display:flex;align-items:center;justify-content:center;flex-flow:column;margin-bottom:0.8rem!important;}.yzn_good+*{margin-top:3.4667rem!important;}.yzn_good img{width:100%!important;max-width:100%!important;margin:0!important;margin-top:2.48rem!important;width:10.667rem!important;height:10.667rem!important;object-fit:cover;white-space:unset;}.yzn_good>p:first-of-type{width:10.667rem;line-height:1.33rem;text-align:center!important;margin-top:0.8533rem!important;}.yzn_good>p:nth-of-type(2){font-size:0.96rem;line-height:0.9067rem;margin-top:0.56rem!important;text-align:center!important;}.yzn_good>a{width:5.33rem;height:1.8667rem;line-height:1.8667rem;color:#fff;text-align:center!important;background-color:#000000;margin-top:0.8rem!important;font-size:0.7467rem;text-decoration:unset;}"+
                        "video::-webkit-media-controls-fullscreen-button {"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-timeline {"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-current-time-display{"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-time-remaining-display {"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-mute-button {"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-toggle-closed-captions-button {"+
                        "    display: none;"+
                        "}"+
                        "video::-webkit-media-controls-volume-slider {"+
                        "    display: none;"+
                        "}"+
                        "#html.liveDetail{padding:0 0.64rem 0.8rem;margin-top:0.5333rem;font-size:0.8533rem;color:#333333;line-height:1.4476rem;}"+
                        "</style></head>"+"<body>"+

                        "<h1></h1>"+
                        "<div id='html'>"+content
                        +"</div>"+
                        "<script>(()=>{let h1List=document.getElementsByTagName('h1');if(h1List.item(0).innerText=='')h1List.item(0).remove()})();"+
                        "(()=>{let list=Array.from(document.getElementsByTagName('img'));list.map(img=>{let htmlWidth=window.screen.availWidth;htmlWidth=htmlWidth-1.6*htmlWidth/20;let size;try{size=img.src.split('&fileMeta=')[img.src.split('&fileMeta=').length - 1]||0*0;size=size.split('#')[0]}catch(error){size=0*0}let height=Number(size.split('*')[1]);let width=Number(size.split('*')[0]);if(height>0&width>0){if(width>htmlWidth){img.style.height=htmlWidth*height/width+'px';img.style.width=htmlWidth+'px'}else{img.style.height=height+'px';img.style.width=width+'px'}img.style.backgroundColor='rgb(233,233,233)'};let previousSibling=img.parentNode.previousSibling;let nextSibling=img.parentNode.nextSibling;if(previousSibling&&previousSibling.innerText&&previousSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginTop='0.8rem'};if(nextSibling && nextSibling.innerText&&nextSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginBottom='0.8rem'};if(img.previousSibling&&(img.previousSibling.nodeName=='IMG'||img.previousSibling.localName=='img')){img.style.marginTop='0'};if(img.nextSibling&&(img.nextSibling.nodeName=='IMG'||img.nextSibling.localName=='img')){img.style.marginBottom='0'};img.style.marginLeft='auto';img.style.marginRight='auto';let image=new Image();image.src=img.src;img.src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAArIAAAFACAMAAAB3FW89AAAAzFBMVEUAAAD////s7Ozq6urp6 enp6enq6uqtra2urq6vr6+wsLCxsbGysrKzs7O0tLS1tbW2tra3t7e4uLi5ubm6urq7u7u8vLy9vb2+vr6/v7/AwMDBwcHCwsLDw8PExMTFxcXGxsbHx8fIyMjJycnKysrLy8vMzMzNzc3Ozs7Pz8/Q0NDR0dHS0tLT09PU1NTV1dXW1tbX19fY2NjZ2dna2trb29vc3Nzd3d3e3t7f39/g4ODh4eHi4uLj4+Pk5OTl5eXm5ubn5+fo6Ojp6enrfIerAAAAB3RSTlMABhtsx8/ybsw/GQAAB2BJREFUeNrt3YtSE1cAgOFAAoFQiVWMtqZtgGS5CJZWNNrWNoH3f6fGUXPdzW03s3sm3/8AzJlzvjnsNVsqlXbKlf1HqfDtV8o7pUG7e+ZCobS3O9hjiVVIZndKZbOgkCqXKiZBIVUpOfNSWOdgJXOgsEJWyErISsgKWQlZCVkhKyErISthKyErICsgK2QlZCVkhawErISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZIbvNPfz15+3VRVS8rm7vP1seZKfrvbuMCtx198EaITtet9Bgv/TGTovs2DHBH1EAdS0Ust/F3kZB9M5SIftV7F0USO8tFrJfuo+C6ZPVQvbx8d9wxEaXfeuF7ONdQGQdziI7uCAbktjowjaLbHf8/263V7gr9g+9D+PXjD8iu/Uz8PuIw01Bt7D+zWiMd8hu/Qxcj+7lF/afbv9qdOcW2a2fgYsQ7i6Njl4ukN36GRj9z+0FcY6ILLJBYEAWWWSRRRZZo0Q2NwwFuW+ALLLIIossssgiiyyyyCKLLLLIIossssgiiyyyyCKLLLLIIosssqGSbTXqtWq1Vm+0kEU2ALKtenVYvYUssgUn2zmpTnTSQRbZIpNt16tT1dvIIltcsp0ZsQOzHWSRLSzZk2pMJ8giW1SyrWpsLWSRLSjZejzZOrLIFpNswia74W0WWWTXJttIIttAFtlCkq0nka0ji2whydaSyNaQRbaQZKuJIYssssgi68AAWadfTr+QdZELWWQzJOtWArKBkXXDFtnQyHosBtnAyHr4ENnQyHrEG9nAyGb6Is35T4MXdQ+PX54ii+zmyGb3umLn1eHwb7SRRXZjZLN6Kbz9dMz9D2fIIrs5spn89Eb7yeQd31Nkkd0g2fRNiZ1rFllk8yc7I3aeWWSRzZ1sjNg5ZpFFNm+ysWKTzSKLbM5kE8QmmkUW2XzJToh92jhcaBZZZHMlOyH2WSc6XWgWWWTzJDstNlpsFllkcyQ7Ifb513u9i8wii2x+ZOPELjSLLLK5kY0Xu8gsssjmRTZJ7AKzyCKbE9lksfPNIotsPmTniZ1rFllkMyfbaTZOXrw6TSF2nllkkc2YbPvFwbcHtX9ZX+wcs8gimy3Z32pT9waWu4OwvFlkkc2UbPNg/MmW4/baYhPNIotslmSbU09jxZpdTmySWWSRzZBsc+YJwhizy4pNMIssstmRbcY89Tpjdnmx02bPkUU2W7LN2Ce1p8wuvlaQaPYEWWQzJdtMeLtgwuxqYifNHiKLbJZkx8XWkq4btI9XEzswO7podoAsshmSHRf7Ijo/ijW7uthxs8fIIpsd2UmxUbzZdcSOmW0ii2xmZKfFRtHZhNkn7bXFDs02XORCNjOys2JjzK565jX2M57PawfHTbcSkM2MbJzYGbNna4v1iDeyGZNtJnw/adJsNRuxyCKbmmz8HjvPbBqxyCKblmyy2CSzqcQii2xKss25X1WMM5tOLLLIpiPbXPAd0POjjMUii2wqss2FX66dNvs87XuOyCKbguzrJb61PGk2tVhkkU1Bdhmxk2bTi0UW2fXJLid23GwGYpFFdm2yy4odmc1CLLLIrkv29ZzrsTNm64tdI4vsZskuv8d+/XmDVz+fRcgimx/ZVfbYbEMW2XXIrrjHIotszmRzFIsssmuQzVMsssiuTjZXscgiuzLZfMUii+yqZFsHuYpFFtlVyf6Yr1hkkV2V7GG+YpFFdlWyOYtFFtl1yeYkFllk1yRbi5BFNiiyR8giiyyyyG6Q7EEHWWTDIPv9rZhfkUU2DLKNb2RPkUU2DLLffnPzmWNZZAMhG7UbRwdHLzvIIhsK2ZxDFllkkUUWWWSRRRZZZJFFFllkkUUWWWSRRRZZZJFFFtkMyBolsjAgiyyyyCJrlMiG0MUQQ6+4g+wNB3mF7NbPwPVQQ7e4g+wOB/kW2a2fgbvRBtYv6hj7V8NBfkB262fg4+gw8aagZvs3ozH+h+zWz0B/dDAbXXZ7D0Ub30Ovezka4e0jsqbgXRRQ/1gvZB/7l+GIvbNcyA76FIzYy57VQvZL7wMRe+GwANmwDmc/WSlkv9cN4ajgb+uE7KjPb4ou9tYVWWQneuheFxnsjYMCZGN22vvbqyJyvXp7/9nqICtkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkhKyErIStkJWQlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshK2QlZCVkhayErISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZISshKyErZCVkJWSFrISshKyQlcIhu28OFFL7pYpJUEhVSmWToJAql3b2zILCaW+nVNplVuGI3S0N2ilXnIMphDOvSnmwx/4PSwjMeky7CrAAAAAASUVORK5CYII=';img.onclick=()=>{window.android.openImage(img.src)};image.onload=()=>{img.src=image.src;img.style.height='unset';img.style.width='unset';img.style.backgroundColor='unset'}})})()</script>"+
                        "</body>"+
                        "</html>");
    }



}
