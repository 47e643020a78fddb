/*
 * Holds one province for a wheel picker: its name and a list of cities, each city with a name and
 * a list of area names, giving three levels of names. The JSON key city matches the field name,
 * while the accessors are getCityList and setCityList.
 */
package com.garrario.module_base.entity;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfo implements IPickerViewItem {
    /**
     * name : 广东
     * city : [{"name":"广州市","area":["花都区","海珠区","荔湾区","番禺区","天河区","白云区"]},{"name":"深圳市","area":["南山区","福田区","南山区","罗湖区"]},{"name":"东莞市","area":["莞城区","东城街道","南城街道","城区中心","厚街镇","东坑镇"]}]
     */

    private String name;
    /**
     * name : 广州市
     * area : ["花都区","海珠区","荔湾区","番禺区","天河区","白云区"]
     */

    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<City> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows the province name as this item's text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }


    public static class City {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
