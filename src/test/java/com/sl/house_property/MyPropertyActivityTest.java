/*
 * Drives the house-list screen under Robolectric against the test backend. open seeds the stored
 * house count and address as if another user had left them behind, then stores or deletes the
 * logged-in user, starts the screen and waits for its progress dialog to close. Tests read the
 * list size through rows and the stored values through sp. A house is added through the bind
 * dialog, where choose taps one level's row and submits a picker value; each level's options
 * follow the one chosen before it, so the calls run district, building, unit, room.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sl.house_property.user.MyPropertyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import entity.RegisterUser;
import tools.Config;
import utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class MyPropertyActivityTest {
    /**
     * Set by open, and read by every helper, so open must run first in each test.
     */
    private MyPropertyActivity activity;

    /** opens the screen as MainFragment and Main4Fragment do, after another user left a house behind */
    private void open(RegisterUser user) throws Exception {
        // The backend is brought up before the screen starts, so its first load has something to
        // talk to.
        Host.backend();
        SPUtils.setSP(RuntimeEnvironment.getApplication(), DoConfig.FANGCHAN_DATA, "1");
        // The assertions after loading expect this value replaced with the user's own first house,
        // or reset when no one is logged in, so a screen that keeps stale values fails them.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), DoConfig.MY_HOUST_ADDRESS, "别人的房子,9");
        // null stands for no one logged in: the stored user is removed rather than replaced.
        if (user == null) {
            Config.getInstance(RuntimeEnvironment.getApplication()).DeleteUser();
        } else {
            Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPropertyActivity.class).putExtra("usertitile", "我的房产");
        activity = Robolectric.buildActivity(MyPropertyActivity.class, intent).setup().get();
        // The list loads behind a progress dialog; reading rows before it closes would see the
        // adapter before the load.
        Host.waitFor(() -> !activity.progressDialog.isShowing());
    }

    private int rows() {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen are
        // included.
        return activity.mDataBinding.recyclerview.getAdapter().getItemCount();
    }

    private String sp(String key) {
        // null is the default, so a key never written reads as null.
        return SPUtils.getSp(activity, key, null);
    }

    /** taps a row of BindHouseDialog and picks the index-th of the options the backend sent */
    private void choose(int row, int index) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Kept so the wait below ends only on a new popup for this row, not on the previous row's
        // picker, which is still the latest until the tap opens another.
        PopupWindow before = app.getLatestPopupWindow();
        activity.getWindow().getDecorView().findViewById(row).performClick();
        Host.waitFor(() -> app.getLatestPopupWindow() != before);
        View picker = app.getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(index);
        // Submitting writes the picked option into the row, and the next level's options depend on
        // it.
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void listsTheHousesAndBindsAnother() throws Exception {
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        open(user);
        // The count before binding; the new house is expected at exactly this index afterwards.
        int houses = rows();
        assertEquals("我的房产", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("1", sp(DoConfig.FANGCHAN_DATA));
        assertEquals("阳光花园1号楼1单元101,1", sp(DoConfig.MY_HOUST_ADDRESS));

        // right_text opens the bind dialog whose rows choose taps.
        activity.findViewById(R.id.right_text).performClick();
        // The indices are positions in the options the backend sends for each level, so changing
        // the backend data changes which house these four picks bind.
        choose(R.id.ll_qu, 1);
        choose(R.id.ll_lou, 1);
        choose(R.id.ll_dan, 1);
        choose(R.id.ll_fang, 3);
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.et_name)).setText("王业主");
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.et_cardNumber)).setText("110101198001010011");
        activity.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        // Waiting for exactly houses + 1 confirms the reload added one row and no more.
        Host.waitFor(() -> rows() == houses + 1);
        // RecyclerView only creates holders for positions laid out on screen, so the list is
        // scrolled first and the holder is awaited after layout.
        activity.mDataBinding.recyclerview.scrollToPosition(houses);
        Host.waitFor(() -> activity.mDataBinding.recyclerview.findViewHolderForAdapterPosition(houses) != null);
        View row = activity.mDataBinding.recyclerview.findViewHolderForAdapterPosition(houses).itemView;
        assertEquals("幸福家园2号楼2单元202", ((TextView) row.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aDistrictWithNoBuildingsYetHasNoneToPick() throws Exception {
        RegisterUser user = new RegisterUser();
        user.setUserid("1");
        open(user);
        activity.findViewById(R.id.right_text).performClick();
        // The district at index 2 has no buildings in the backend, so the building row gets an
        // empty answer.
        choose(R.id.ll_qu, 2);
        activity.getWindow().getDecorView().findViewById(R.id.ll_lou).performClick();
        Host.waitFor(() -> "未发现相关数据".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was chosen, so the building row still shows its prompt.
        assertEquals("请选择楼号", ((TextView) activity.getWindow().getDecorView().findViewById(R.id.lou)).getText().toString());
    }

    @Test
    public void noUserLoggedInHasNoHouse() throws Exception {
        // With the user removed, the seeded count and address must both be reset, not kept.
        open(null);
        assertEquals(0, rows());
        assertEquals("0", sp(DoConfig.FANGCHAN_DATA));
        assertEquals("", sp(DoConfig.MY_HOUST_ADDRESS));
    }
}
