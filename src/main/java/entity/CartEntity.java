/*
 * Holds one seller's group in the cart with its goods. The group and each item keep separate check
 * flags and nothing here ties them together, so code that ticks a seller must tick or untick its
 * goods itself. Being Serializable, a group can travel in an Intent extra.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车里一个卖家的商品：卖家昵称、头像，和选中状态
 */
public class CartEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickname;
    private String avatar;
    private boolean check;
    /**
     * Starts empty rather than null for an object built in code.
     */
    private ArrayList<Goods> list = new ArrayList<>();

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<Goods> getList() {
        return list;
    }

    /**
     * 购物车里的一件商品：规格、单价、数量
     */
    public static class Goods implements Serializable {
        private static final long serialVersionUID = 1L;
        private String cart_id;
        private String goods_detail;
        private String property;
        private String thumb;
        /**
         * Price and quantity are strings, so totals need parsing first; for example, "12.50" and
         * "3" give 37.50.
         */
        private String sale_price;
        private String sale_num;
        private boolean check;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public String getProperty() {
            return property;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSale_num() {
            return sale_num;
        }

        /**
         * Quantity is the only item value besides check that can change after loading.
         */
        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
