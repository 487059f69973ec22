/*
 * Robolectric tests that send JPush-style broadcasts through push and check what the manifest's
 * receiver starts. push builds one intent carrying a fixed title, a fixed alert and a JSON extra,
 * then drains the main looper. The first test expects an opened type-2 notification to start
 * ArticleDeatilsAty in a new task, and that page to load the article's HTML. The second expects a
 * different type and a non-JSON extra to start nothing.
 */
package com.alsavo.user.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alsavo.user.home.ui.mine.ArticleDeatilsAty;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the manifest's receiver gets JPush's broadcasts as the push service sends them (the action and
 * the app's package as category); an opened notification of type 2 shows the pushed article.
 */
public class PushJobsTest extends ShopTestBase {

    /** Sends a JPush broadcast to the app and lets the main looper deliver it. */
    private void push(String action, String extras) {
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新店开业 全场满减");
        bundle.putString(JPushInterface.EXTRA_ALERT, "全场满50减10");
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        intent.putExtras(bundle);
        app.sendBroadcast(intent);
        // Idling the main looper delivers the queued broadcast, so the receiver has run before the
        // caller reads the started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedArticlePushShowsTheArticle() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"push_id\":\"1\",\"type\":\"2\"}");
        Intent started = nextStarted();
        assertEquals(ArticleDeatilsAty.class.getName(), started.getComponent().getClassName());
        // A receiver starting an activity outside an activity context needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag bit must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ArticleDeatilsAty aty = Robolectric.buildActivity(ArticleDeatilsAty.class, started).setup().get();
        // waitUntil idles the looper repeatedly for up to ten seconds, so a title set after a
        // background answer is still seen.
        waitUntil(() -> "新店开业 全场满减".equals(String.valueOf(aty.mToolbar.getTitle())));
        WebView web = aty.findViewById(R.id.web);
        // The page is loaded with loadDataWithBaseURL, so the shadow's last such call holds the
        // HTML; the assertion message prints that HTML when the check fails.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>川味小馆新店开业，全场满50减10，欢迎品尝！</p>"));
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void otherTypesAndMalformedExtrasOpenNothing() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"push_id\":\"1\",\"type\":\"1\"}");
        // Both pushes go out before the single check, so a start caused by either of them would
        // leave an intent for nextStarted.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "not json");
        assertNull(nextStarted());
    }
}
