/*
 * Checks that three web-page screens show the title and load the address that their caller
 * supplies. The settings page's About Us entry is clicked, and the activity it records as started
 * is built from that exact intent. The news-detail and agreement screens are built from hand-made
 * intents. Each check reads the title view and the URL last loaded into the screen's WebView
 * shadow.
 */
package com.sl.house_property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static String title(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesShowTheTitleAndAddressTheyAreGiven() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // Clicking this entry only records the start request; the next line builds the target from
        // getNextStartedActivity.
        setting.mDataBinding.id3.performClick();
        WebActivitytwo web = Robolectric.buildActivity(WebActivitytwo.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", title(web, R.id.layTop_title));
        assertEquals("https://wy.portal.example/articlemobile/index/detail?article_id=3",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The extra key is spelled "titile" because that is the key the screen reads.
        Intent intent = new Intent(setting, NewsDetailActivity.class).putExtra("url", "https://wy.portal.example/news/7").putExtra("titile", "停水通知");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("停水通知", title(news, R.id.title));
        assertEquals("https://wy.portal.example/news/7", shadowOf(news.mDataBinding.fullscreenContent1).getLastLoadedUrl());

        // The agreement intent carries no "url", so the address asserted below comes from the
        // screen itself, not from the caller.
        intent = new Intent(setting, RegisterAgreementActivity.class).putExtra("titile", "注册协议");
        RegisterAgreementActivity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, intent).setup().get();
        assertEquals("注册协议", title(agreement, R.id.title));
        assertEquals("https://wy.portal.example/articlemobile/index/detail?article_id=1",
                shadowOf(agreement.mDataBinding.fullscreenContent1).getLastLoadedUrl());
    }
}
