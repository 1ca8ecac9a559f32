/*
 * Checks the community notice list under Robolectric against the test backend. open stores a user
 * with the given id, starts NewlistActivity and waits for the latest dialog to close before rows
 * are read. One test reads row texts by child position, waits for the first row's picture to
 * arrive through Picasso and follows a tap to the detail screen; the other checks that user "0"
 * gets an empty list, stays on the first page and sees no toast.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import entity.Message_listEntity;
import entity.RegisterUser;
import tools.Config;

@RunWith(RobolectricTestRunner.class)
public class NewlistActivityTest {
    private NewlistActivity activity;
    /**
     * The binding's RecyclerView, captured after setup.
     */
    private RecyclerView list;

    /** opens the news list as a caller would, for the user with this id ("0": no one, so no house) */
    private void open(String userid) throws Exception {
        Host.backend();
        RegisterUser user = new RegisterUser();
        user.setUserid(userid);
        Config.getInstance(RuntimeEnvironment.getApplication()).putUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewlistActivity.class).putExtra("usertitile", "社区消息");
        activity = Robolectric.buildActivity(NewlistActivity.class, intent).setup().get();
        list = activity.mDataBinding.recyView;
        // Waits for the most recent dialog shown during setup to close before any row is read.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** the row's title and time */
    private String row(int row) {
        // Relies on the row layout: the second child holds the texts, title first and time second,
        // so reordering the row's views breaks this helper.
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(1);
        return ((TextView) texts.getChildAt(0)).getText() + " " + ((TextView) texts.getChildAt(1)).getText();
    }

    @Test
    public void listsTheNoticesAndOpensOne() throws Exception {
        open("1");
        // Counts laid-out children, so all three notices must fit on screen.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("社区消息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("停水通知 2026-12-09 10:00:00", row(0));
        // Row 0 has the latest time and row 2 the earliest, so the list is newest first.
        assertEquals("物业费缴纳提醒 2026-12-01 08:00:00", row(2));
        ImageView picture = (ImageView) list.getChildAt(0).findViewById(R.id.imageView);
        // Up to 100 rounds, about two seconds of real time, ending early once the drawable is 80
        // wide.
        for (int i = 0; i < 100 && picture.getDrawable().getIntrinsicWidth() != 80; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // Picasso hands its pictures over in timed batches
            // Real sleep gives Picasso's background thread time to decode, while the looper idling
            // above delivers the result.
            Thread.sleep(20);
        }
        assertEquals("80x80", picture.getDrawable().getIntrinsicWidth() + "x" + picture.getDrawable().getIntrinsicHeight());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen takes the notice title under "titile" and its page under "url".
        assertEquals("电梯年检", detail.getStringExtra("titile"));
        assertTrue(detail.getStringExtra("url").startsWith(Host.backend().url().replace("/api/", "/files/")));

        Message_listEntity notice = new Message_listEntity();
        notice.setMessage_title("停水通知");
        // NewsActivity takes the whole Message_listEntity under "newstitile" and shows its title.
        Intent intent = new Intent(activity, NewsActivity.class).putExtra("newstitile", notice);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        assertEquals("停水通知", ((TextView) news.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void noHouseNoNotices() throws Exception {
        open("0");
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty load leaves the page counter at its first value.
        assertEquals(1, activity.page);
        // No toast either: an empty list is not reported as an error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
