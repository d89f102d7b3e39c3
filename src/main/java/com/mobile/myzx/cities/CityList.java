/*
 * Holds a full list and a separate hot list of City entries, both null until filled.
 */
package com.mobile.myzx.cities;

import java.util.List;

public class CityList {

    private List<City> list;
    private List<City> hot;

    public List<City> getList() {
        return list;
    }

    public List<City> getHot() {
        return hot;
    }
}
