/*
 * Holds what a share needs: texts, image, link type, ids and the kind of share, all set field by
 * field by the caller. validate() must run before ShareSession.share(), because valid starts false
 * and share() stops on it. buildShareUrl() turns the link fields into a target page URL for the
 * listed link types.
 */
package app.share.ui;

import app.log.Logger2;
import app.util.AppUtils;

import android.text.TextUtils;

import com.garrario.module_base.entity.NavPageBean;

public class ShareData {

    /**
     * Chooses how ShareResultObserver presents the share; TYPE_PRODUCT has no branch there and
     * shows nothing.
     */
    public enum ShareType {
        TYPE_NORMAL,
        TYPE_WITH_REPORT,
        TYPE_SMS,
        TYPE_WECHAT,
        TYPE_PRODUCT;
    }

    public String title;
    public String description;
    public String linkType;
    public String imageUrl;
    public String validationError;
    public ShareType shareType;
    public String moduleName;
    public String resourceId;
    public boolean valid;
    public int style = 0;
    public String refId;
    public String appId;
    public String orgId;
    public String linkPrefix = "";
    public String linkSuffix = "";
    public String extraInfo;
    public String extra;

    public String storeId;
    public String brandId;
    public String orgName;

    public ShareData(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShareData validate() {
        // Checks only linkType, and returns this so the call can be chained after the fields are
        // set.
        if (TextUtils.isEmpty(linkType)) {
            valid = false;
            validationError = "linkType is null or empty,please set it!";
        } else valid = true;

        return this;
    }

    public String buildShareUrl() {
        String targetUrl = null;
        // Returns null for link types not listed below; callers then derive the link tag from the
        // server's share URL instead.
        switch(linkType) {
            case "51":
            case "52":
            case "8":
            case "1":
            case "6":
            case "3":
            case "2":
            case "5":
            case "4":
            case "59":
                NavPageBean pageBean = new NavPageBean().setResourcesId(resourceId).setLinkType(linkType);
                if (!TextUtils.isEmpty(orgId))
                    pageBean.setOrgId(orgId);
                if ("59".equals(linkType))
                    pageBean.setType("C");

                // brandId is added only together with storeId, so a brandId without a storeId is
                // left out.
                if (!TextUtils.isEmpty(storeId)) {
                    pageBean.setStoreId(storeId);
                    pageBean.setBrandId(brandId);
                }

                Logger2.log(AppUtils.stringToBuilder("-----------").append(pageBean.buildShareTargetUrl()).toString());
                targetUrl = pageBean.buildShareTargetUrl();
                break;
            default:
                break;
        }
        return targetUrl;
    }
}
