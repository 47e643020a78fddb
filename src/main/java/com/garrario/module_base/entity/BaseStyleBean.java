/*
 * Holds display style settings: a background colour string, a font colour code, a 0/1 switch for a
 * status-bar background, and a toolbar showType with its list of options.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class BaseStyleBean {
    /**
     * 背景色，固定为#HEX的16进制颜色
     * eg : ‘#222222’
     */
    private String background;
    /**
     * 字体颜色，若为0则为黑色，为1则为白色
     */
    private String fontColor;

    /**是否有状态栏背景颜色，0否1是*/
    private int isBackground;

    /**
     * Any non-zero value counts as true, not only 1, so a stored 2 also gives true. This getter
     * and isBackground return the same result.
     */
    public boolean getIsBackground() {
        return isBackground != 0;
    }

    public void setIsBackground(int isBackground) {
        this.isBackground = isBackground;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Returns the stored list as it is, which is null until setShowTypes runs.
     */
    public List<String> getShowTypes() {
        return showTypes;
    }

    /**
     * 控制工具栏显示样式，json格式
     * eg : {"showType":"0窄一点  1正常  2 宽一点","showTypes":["是否展示文案","1还是2个标记","标记背景色"]}
     */
    private int showType;
    private List<String> showTypes;

    public String getBackground() {
        return background;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public boolean isBackground() {
        return isBackground != 0;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setShowTypes(List<String> showTypes) {
        this.showTypes = showTypes;
    }
}
