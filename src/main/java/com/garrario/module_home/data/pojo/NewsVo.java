package com.garrario.module_home.data.pojo;

/**
 * A news row of the home news list. The list shows the row layout as it is, so nothing of the
 * item is read yet.
 */
public class NewsVo {
}
