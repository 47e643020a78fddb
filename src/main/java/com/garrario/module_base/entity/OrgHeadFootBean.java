/*
 * Extends HeadFootBean with one extra value, an OrgHeadFootStyleBean, which is null until setStyle
 * runs.
 */
package com.garrario.module_base.entity;

public class OrgHeadFootBean extends HeadFootBean{

    private OrgHeadFootStyleBean style;

    public OrgHeadFootStyleBean getStyle() {
        return style;
    }

    public void setStyle(OrgHeadFootStyleBean style) {
        this.style = style;
    }
}
