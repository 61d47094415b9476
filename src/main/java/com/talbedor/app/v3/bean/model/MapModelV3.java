/*
 * Holds three coordinate pairs, for the driver, the user and the shop, under a single data
 * wrapper. Every class here has getters only, so fields keep their defaults (null for the objects
 * and 0.0 for la and lo) unless they are written by reflection.
 */
package com.talbedor.app.v3.bean.model;

public class MapModelV3 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Callers must null-check each of the three parts before reading la or lo.
     */
    public static class DataBean {

        private DriverInfoDtoBean driverInfoDto;
        private UserInfoDtoBean userInfoDto;
        private ShopInfoDtoBean shopInfoDto;

        public DriverInfoDtoBean getDriverInfoDto() {
            return driverInfoDto;
        }

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public ShopInfoDtoBean getShopInfoDto() {
            return shopInfoDto;
        }

        /**
         * Three separate classes share the same la and lo shape but no common type, so one cannot
         * be passed where another is expected.
         */
        public static class DriverInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public double getLo() {
                return lo;
            }
        }

        public static class UserInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public double getLo() {
                return lo;
            }
        }

        public static class ShopInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public double getLo() {
                return lo;
            }
        }
    }
}
