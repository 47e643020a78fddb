/*
 * Lets any object expose its shop parameters to code that only holds this interface.
 */
package com.garrario.module_base.interfaces;

import com.garrario.module_base.entity.ShopParam;

public interface ShopParameterOwner {
   ShopParam getShopParam();
}
