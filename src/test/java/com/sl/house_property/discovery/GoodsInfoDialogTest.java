/*
 * Exercises GoodsInfoDialog's property and quantity choice on three products: one in stock at 2,
 * one sold out, and one in stock at 1. The dialog is shown through XPopup over a bare Activity.
 * The test then clicks property rows, plus and minus, and confirm, reading toasts and the number
 * shown. Confirm reports the chosen product code and quantity to the listener and dismisses the
 * dialog.
 */
package com.sl.house_property.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.sl.house_property.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import entity.DiscoveryListEntity;
import entity.GoodsDetailEntity;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoDialogTest {

    @Test
    public void choosesAPropertyInStockAndAQuantityWithinIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Gson gson = new Gson();
        // Gson accepts these unquoted keys and single quotes because it parses leniently here; the
        // numbers stay strings as the entity expects.
        ArrayList<GoodsDetailEntity> products = gson.fromJson("["
                + "{product_code:'1-1',property:'5kg',sale_price:'39.90',stock:'2'},"
                + "{product_code:'1-2',property:'10kg',sale_price:'75.00',stock:'0'},"
                + "{product_code:'1-3',property:'1kg',sale_price:'9.00',stock:'1'}]", new TypeToken<ArrayList<GoodsDetailEntity>>() {
        }.getType());
        GoodsInfoDialog dialog = new GoodsInfoDialog(activity, gson.fromJson("{title:'东北大米'}", DiscoveryListEntity.class), products);
        String[] chosen = new String[2];
        dialog.setOnConfirmListener((code, num) -> {
            chosen[0] = code;
            chosen[1] = String.valueOf(num);
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
        ViewGroup properties = (ViewGroup) dialog.findViewById(R.id.ll_property);
        TextView num = (TextView) dialog.findViewById(R.id.tv_num);

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // Row 1 has stock 0, so choosing it only shows the sold-out toast.
        properties.getChildAt(1).performClick();
        assertEquals("该规格已售完", ShadowToast.getTextOfLatestToast());
        properties.getChildAt(0).performClick();
        assertEquals("¥39.90", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        // Each pair is a button id name and the quantity expected after it. With stock 2: plus
        // takes 1→2, plus again stays 2, minus takes 2→1, minus again stays 1 (the floor), and
        // plus goes back to 2.
        String[][] steps = {{"tv_plus", "2"}, {"tv_plus", "2"}, {"tv_minus", "1"}, {"tv_minus", "1"}, {"tv_plus", "2"}};
        for (String[] step : steps) {
            dialog.findViewById(activity.getResources().getIdentifier(step[0], "id", activity.getPackageName())).performClick();
            assertEquals(step[1], num.getText().toString());
        }
        // The second plus at the stock limit is what left this toast.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        properties.getChildAt(2).performClick();
        // Switching to row 2 (stock 1) resets the quantity to 1.
        assertEquals("1", num.getText().toString());
        properties.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_plus).performClick();
        // The listener has not fired yet; plus and property clicks do not report a choice.
        assertNull(chosen[0]);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1-1", chosen[0]);
        assertEquals("2", chosen[1]);
        // A null parent shows the popup was dismissed after confirming.
        assertNull(dialog.getParent());
    }
}
