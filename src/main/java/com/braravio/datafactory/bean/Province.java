/*
 * Two-level picker data: each Province has a name and a list of City entries, and each City has a
 * name and a list of area strings; getPickerViewText gives the province name as the picker's
 * display text.
 */
package com.braravio.datafactory.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Province implements IPickerViewData {
    private String name;
    /**
     * The field is named city while its accessors say cityList, so anything that maps by field
     * name sees city.
     */
    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    public void setCityList(List<City> cityList) {
        this.city = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City  {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
