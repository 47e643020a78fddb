package com.garrario.module_base.entity.home;

/**
 * The "group" block of a home page answer (HomeBean.ComponentBean). Nothing reads its fields.
 */
public class GroupBean {
}
