/*
 * A second String-typed CommonItemBean subclass with no members of its own.
 */
package shop.ui.binder;

import com.garrario.module_shop.entity.CommonItemBean;

public class CommonTextItem extends CommonItemBean<String> {
}
