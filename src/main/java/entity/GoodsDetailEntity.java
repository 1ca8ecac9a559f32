/*
 * Holds one purchasable variant of a goods item, read-only once loaded; price and stock are
 * strings, so a stock of "0" must be parsed before any comparison.
 */
package entity;

import java.io.Serializable;

/**
 * 商品的一种规格：编号、规格名、售价、库存
 */
public class GoodsDetailEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String product_code;
    private String property;
    private String sale_price;
    private String stock;

    public String getProduct_code() {
        return product_code;
    }

    public String getProperty() {
        return property;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getStock() {
        return stock;
    }
}
