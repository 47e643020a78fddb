package com.garrario.module_base.util;

/**
 * The string helpers of com.garrario.module_base.util.bussiness.StringUtil (ConverString,
 * listToString ...) under this package's name.
 */
public class StringUtil extends com.garrario.module_base.util.bussiness.StringUtil {
}
