/*
 * Holds a province name and its cities, each city with a name and a list of area names, for use in
 * a picker wheel. getPickerViewText returns the province name as the text shown for the item.
 */
package com.garrario.module_base;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfo implements IPickerViewItem {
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

    private List<City> city;

    private String name;

    public List<City> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<City> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
