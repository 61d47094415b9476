package com.talbedor.app.newsearch;

import java.util.List;

public class GoodsType {

    private List<TypeListBean> typeList;
    private List<GoodsModel.ProductsBean> products;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public List<GoodsModel.ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<GoodsModel.ProductsBean> products) {
        this.products = products;
    }

    public static class TypeListBean {

        private String typeId;
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
