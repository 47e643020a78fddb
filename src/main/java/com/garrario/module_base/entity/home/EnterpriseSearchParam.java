package com.garrario.module_base.entity.home;

/**
 * Route parameter of the enterprise search and brand pages.
 */
public class EnterpriseSearchParam {
    /**
     * 0 the join page, 1 the brand list.
     */
    private int viewType;
    /**
     * Whether the page shows its back button.
     */
    private boolean showBackBtn;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isShowBackBtn() {
        return showBackBtn;
    }

    public void setShowBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
    }
}
