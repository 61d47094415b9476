/*
 * Holds a list of typeId/typeName pairs alongside a product list whose element type is reused from
 * GoodsModel.ProductsBean; both lists start null.
 */
package com.talbedor.app.newsearch;

import java.util.List;

public class GoodsType {

    private List<TypeListBean> typeList;
    private List<GoodsModel.ProductsBean> products;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public List<GoodsModel.ProductsBean> getProducts() {
        return products;
    }

    public static class TypeListBean {

        /**
         * typeId is text, so matching it against numeric ids needs a conversion.
         */
        private String typeId;
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
