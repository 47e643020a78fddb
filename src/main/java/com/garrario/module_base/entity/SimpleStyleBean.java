/*
 * Keeps a background string and an int flag that is read back as a boolean.
 */
package com.garrario.module_base.entity;

public class SimpleStyleBean {


    private String background;
    private int isBackground ;

    public String getBackground() {
        return background;
    }

    /**
     * Any nonzero value counts as true, e.g. 1 or -1; the unset 0 gives false.
     */
    public boolean getIsBackground() {
        return isBackground !=0;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIsBackground(int isBackground) {
        this.isBackground = isBackground;
    }

}
