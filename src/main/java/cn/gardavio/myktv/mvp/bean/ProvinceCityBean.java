/*
 * Plain holder of the parsed province and city data. It nests a list of provinces, each with a
 * name and a list of cities, and each city has a name. There are only getters, so the private
 * fields are filled by whatever builds the object from the data.
 */
package cn.gardavio.myktv.mvp.bean;

import java.util.List;

/**
 * The provinces and their cities, as res/raw/ub_city holds them:
 * {"provinces":[{"name":..,"cities":[{"name":..}]}]}
 */
public class ProvinceCityBean {

    private List<ProvincesBean> provinces;

    /**
     * Returns the stored list itself, not a copy, so callers share and can change it; it is null
     * until filled.
     */
    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {
        private String name;
        private List<CitiesBean> cities;

        public String getName() {
            return name;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
