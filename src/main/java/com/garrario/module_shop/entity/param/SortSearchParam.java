/*
 * Search parameter that extends ShopParam with a selected category, its root category and the list
 * of categories shown beside it. getInstance builds one from a category tree and an id.
 * setShopParam copies the shop fields from another ShopParam onto this one.
 */
package com.garrario.module_shop.entity.param;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.sort.FirstSortBean;

import java.util.List;

public class SortSearchParam extends ShopParam {
  private FirstSortBean rootSortBean;
  private FirstSortBean sortBean;
  private List<FirstSortBean> sortsSameLevel;


  public SortSearchParam() {

  }

  public SortSearchParam(FirstSortBean rootSortBean, FirstSortBean sortBean,
                         List<FirstSortBean> sortsSameLevel) {
    this.rootSortBean = rootSortBean;
    this.sortBean = sortBean;
    this.sortsSameLevel = sortsSameLevel;
  }

  /**
   * Walks up to three levels depth-first and returns on the first id match. At the top level, the
   * sibling list is the caller's list itself. Deeper down, it is the parent's getListWithAll.
   * Example: a child C of root R matches, giving root R, sort C and siblings [all-R entry, R's
   * children]. Returns null when nothing matches. Each visited first- and second-level node is
   * expected to have a non-null list.
   */
  public static SortSearchParam getInstance(List<FirstSortBean> sortBeans, long id) {
    SortSearchParam param = null;
    for (FirstSortBean bean : sortBeans) {
      if (bean.getId() == id)
        return new SortSearchParam(bean, bean, sortBeans);

      for (FirstSortBean bean1 : bean.getList()) {
        if (bean1.getId() == id)
          return new SortSearchParam(bean, bean1, bean.getListWithAll());


        for (FirstSortBean bean2 : bean1.getList()) {
          if (bean2.getId() == id)
            return new SortSearchParam(bean, bean2, bean1.getListWithAll());

        }
      }
    }
    return param;
  }

  public FirstSortBean getRootSortBean() {
    return rootSortBean;
  }

  public FirstSortBean getSortBean() {
    return sortBean;
  }

  public List<FirstSortBean> getSortsSameLevel() {
    return sortsSameLevel;
  }

  public void setRootSortBean(FirstSortBean rootSortBean) {
    this.rootSortBean = rootSortBean;
  }

  /**
   * Copies six inherited fields one by one. Other fields of this object are left unchanged.
   */
  public void setShopParam(ShopParam shopParam) {
    setStoreId(shopParam.getStoreId());
    setOrgId(shopParam.getOrgId());
    setBrandId(shopParam.getBrandId());
    setId(shopParam.getId());
    setBrandName(shopParam.getBrandName());
    setShopPrivateDomain(shopParam.getShopPrivateDomain());
  }

  public void setSortBean(FirstSortBean sortBean) {
    this.sortBean = sortBean;
  }

  public void setSortsSameLevel(List<FirstSortBean> sortsSameLevel) {
    this.sortsSameLevel = sortsSameLevel;
  }
}
