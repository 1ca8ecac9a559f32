/*
 * Stores two repairs for user 1 through the backend's Serve app: the first with a kept photo and a
 * charge of 35.00, the second with neither. It then walks MyGuaranteeHistory,
 * MyGranteeDetailActivity, the photo preview and the pay screen. The list shows the newer repair
 * at row 0, so the charged one sits at row 1. Its photo must open FullScreenOnlinePreviewActivity
 * with the kept image, and its save button must start MyPayActivity with the charge.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.house_property.Host;
import com.sl.house_property.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Serve;
import entity.RegisterUser;
import imageselector.FullScreenOnlinePreviewActivity;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class MyGuaranteeHistoryTest {
    @Test
    public void listsTheRepairsAndPaysACharged() throws Exception {
        Backend backend = Host.backend();
        Serve serve = (Serve) backend.app("Serve");
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("repair_type", "2");
        form.put("repair_describe", "楼道灯不亮");
        // keep returns the string sent as repair_img0; the preview intent must later carry exactly
        // that string.
        String photo = backend.keep(new byte[]{1, 2, 3}, "/a.jpg");
        form.put("repair_img0", photo);
        // The answer is a map, and its serve_repair_id names the repair that charge applies to.
        String id = (String) ((Map<?, ?>) serve.answer("Serve_an_AddRepair", form)).get("serve_repair_id");
        serve.charge(id, "35.00");
        // The second repair reuses the form with the photo removed, type 1 and a new description,
        // and is never charged.
        form.remove("repair_img0");
        form.put("repair_type", "1");
        form.put("repair_describe", "水管漏水");
        serve.answer("Serve_an_AddRepair", form);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGuaranteeHistory.class).putExtra("usertitile", "我的报修");
        MyGuaranteeHistory activity = Robolectric.buildActivity(MyGuaranteeHistory.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyView);
        Host.waitFor(() -> list.getChildCount() >= 2);
        assertEquals("我的报修", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Reads both rows' states in one assertion, row 0 being the uncharged repair and row 1 the
        // charged one.
        assertEquals("待确认 待付款", ((TextView) list.getChildAt(0).findViewById(R.id.states)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.states)).getText());
        assertTrue(MyServiceHistoryTest.shows(list.getChildAt(1), "楼道灯不亮"));
        // right_image1 must start AddAnewGranteeActivity.
        activity.findViewById(R.id.right_image1).performClick();
        assertEquals(AddAnewGranteeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(1).findViewById(R.id.fragment_recyclerview_vorization_item).performClick();
        MyGranteeDetailActivity detail = Robolectric.buildActivity(MyGranteeDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView photos = (RecyclerView) detail.findViewById(R.id.recyleTop);
        // One photo is expected, from the single repair_img0 sent.
        Host.waitFor(() -> photos.getChildCount() == 1);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.billstate)).getText().toString());
        assertTrue(MyServiceHistoryTest.shows(detail.getWindow().getDecorView(), "35.00"));
        photos.getChildAt(0).findViewById(R.id.item).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenOnlinePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The images extra must be a one-item list holding the kept photo string.
        assertEquals("[" + photo + "]", preview.getStringArrayListExtra("images").toString());
        // Building the preview activity checks that it can start from this intent.
        Robolectric.buildActivity(FullScreenOnlinePreviewActivity.class, preview).setup();

        detail.findViewById(R.id.save).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the charge as payNumber, fee category 2 and fee type 7.
        assertEquals("35.00 2 7", pay.getStringExtra("payNumber") + " " + pay.getStringExtra("feeCategory") + " " + pay.getStringExtra("feeType"));
    }
}
