package com.garrario.module_base.util;

/**
 * The widget helpers of com.garrario.module_base.util.bussiness.WidgetUtil (intTabSegment,
 * getFlexboxLayoutManager ...) under this package's name.
 */
public class WidgetUtil extends com.garrario.module_base.util.bussiness.WidgetUtil {
}
