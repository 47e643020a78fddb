package com.garrario.module_base.entity.home;

/**
 * The "info" block of a home page answer (HomeBean.ComponentBean).
 */
public class InfoBean {

    /**
     * One entry of the block.
     */
    public static class ListBeanXXXX {
    }
}
