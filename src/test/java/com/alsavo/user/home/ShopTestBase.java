package com.alsavo.user.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.UserInfo;
import com.normelor.yzy.frame.util.AppManger;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;

import shop.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh replacement server: the app keeps its URLs and reaches the server
 * through the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = RuntimeEnvironment.getApplication();
    }

    /** Static state outlives a test in the sandbox: the activity stack and EventBus's subscribers. */
    @After
    public void stopServer() throws Exception {
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        AppManger.getInstance().AppExit(app);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets the main looper run until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs the seeded account in the way LoginAty stores it. */
    protected void login() {
        UserManger.setUserInfo(server.member("1").toJavaObject(UserInfo.class));
        UserManger.setIsLogin(true);
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** waitUntil with the clock moving, so that frames and the pull-to-refresh header's Scroller run. */
    protected static void waitMoving(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!(looper.isIdle() && condition.getAsBoolean())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                LockSupport.parkNanos(20000000);
            } else {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
    }

    /** A finger pulls the frame down from its top. */
    protected static void pull(PtrFrameLayout ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 600, 0));
    }

    /** Taps a view and lets the main looper run (ButterKnife's listeners take a tap per frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the app started. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The text of a screen's TextView. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Every text on screen, in order, for reading a page. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
