/*
 * Holds a three-level region tree: a province name, its cities, and each city's areas as plain
 * strings. Lists are stored by reference and may be null, so code walking the tree must check each
 * level.
 */
package com.lormevio.fund.lib_dependence.bean.account;

import java.util.List;

/**
 * A province with its cities and their areas.
 */
public class ProvinceCityBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are bare names with no further nesting, so the tree ends at three levels.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
