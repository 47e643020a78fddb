/*
 * Specializes CommonItemBean with String as its type argument, adding no members.
 */
package shop.ui.binder;

import com.garrario.module_shop.entity.CommonItemBean;

public class CommonStringItem extends CommonItemBean<String> {
}
