/*
 * Builds a shop footer from a Footer entity and shows it in one of two modes: text mode for
 * footType 3, with a logo and up to three text rows, and image mode with a single picture for any
 * other type. bind inflates each mode's ViewStub the first time it is needed and hides the other
 * mode. applyBackground paints the root from one of two shared styles, picked by useGlobalStyle at
 * call time. Each setter returns this, so calls chain, e.g. new
 * FooterView().setTopPadding(p).bind(footer).applyBackground().
 */
package app.ui.widget2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget.text.TextStyleHelper;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Footer;

import common.activity.ActivityHolder;

import java.util.List;

public class FooterView {

    /**
     * Inflated without a parent, so it is not attached anywhere. bind shows or hides the whole
     * footer by changing its visibility.
     */
    public View rootView;
    public ConstraintLayout publicFooterLayout;

    /**
     * Both mode views stay null until their ViewStub is first inflated. A ViewStub can be inflated
     * only once, so later binds reuse the cached view.
     */
    public View textModeView;
    public View imageModeView;

    public boolean useGlobalStyle;

    public FooterView() {
        rootView = LayoutInflater.from(ActivityHolder.getTopActivity())
            .inflate(R.layout.shop_footer_public, null);
        publicFooterLayout = rootView.findViewById(R.id.foot_public);
    }

    /**
     * Replaces only the top padding of the inner layout and keeps the other three sides.
     */
    public FooterView setTopPadding(int padding) {
        publicFooterLayout.setPadding(
            publicFooterLayout.getPaddingLeft(),
            padding,
            publicFooterLayout.getPaddingRight(),
            publicFooterLayout.getPaddingBottom());
        return this;
    }

    /**
     * 检测页脚文案和图片是否都存在
     *
     * @param footer 页脚实体
     */
    public static boolean hasValidContent(Footer footer) {
        // Needs both a non-empty picture path and at least one item with non-empty content. Null
        // items are skipped, so a list holding only nulls or empty strings yields false.
        if (footer == null) return false;
        boolean hasPicture = !TextUtils.isEmpty(footer.getPicturePath());

        boolean hasText = false;
        List<Footer.ContentList> contentList = footer.getContentList();
        if (contentList != null) {
            for (Footer.ContentList contentItem : contentList) {
                if (contentItem == null) continue;
                if (!TextUtils.isEmpty(contentItem.getContent())) {
                    hasText = true;
                }
            }
        }

        return hasText && hasPicture;
    }

    /**
     * A null footer hides the root, and so does a footType 3 footer that fails hasValidContent.
     * Any other type is drawn only when its picture path is non-empty; with an empty path the
     * views keep whatever state the previous bind left.
     */
    public FooterView bind(Footer footer) {
        if (footer == null) {
            rootView.setVisibility(View.GONE);
        } else {
            if (footer.getFootType() == 3) {
                if (!hasValidContent(footer)) {
                    if (rootView != null) {
                        rootView.setVisibility(View.GONE);
                    }
                } else {
                    if (this.textModeView == null) {
                        this.textModeView = ((ViewStub) rootView.findViewById(R.id.stub_mode_text)).inflate();
                    }
                    this.textModeView.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.VISIBLE);
                    // Hides image mode in case an earlier bind with another footType showed it.
                    if (this.imageModeView != null) {
                        this.imageModeView.setVisibility(View.GONE);
                    }
                    String picturePath = footer.getPicturePath();
                    ImageView logoView = textModeView.findViewById(R.id.iv_org);
                    // Glide throws when a load starts for a destroyed activity, so the logo is
                    // skipped once the host is going away. The cast expects the view's context to
                    // be an Activity.
                    if (!TextUtils.isEmpty(picturePath) && !((Activity) logoView.getContext()).isDestroyed()
                        && !((Activity) logoView.getContext()).isFinishing()) {
                        ((RequestBuilder) Glide.with(logoView).load(picturePath).error(R.mipmap.ic_default_company)).into(logoView);
                    }
                    TextView contentView1 = textModeView.findViewById(R.id.tv_content1);
                    TextView contentView2 = textModeView.findViewById(R.id.tv_content2);
                    TextView contentView3 = textModeView.findViewById(R.id.tv_content3);
                    // All three rows are hidden first so rows from a previous bind do not linger.
                    // bindContentText makes a row visible only when it receives text.
                    contentView1.setVisibility(View.GONE);
                    contentView2.setVisibility(View.GONE);
                    contentView3.setVisibility(View.GONE);
                    if (ViewBackgroundHelper.isNotEmpty(footer.getContentList())) {
                        // 最多显示三行文案
                        int count = Math.min(3, footer.getContentList().size());
                        // Item i goes to row i. For example, five items give a count of 3, so the
                        // last two are dropped, and a null item at index 1 leaves the second row
                        // hidden.
                        for (int i = 0; i < count; i++) {
                            Footer.ContentList contentItem = footer.getContentList().get(i);
                            if (contentItem == null) continue;
                            if (i == 0) {
                                bindContentText(contentView1, contentItem.isBold(), contentItem.isUnderline(), contentItem.getContent());
                            } else if (i == 1) {
                                bindContentText(contentView2, contentItem.isBold(), contentItem.isUnderline(), contentItem.getContent());
                            } else {
                                bindContentText(contentView3, contentItem.isBold(), contentItem.isUnderline(), contentItem.getContent());
                            }
                        }
                    }
                }
            } else {
                String picturePath = footer.getPicturePath();
                if (!TextUtils.isEmpty(picturePath)) {
                    if (this.imageModeView == null) {
                        this.imageModeView = ((ViewStub) rootView.findViewById(R.id.stub_mode_image)).inflate();
                    }
                    this.imageModeView.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.VISIBLE);
                    if (this.textModeView != null) {
                        this.textModeView.setVisibility(View.GONE);
                    }
                    ImageView pictureView = imageModeView.findViewById(R.id.iv_pic_mode);
                    if (TextUtils.isEmpty(picturePath)) {
                        pictureView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        AppUtils.loadImage(pictureView.getContext(), pictureView, picturePath, R.mipmap.ic_default_company);
                    }
                }
            }
        }
        return this;
    }

    public FooterView applyBackground() {
        // Nothing is applied when the chosen style is null or its background flag is off, so any
        // existing background stays.
        if (this.useGlobalStyle) {
            BaseStyleBean background = AppUtils.sSecondaryStyle;
            if (background != null && background.getIsBackground()) {
                // 设置背景
                ViewBackgroundHelper.setBackgroundImage(
                    this.rootView, background.getBackground());
            }
        } else {
            BaseStyleBean background = AppUtils.sTertiaryStyle;
            if (background != null && background.isBackground()) {
                // 设置背景
                ViewBackgroundHelper.setBackgroundImage(
                    this.rootView, background.getBackground());
            }
        }
        return this;
    }

    /**
     * Empty content returns before touching the view, which leaves it hidden as bind set it. Shown
     * text is always black and ellipsized at the end.
     */
    public final void bindContentText(TextView textView, boolean bold, boolean underline, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.BLACK);
        // Bold applies the BOLD style to the current typeface. Otherwise Typeface.create derives a
        // NORMAL typeface, which clears bold left over from an earlier bind of this row.
        textView.setTypeface(bold ? textView.getTypeface() : Typeface.create(textView.getTypeface(), Typeface.NORMAL), bold ? Typeface.BOLD : Typeface.NORMAL);
        if (underline) {
            TextStyleHelper.setUnderlineText(textView, content);
        } else {
            textView.setText(content);
        }
    }
}
