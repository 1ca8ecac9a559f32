/*
 * Drives the family member screen MyAuthorizedFamilyHistory under Robolectric, after Host.backend
 * and DoorTest.logIn have run. open builds the list activity and keeps its RecyclerView. The
 * helpers read row columns, fill and submit the add form, and replay the intent the list starts
 * for a result into AddAnewFamilyNumberPermissionActivity. The tests add, rename and delete
 * members, reject bad input, reload after a failed load, and check MyKeyManagement. Rows are read
 * by child index, so each test needs the list to have drawn at least one row before it starts.
 */
package com.sl.house_property.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.house_property.DoorTest;
import com.sl.house_property.Host;
import com.sl.house_property.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import http.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * The activity under test, built again for each test by open.
     */
    private MyAuthorizedFamilyHistory list;
    /**
     * The helpers index this view's children, so a position only works for a row that is currently
     * laid out.
     */
    private RecyclerView rows;

    @Before
    public void open() throws Exception {
        Host.backend();
        DoorTest.logIn("1", "13800138000");
        // The usertitile extra is passed with its key as it stands;
        // membersAreListedAddedAndChanged checks that its value becomes the screen title.
        list = Robolectric.buildActivity(MyAuthorizedFamilyHistory.class, new Intent().putExtra("usertitile", "授权家庭")).setup().get();
        rows = (RecyclerView) list.findViewById(R.id.recyView);
        // Setup does not finish until a row is drawn, because every test reads row 0 or counts
        // rows.
        Host.waitFor(() -> rows.getChildCount() > 0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** the text of a row: 0 its role, 2 the name, 3 the phone */
    private String row(int position, int column) {
        // Each row must be a ViewGroup whose direct children at 0, 2 and 3 are TextViews. If the
        // row layout is reordered or nested, every lookup returns the wrong text or throws a
        // ClassCastException.
        return ((TextView) ((ViewGroup) rows.getChildAt(position)).getChildAt(column)).getText().toString();
    }

    private void add(String name, String phone) {
        // right_text opens the add form. Its fields are looked up through the list activity, so
        // the form has to sit in that activity's view tree.
        list.findViewById(R.id.right_text).performClick();
        ((EditText) list.findViewById(R.id.et_name)).setText(name);
        ((EditText) list.findViewById(R.id.et_input)).setText(phone);
        // Submitting runs the checks, so a bad phone leaves a toast and adds no row.
        list.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Returns the index of the new member, which is the item count before adding. With only the
     * first row present, count is 1, the condition waits for 2 children, and column 2 of row 1
     * must hold the name.
     */
    private int added(String name, String phone) throws Exception {
        int count = rows.getAdapter().getItemCount();
        add(name, phone);
        Host.waitFor(() -> rows.getChildCount() == count + 1);
        assertEquals(name, row(count, 2));
        return count;
    }

    /** opens the change screen of a member and picks the house at the given place */
    private AddAnewFamilyNumberPermissionActivity change(int position, int house) throws Exception {
        // Clicking a member row starts the change screen for a result. Robolectric does not launch
        // it, so its intent is taken from the shadow and built here.
        rows.getChildAt(position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAnewFamilyNumberPermissionActivity change = Robolectric.buildActivity(AddAnewFamilyNumberPermissionActivity.class, intent).setup().get();
        change.findViewById(R.id.home).performClick();
        // The house picker is a PopupWindow outside the activity's views, so it is taken from the
        // application shadow once one exists.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) picker.getContentView().findViewById(R.id.options1)).setValue(house);
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        return change;
    }

    @Test
    public void membersAreListedAddedAndChanged() throws Exception {
        assertEquals("授权家庭", text(list, R.id.title));
        assertEquals("户主", row(0, 0));
        assertEquals("13800138000", row(0, 3));
        int position = added("李四", "13911112222");
        assertEquals("家庭成员", row(position, 0));
        AddAnewFamilyNumberPermissionActivity change = change(position, 1);
        assertEquals("李四", text(change, R.id.editnmae));
        ((EditText) change.findViewById(R.id.editnmae)).setText("李小四");
        change.findViewById(R.id.confirm).performClick();
        // The rename counts as saved once the latest toast is the success text.
        Host.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper for 500 ms lets delayed main-thread work run before the result
        // code is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(100, shadowOf(change).getResultCode());
        // The result is delivered by hand with the change screen's own intent and code 100, so the
        // list's result handling must reload the row.
        shadowOf(list).receiveResult(change.getIntent(), 100, shadowOf(change).getResultIntent());
        Host.waitFor(() -> row(position, 2).equals("李小四"));
    }

    @Test
    public void deletingAMemberTakesItOffTheList() throws Exception {
        // Deleting the first row is refused with a toast and no row is removed.
        rows.getChildAt(0).findViewById(R.id.edit).performClick();
        assertEquals("户主不能删除自己", ShadowToast.getTextOfLatestToast());
        int position = added("王五", "13933334444");
        rows.getChildAt(position).findViewById(R.id.edit).performClick();
        // Deleting the last row leaves exactly position children, one fewer than before.
        Host.waitFor(() -> rows.getChildCount() == position);
    }

    @Test
    public void aListThatFailedToLoadRefreshesAgain() throws Exception {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.findViewById(R.id.taobaoRefreshLayout);
        String url = ApiConfig.BASE_URL;
        ApiConfig.BASE_URL = "http://127.0.0.1:1/"; // nothing listens there: the network is down
        // BASE_URL is a static field, so finally puts it back even when the wait fails, and later
        // requests and tests reach the backend again.
        try {
            refresh.autoRefresh();
            Host.waitFor(() -> list.getString(R.string.getdatafailure).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiConfig.BASE_URL = url;
        }
        // Read after the failed load, which leaves the list as it was.
        int count = rows.getAdapter().getItemCount();
        Map<String, String> form = new HashMap<>();
        form.put("userid", "1");
        form.put("username", "孙七");
        form.put("phone", "13977778888");
        // The member is added through the backend's Cas app, not through the form, so only the
        // next refresh can bring it onto the list.
        Host.backend().app("Cas").answer("AddFamilyMember", form);
        refresh.autoRefresh();
        // One more row shows that refreshing works again after a failure.
        Host.waitFor(() -> rows.getChildCount() == count + 1);
    }

    @Test
    public void anInvalidPhoneIsRefusedWithItsTip() throws Exception {
        int count = rows.getAdapter().getItemCount();
        // A ten-digit phone number is refused by the form itself.
        add("赵六", "1391111222");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // Closes the form so added can open it again.
        list.findViewById(R.id.iv_close).performClick();
        added("赵六", "13955556666");
        // count is the new member's index. It opens the change screen with house 0.
        AddAnewFamilyNumberPermissionActivity change = change(count, 0);
        // An empty input goes into the name field and any other into the phone field. After each
        // case only the name is reset, so the second case's bad phone is still there until the
        // third case replaces it.
        String[][] cases = {{"", "请输入姓名"}, {"1395555666", "请输入手机号"}, {"12955556666", "请输入有效的手机号"}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(c[0].isEmpty() ? R.id.editnmae : R.id.phone)).setText(c[0]);
            change.findViewById(R.id.confirm).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            ((EditText) change.findViewById(R.id.editnmae)).setText("赵六");
        }
        // None of the refusals closed the change screen.
        assertFalse(change.isFinishing());
    }

    @Test
    public void keysShowEachHouseWithItsResidentsFingerprints() throws Exception {
        MyKeyManagement keys = Robolectric.buildActivity(MyKeyManagement.class, new Intent().putExtra("usertitile", "钥匙管理")).setup().get();
        RecyclerView houses = (RecyclerView) keys.findViewById(R.id.myrevice);
        // The rows are read only after exactly two houses are on screen.
        Host.waitFor(() -> houses.getChildCount() == 2);
        RecyclerView residents = (RecyclerView) houses.getChildAt(0).findViewById(R.id.fingerprint_revice);
        assertEquals("业主", ((TextView) residents.getChildAt(0).findViewById(R.id.name)).getText().toString());
        RecyclerView cards = (RecyclerView) houses.getChildAt(0).findViewById(R.id.door_card_revice);
        // Each house must list as many door cards as fingerprint residents.
        assertEquals(residents.getAdapter().getItemCount(), cards.getAdapter().getItemCount());
    }
}
