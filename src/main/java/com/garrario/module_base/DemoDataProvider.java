package com.garrario.module_base;

/**
 * The fixed lists of com.garrario.module_base.provider.DemoDataProvider (menus, provinces ...)
 * under this package's name.
 */
public class DemoDataProvider extends com.garrario.module_base.provider.DemoDataProvider {
}
