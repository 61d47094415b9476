package com.talbedor.app.v3.bean.model;

public class MapModelV3 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DriverInfoDtoBean driverInfoDto;
        private UserInfoDtoBean userInfoDto;
        private ShopInfoDtoBean shopInfoDto;

        public DriverInfoDtoBean getDriverInfoDto() {
            return driverInfoDto;
        }

        public void setDriverInfoDto(DriverInfoDtoBean driverInfoDto) {
            this.driverInfoDto = driverInfoDto;
        }

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
            this.userInfoDto = userInfoDto;
        }

        public ShopInfoDtoBean getShopInfoDto() {
            return shopInfoDto;
        }

        public void setShopInfoDto(ShopInfoDtoBean shopInfoDto) {
            this.shopInfoDto = shopInfoDto;
        }

        public static class DriverInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }
        }

        public static class UserInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }
        }

        public static class ShopInfoDtoBean {

            private double la;
            private double lo;

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }
        }
    }
}
