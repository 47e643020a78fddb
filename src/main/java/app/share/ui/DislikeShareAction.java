/*
 * Records a dislike for the shared item when the user confirms, tells list screens to refresh,
 * then closes the activity. The module name and resource id come from the ShareSession's
 * ShareData. The module name selects which LiveEventBus channels get a post; a module name that
 * matches no case posts nothing but still closes the activity.
 */
package app.share.ui;

import app.dialog.ConfirmListener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.main.DislikeInfo;

public final class DislikeShareAction implements ConfirmListener {
    public final ShareSession shareContext;

    @Override
    public final void onConfirm() {
        DislikeInfo dislikeInfo = new DislikeInfo();
        dislikeInfo.setModuleName(shareContext.shareData.moduleName);
        dislikeInfo.setContentId(shareContext.shareData.resourceId);
        // The where clause reuses the two values just set, so the stored record is keyed on module
        // name and content id.
        dislikeInfo.saveOrUpdate("moduleName = ? and contentId = ?", dislikeInfo.getModuleName(), dislikeInfo.getContentId());

        switch (shareContext.shareData.moduleName) {
            case "live_hot_vide":
            case "live_list":
                LiveEventBus.get("refresh_live_list").post(null);
                break;
            case "activity_list":
                // Link type "2" posts "1" to the activity list refresh. Any other value first
                // posts the block-content refresh, then posts "0".
                if ("2".equals(shareContext.shareData.linkType)) {
                    LiveEventBus.get("refresh_activity_list").post("1");
                } else {
                    LiveEventBus.get("REFRESH_FOR_BLOCK_CONTENT").post(null);
                    LiveEventBus.get("refresh_activity_list").post("0");
                }

                break;
            case "zi_xun_list":
                LiveEventBus.get("refresh_for_zi_xun_list").post(null);
                break;
            case "company_news_list":
                LiveEventBus.get("REFRESH_FOR_BLOCK_CONTENT").post(null);
                break;
            case "share":
                LiveEventBus.get("refresh_for_share").post(shareContext.shareData.resourceId);
                LiveEventBus.get("REFRESH_FOR_BLOCK_CONTENT").post(shareContext.shareData.resourceId);
                break;
            default:
        }

        // Runs for every module name, including ones that match no case.
        shareContext.activity.finish();
    }

    public DislikeShareAction(ShareSession shareContext) {
        this.shareContext = shareContext;
    }
}
