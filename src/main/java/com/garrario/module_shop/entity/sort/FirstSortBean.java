/*
 * Category node that can sit in a tree list. It exposes its id and parent id as strings through
 * NodeId and holds its child categories in list. Two helpers build display lists that start with a
 * synthetic "全部" (all) entry carrying a given id, banner and description. After that entry come
 * the node's own children, or the children of one chosen child.
 */
package com.garrario.module_shop.entity.sort;

import com.garrario.module_base.view.treelist.NodeId;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类
 */
public class FirstSortBean implements NodeId {
  private String bannerImg;
  private String brandName;
  private String categoryName;
  private String description;
  private String englishCategoryName;
  private int level;
  private String parentCategoryName;
  private int productCategoryCount;
  private String icon;
  private long id;
  private int sort;
  private int status;
  private long parentId;
  private List<FirstSortBean> list;
  /**
   * Public and mutable, with no accessor. It defaults to false and is not read anywhere in this
   * class.
   */
  public boolean isHomeDesign;

  /**
   * Converts the numeric parent id to its decimal string, so 12 becomes "12". A node with no
   * parent set yields "0".
   */
  @Override
  public String getPIdInTree() {
    return parentId + "";
  }

  @Override
  public String getIdInTree() {
    return id + "";
  }

  /**
   * Defaults to false. Only setFake changes it.
   */
  private boolean isFake = false;


  public String getBannerImg() {
    return bannerImg;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public String getDescription() {
    return description;
  }

  public String getEnglishCategoryName() {
    return englishCategoryName;
  }

  public String getIcon() {
    return icon;
  }

  public long getId() {
    return id;
  }

  public int getLevel() {
    return level;
  }

  public List<FirstSortBean> getList() {
    return list;
  }

  /**
   * Returns a new list, so callers may change it without touching this node's list. Only the
   * entry's id, name, banner and description are set. Its own list stays null.
   */
  public List<FirstSortBean> getListWithAll() {
    List<FirstSortBean> sortBeans = new ArrayList<>();
    FirstSortBean all = new FirstSortBean();
    all.setId(id);
    // Prefixes the name, so "Shoes" becomes "全部Shoes". A null name gives "全部null".
    all.setCategoryName("全部" + categoryName);
    all.setBannerImg(bannerImg);
    all.setDescription(description);
    sortBeans.add(all);
    // Expects list to be non-null, as addAll will not accept a null collection.
    sortBeans.addAll(getList());
    return sortBeans;
  }

  /**
   * The synthetic entry takes curId and curName, but its banner and description come from this
   * node. Only direct children whose id equals curId are searched. Their own children are
   * appended. If none match or the match has no children, the result holds just the "all" entry.
   */
  public List<FirstSortBean> getListWithChild(long curId, String curName) {
    List<FirstSortBean> sortBeans = new ArrayList<>();
    FirstSortBean all = new FirstSortBean();
    all.setId(curId);
    all.setCategoryName("全部" + curName);
    all.setBannerImg(bannerImg);
    all.setDescription(description);
    sortBeans.add(all);

    if (list != null && list.size() > 0)
      for (FirstSortBean b : list) {
        // Every child with a matching id contributes, so duplicate ids would append several child
        // lists.
        if (b.getId() == curId && b.list != null && b.list.size() > 0)
          sortBeans.addAll(b.list);
      }

    return sortBeans;
  }

  public String getParentCategoryName() {
    return parentCategoryName;
  }

  public long getParentId() {
    return parentId;
  }

  public int getProductCategoryCount() {
    return productCategoryCount;
  }

  public int getSort() {
    return sort;
  }

  public int getStatus() {
    return status;
  }

  public boolean isFake() {
    return isFake;
  }

  public void setBannerImg(String bannerImg) {
    this.bannerImg = bannerImg;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEnglishCategoryName(String englishCategoryName) {
    this.englishCategoryName = englishCategoryName;
  }

  public void setFake(boolean fake) {
    isFake = fake;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setList(List<FirstSortBean> list) {
    this.list = list;
  }

  public void setParentCategoryName(String parentCategoryName) {
    this.parentCategoryName = parentCategoryName;
  }

  public void setParentId(long parentId) {
    this.parentId = parentId;
  }

  public void setProductCategoryCount(int productCategoryCount) {
    this.productCategoryCount = productCategoryCount;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
