/*
 * Popup that shows a goods item's title and thumbnail with one clickable row per product variant,
 * then lets the user pick an in-stock variant and a quantity. selected and num are the shared
 * state. select highlights a row and clamps num to that row's stock, plus and minus move num
 * within its bounds, and confirm requires a selection before it dismisses and reports the
 * variant's product code with num.
 */
package com.sl.house_property.discovery;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.sl.house_property.R;

import java.util.ArrayList;

import entity.DiscoveryListEntity;
import entity.GoodsDetailEntity;

/**
 * 商品的规格和数量选择：选一种有货的规格，数量在 1 到其库存之间，确定后以规格编号和数量通知监听
 */
public class GoodsInfoDialog extends CenterPopupView {
    private final ArrayList<GoodsDetailEntity> products;
    private final TextView tvPrice;
    private final TextView tvStock;
    private final TextView tvNum;
    private final LinearLayout llProperty;
    /**
     * Index in products of the chosen variant, or -1 until a variant with stock is tapped; row i
     * in llProperty corresponds to products.get(i).
     */
    private int selected = -1;
    /**
     * Never below 1, because every change goes through setNum.
     */
    private int num = 1;
    private OnGoodsSelectPropertyListener listener;

    public interface OnGoodsSelectPropertyListener {
        void onSelect(String product_code, int sale_num);
    }

    public GoodsInfoDialog(@NonNull Context context, DiscoveryListEntity goods, ArrayList<GoodsDetailEntity> products) {
        super(context);
        this.products = products;
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvNum = (TextView) findViewById(R.id.tv_num);
        llProperty = (LinearLayout) findViewById(R.id.ll_property);
        ((TextView) findViewById(R.id.tv_title)).setText(goods.getTitle());
        Glide.with(context).load(goods.getThumb()).into((ImageView) findViewById(R.id.iv_goods));
        for (int i = 0; i < products.size(); i++) {
            TextView item = (TextView) inflate(context, R.layout.dialog_select_item, null);
            item.setText(products.get(i).getProperty());
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            llProperty.addView(item);
        }
        // Before any selection, the price shows the first variant's price; an empty list leaves
        // the price unset.
        if (!products.isEmpty()) {
            tvPrice.setText(context.getString(R.string.goods_info_price, products.get(0).getSale_price()));
        }
        findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNum floors the value at 1, so pressing minus at 1 keeps it at 1.
                setNum(num - 1);
            }
        });
        findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no variant chosen there is no upper limit yet; select later clamps num down
                // to that variant's stock.
                if (selected != -1 && num >= stock(selected)) {
                    tip(R.string.goods_info_no_more);
                    return;
                }
                setNum(num + 1);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == -1) {
                    tip(R.string.goods_info_choose);
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The popup closes before the listener is told, and the report is skipped when
                    // no listener is set.
                    listener.onSelect(products.get(selected).getProduct_code(), num);
                }
            }
        });
    }

    /**
     * Stock arrives as a string. A non-numeric or null value makes parseInt throw
     * NumberFormatException, which counts as 0, so that variant cannot be selected.
     */
    private int stock(int index) {
        try {
            return Integer.parseInt(products.get(index).getStock());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void select(int index) {
        // Tapping a sold-out variant keeps the previous selection and only shows a toast.
        if (stock(index) <= 0) {
            tip(R.string.goods_info_sold_out);
            return;
        }
        selected = index;
        // Repaints every row so only the chosen one is highlighted; this assumes llProperty holds
        // only the variant rows, in products order.
        for (int i = 0; i < llProperty.getChildCount(); i++) {
            TextView item = (TextView) llProperty.getChildAt(i);
            item.setBackgroundColor(i == index ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            item.setTextColor(i == index ? Color.WHITE : Color.parseColor("#333333"));
        }
        tvPrice.setText(getContext().getString(R.string.goods_info_price, products.get(index).getSale_price()));
        tvStock.setText(getContext().getString(R.string.goods_info_stock, products.get(index).getStock()));
        // For example, num 5 with a new variant of stock 3 becomes 3, while num 2 with stock 10
        // stays 2.
        setNum(Math.min(num, stock(index)));
    }

    private void setNum(int num) {
        // Floors at 1 but has no upper bound of its own; the callers keep num within stock.
        this.num = Math.max(1, num);
        tvNum.setText(String.valueOf(this.num));
    }

    private void tip(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_info;
    }

    public void setOnConfirmListener(OnGoodsSelectPropertyListener listener) {
        this.listener = listener;
    }
}
