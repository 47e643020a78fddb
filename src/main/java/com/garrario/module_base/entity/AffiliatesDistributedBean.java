/*
 * Holds store counts by region for one brand, as a tree two levels deep. The root has the brand
 * id, a total count and a list of AreaCount entries, and each AreaCount has its own store count
 * and a list of SubArea children. The field names follow the keys in the sample JSON in the
 * comments, so the nesting of the classes copies the nesting of that data. The tree stops at
 * SubArea, whose own child list is untyped, and SubArea adds a showDivider flag that has no key in
 * the sample.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class AffiliatesDistributedBean {

    /**
     * areaCount : [{"area":"华南","storeCount":1,"fullArea":"华南","subArea":[{"area":"广州","storeCount":1,"fullArea":"广州","subArea":[]}]},{"area":"华中","storeCount":3,"fullArea":"华中","subArea":[{"area":"湖北","storeCount":1,"fullArea":"湖北","subArea":[]},{"area":"河南","storeCount":2,"fullArea":"河南","subArea":[]}]}]
     * brandId : 1385
     * count : 4
     */

    private List<AreaCount> areaCount;
    private long brandId;
    /**
     * No method derives count from the area list. In the sample the total of 4 equals 1 + 3 only
     * because the data carries those values.
     */
    private int count;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<AreaCount> getAreaCount() {
        return areaCount;
    }

    public long getBrandId() {
        return brandId;
    }

    public int getCount() {
        return count;
    }

    public void setAreaCount(List<AreaCount> areaCount) {
        this.areaCount = areaCount;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class AreaCount {
        /**
         * area : 华南
         * storeCount : 1
         * fullArea : 华南
         * subArea : [{"area":"广州","storeCount":1,"fullArea":"广州","subArea":[]}]
         */

        private String area;
        private String fullArea;
        private int storeCount;
        /**
         * In the sample, the second area's storeCount of 3 equals its children's 1 + 2. The parent
         * value is still read as given and is never summed from this list.
         */
        private List<SubArea> subArea;

        public String getArea() {
            return area;
        }

        public String getFullArea() {
            return fullArea;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public List<SubArea> getSubArea() {
            return subArea;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setFullArea(String fullArea) {
            this.fullArea = fullArea;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
        }

        public void setSubArea(List<SubArea> subArea) {
            this.subArea = subArea;
        }

        public static class SubArea {
            /**
             * area : 广州
             * storeCount : 1
             * fullArea : 广州
             * subArea : []
             */

            private String area;
            private String fullArea;
            private int storeCount;
            /**
             * Typed as List<?>, so elements can only be read as Object. The sample shows this
             * level as an empty array, and no class here goes deeper.
             */
            private List<?> subArea;
            /**
             * Starts as true on every new instance and stays so until setShowDivider changes it.
             */
            private boolean showDivider = true;

            public String getArea() {
                return area;
            }

            public String getFullArea() {
                return fullArea;
            }

            public int getStoreCount() {
                return storeCount;
            }

            public List<?> getSubArea() {
                return subArea;
            }

            public boolean isShowDivider() {
                return showDivider;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setFullArea(String fullArea) {
                this.fullArea = fullArea;
            }

            public void setShowDivider(boolean showDivider) {
                this.showDivider = showDivider;
            }

            public void setStoreCount(int storeCount) {
                this.storeCount = storeCount;
            }

            public void setSubArea(List<?> subArea) {
                this.subArea = subArea;
            }
        }
    }
}
