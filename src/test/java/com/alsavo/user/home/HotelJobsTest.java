/*
 * Exercises the hotel screens against the test server with Robolectric: the list's sorting and
 * pull refresh, the detail's favourite toggle and room buttons, the date calendar, the booking
 * form, and the review list's paging. Dates are local midnights from day(n); the intents built
 * here use them, and calendar cells are matched against them. Helpers read server.db directly:
 * hotel returns a live merchant record that tests edit to change the server's answers, and
 * lastOrder reads the newest order's fields.
 */
package com.alsavo.user.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.domain.HotelDetail;
import com.alsavo.user.home.domain.HotelInfo;
import com.alsavo.user.home.domain.PinJiaInfo;
import com.alsavo.user.home.ui.index.GoodHotelSortAty;
import com.alsavo.user.home.ui.index.HotelChooseTimeAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;
import com.alsavo.user.home.ui.index.HotelPinJiaAty;
import com.alsavo.user.home.ui.order.CommitHotelOrderAty;
import com.alsavo.user.home.view.calendaview.SimpleMonthAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list, a hotel's detail, choosing dates, booking a room and the hotel's reviews.
 */
public class HotelJobsTest extends ShopTestBase {

    /** Midnight of today plus n days. */
    private static long day(int n) {
        // The lenient Calendar rolls an overflowing day into the next month, so the 31st plus 1
        // gives the 1st of the following month.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + n, 0, 0, 0);
        // set(...) keeps the current milliseconds. Clearing them makes the value equal to the
        // calendar cells' dates, which find compares exactly.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String ymd(int n) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day(n));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes and returns the given intent, so its extras reach the named screen.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** The started screen's simple name and these extras, joined by '|'. */
    private static String started(Intent intent, String... keys) {
        // The greedy regex strips everything up to the last dot, leaving the simple name, such as
        // "HotelDetailAty". A missing extra is appended as "null", and with no keys the extras
        // bundle is never read.
        StringBuilder sb = new StringBuilder(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String k : keys) {
            sb.append('|').append(intent.getExtras().get(k));
        }
        return sb.toString();
    }

    private JSONObject hotel(String id) {
        // Returns the live record from server.db, so puts on it change what the server answers.
        // get() throws if no merchant has that id.
        return server.db.getJSONArray("merchants").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getString("merchant_id").equals(id)).findFirst().get();
    }

    /** The newest order's fields, joined by '|'. */
    private String lastOrder(String... keys) {
        JSONArray orders = server.db.getJSONArray("orders");
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            // Every field, the last one included, is followed by '|', which is why the expected
            // strings below end with it.
            sb.append(orders.getJSONObject(orders.size() - 1).getString(k)).append('|');
        }
        return sb.toString();
    }

    private static String names(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are cast to HotelInfo, and the result ends with a comma, as in "A,B,".
            sb.append(((HotelInfo) lv.getItemAtPosition(i)).getShop_name()).append(',');
        }
        return sb.toString();
    }

    private static int rows(ListView lv) {
        // Rows exclude footers such as the load-more view. Before an adapter is set, the count is
        // 0.
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getFooterViewsCount();
    }

    /** The calendar's cell of today plus n days, with every month laid out. */
    private static TextView dayCell(RecyclerView calendar, int n) {
        // A fixed 720 by 20000 pixel size, both EXACTLY, gives the RecyclerView room to bind its
        // month rows before the search.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 720, 20000);
        return find(calendar, day(n));
    }

    private static TextView find(View v, long millis) {
        // A cell is recognised by a CalendarDay tag whose date equals millis exactly. The search
        // is depth-first, stops at the first match and returns null if there is none.
        if (v.getTag() instanceof SimpleMonthAdapter.CalendarDay
                && ((SimpleMonthAdapter.CalendarDay) v.getTag()).getDate().getTime() == millis) {
            return (TextView) v;
        }
        TextView t = null;
        for (int i = 0; t == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            t = find(((ViewGroup) v).getChildAt(i), millis);
        }
        return t;
    }

    /**
     * Hotel 11 is given 9999 sales, so the tab_02 order puts 悦来商务宾馆 first. Renaming hotel 10 shows
     * only after a pull refresh, and the third row then opens HotelDetailAty with id 10 and the
     * new name.
     */
    @Test
    public void hotelListSortsRefreshesAndOpensDetail() {
        GoodHotelSortAty list = open(GoodHotelSortAty.class, new Intent());
        ListView lv = list.findViewById(R.id.lv_data);
        waitUntil(() -> rows(lv) == 3);
        assertEquals("南开快捷酒店,海河假日酒店,悦来商务宾馆,", names(lv));
        hotel("11").put("sales", "9999");
        click(list.findViewById(R.id.rl_tab_02));
        waitUntil(() -> names(lv).equals("悦来商务宾馆,南开快捷酒店,海河假日酒店,"));
        click(list.findViewById(R.id.rl_tab_03));
        waitUntil(() -> names(lv).startsWith("南开快捷酒店,悦来"));
        hotel("10").put("shop_name", "海河酒店");
        PtrFrameLayout ptr = list.findViewById(R.id.ptr_frame);
        pull(ptr);
        waitMoving(() -> !ptr.isRefreshing() && names(lv).equals("南开快捷酒店,悦来商务宾馆,海河酒店,"));

        lv.performItemClick(lv.getChildAt(2), 2, 2);
        assertEquals("HotelDetailAty|10|海河酒店", started(nextStarted(), "merchant_id", "shop_name"));
    }

    /**
     * Logged out, the favourite button starts LoginAty. After logging in and adding a collection
     * row, a restart makes the page show 已收藏, and two taps cancel the favourite and add it again.
     */
    @Test
    public void hotelDetailShowsRoomsFavouriteAndReviews() {
        HotelDetailAty detail = open(HotelDetailAty.class, new Intent().putExtra("merchant_id", "10").putExtra("shop_name", "海河假日酒店"));
        ListView quan = detail.findViewById(R.id.lv_quan);
        ListView zhong = detail.findViewById(R.id.lv_zhong);
        waitUntil(() -> quan.getChildCount() == 3 && zhong.getChildCount() == 2);
        String page = texts(detail.getWindow().getDecorView());
        assertTrue(page, page.contains("海河假日酒店\n收藏\n") && page.contains("4.2分") && page.contains("钟点房(5小时)"));
        click(detail.findViewById(R.id.tv_collect));
        assertEquals("LoginAty", started(nextStarted()));

        // back from logging in, the page shows the account's favourite state
        login();
        server.db.getJSONArray("collections").add(new JSONObject().fluentPut("m_id", "1").fluentPut("merchant_id", "10"));
        // callActivityOnRestart runs onRestart as if returning from LoginAty; the test then
        // expects the favourite state to be fetched again.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(detail);
        waitUntil(() -> text(detail, R.id.tv_collect).equals("已收藏"));
        click(detail.findViewById(R.id.tv_collect));
        waitForToast("已取消收藏");
        assertEquals("收藏", text(detail, R.id.tv_collect));
        click(detail.findViewById(R.id.tv_collect));
        waitForToast("收藏成功");
        assertEquals("已收藏", text(detail, R.id.tv_collect));
        click(detail.findViewById(R.id.ll_pinjia));
        assertEquals("HotelPinJiaAty|10", started(nextStarted(), "merchant_id"));

        // Room buttons pass isQuan, today to tomorrow as default dates, the hotel id and the room.
        // The second whole-day room is goods 105, and the second hourly room is 108.
        click(quan.getChildAt(1).findViewById(R.id.tv_commit));
        Intent book = nextStarted();
        assertEquals("CommitHotelOrderAty|true|" + day(0) + "|" + day(1) + "|10",
                started(book, "isQuan", "start_time", "end_time", "merchant_id"));
        assertEquals("105", book.<HotelDetail.RoomBean>getParcelableExtra("info").getGoods_id());
        click(zhong.getChildAt(1).findViewById(R.id.tv_commit));
        book = nextStarted();
        assertFalse(book.getBooleanExtra("isQuan", true));
        assertEquals("108", book.<HotelDetail.RoomBean>getParcelableExtra("info").getGoods_id());
    }

    /** Whole-day rooms take a range of at least two days (start and end); hourly rooms one day. */
    @Test
    public void datesTakeARangeForWholeDayRoomsAndOneDayForHourlyRooms() {
        // In range mode, tapping day 1 twice sets no result; a tap on day 3 then returns day 1 to
        // day 3.
        HotelChooseTimeAty range = open(HotelChooseTimeAty.class, new Intent().putExtra("isQuan", true)
                .putExtra("start_time", day(0)).putExtra("end_time", day(1)));
        RecyclerView calendar = range.findViewById(R.id.dpv_calendar);
        String[] tags = {"今天", "明天", "后天"};
        for (int i = 0; i < 3; i++) {
            // The parent of each of the first three cells shows its label on the second text line:
            // 今天, 明天, 后天.
            assertEquals(tags[i], texts((View) dayCell(calendar, i).getParent()).split("\n")[1]);
        }
        click(dayCell(calendar, 1));
        click(dayCell(calendar, 1));
        assertNull(shadowOf(range).getResultIntent());
        click(dayCell(calendar, 3));
        assertEquals(Activity.RESULT_OK, shadowOf(range).getResultCode());
        assertEquals("HotelChooseTimeAty|" + day(1) + "|" + day(3), started(shadowOf(range).getResultIntent(), "start_time", "end_time"));
        // 800 ms of looper time passes before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(range.isFinishing());

        // With isQuan false a single tap ends the choice, and the result has no end_time, so it
        // reads "null".
        HotelChooseTimeAty one = open(HotelChooseTimeAty.class, new Intent().putExtra("isQuan", false).putExtra("start_time", day(0)));
        click(dayCell(one.findViewById(R.id.dpv_calendar), 2));
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals("HotelChooseTimeAty|" + day(2) + "|null", started(shadowOf(one).getResultIntent(), "start_time", "end_time"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(one.isFinishing());
    }

    /** The booking form as HotelDetailAty opens it for a room of hotel 9, from day 1 to day 3. */
    private CommitHotelOrderAty commitScreen(boolean isQuan, String goodsId, String price) {
        // Only goods id and price are set on the room. The stay runs from day 1 to day 3, which is
        // two nights.
        HotelDetail.RoomBean room = new HotelDetail.RoomBean();
        room.setGoods_id(goodsId);
        room.setGoods_price(price);
        return open(CommitHotelOrderAty.class, new Intent().putExtra("isQuan", isQuan).putExtra("info", room)
                .putExtra("start_time", day(1)).putExtra("end_time", day(3)).putExtra("merchant_id", "9"));
    }

    private static void commit(Activity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        click(a.findViewById(R.id.tv_commit));
    }

    @Test
    public void bookWholeDayAndHourlyRooms() {
        login();
        CommitHotelOrderAty form = commitScreen(true, "101", "199.00");
        // 199.00 x 2 nights = 398.0. Choosing day 4 as the end makes 3 nights, or 597.0.
        assertEquals("￥398.0", text(form, R.id.tv_tol_price));
        click(form.findViewById(R.id.rl_end_time));
        // The end row opens the calendar for a result, in range mode, with the current end date.
        ShadowActivity.IntentForResult dates = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("HotelChooseTimeAty|true|" + day(3), started(dates.intent, "isQuan", "end_time"));
        shadowOf(form).receiveResult(dates.intent, Activity.RESULT_OK,
                new Intent().putExtra("start_time", day(1)).putExtra("end_time", day(4)));
        assertEquals(ymd(4) + "￥597.0", text(form, R.id.tv_end_time) + text(form, R.id.tv_tol_price));

        // The name is checked before the phone, and each is refused with its own toast.
        commit(form, "", "");
        waitForToast("请填写入住人");
        commit(form, "张三", "");
        waitForToast("请填写入住人电话");
        commit(form, "张三", "13900000000");
        waitForToast("下单成功");
        assertTrue(form.isFinishing());
        // The stored order keeps the dates as yyyy-MM-dd and the total as 597.00.
        assertEquals("101|" + ymd(1) + "|" + ymd(4) + "|597.00|张三|13900000000|",
                lastOrder("goods_id", "in_time", "out_time", "order_price", "consignee", "mobile"));

        // an hourly room costs its price for one day; a refused booking keeps the form for another try
        form = commitScreen(false, "103", "79.00");
        // An hourly room hides the end-date row and shows its own price, 79.00, as the total.
        assertEquals(View.GONE + "￥79.00", form.findViewById(R.id.rl_end_time).getVisibility() + text(form, R.id.tv_tol_price));
        click(form.findViewById(R.id.rl_start_time));
        dates = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("HotelChooseTimeAty|false|null", started(dates.intent, "isQuan", "end_time"));
        shadowOf(form).receiveResult(dates.intent, Activity.RESULT_OK, new Intent().putExtra("start_time", day(2)));
        assertEquals(ymd(2), text(form, R.id.tv_start_time));

        // A merchant status of 0 makes the booking fail with the pause toast, and the form stays
        // open. With status 1 again the same input succeeds, storing an empty out_time.
        hotel("9").put("status", "0");
        commit(form, "李四", "13900000001");
        waitForToast("酒店暂停营业，无法预订");
        assertFalse(form.isFinishing());
        hotel("9").put("status", "1");
        commit(form, "李四", "13900000001");
        waitForToast("下单成功");
        assertTrue(form.isFinishing());
        assertEquals("103|" + ymd(2) + "||79.00|", lastOrder("goods_id", "in_time", "out_time", "order_price"));
    }

    /**
     * Hotel 9's reviews fill a first page of 10 rows. Scrolling to row 9 loads an 11th, after
     * which the footer at position 11 reads 没有更多了.
     */
    @Test
    public void reviewsPageRefreshLoadMoreAndEmpty() {
        HotelPinJiaAty reviews = open(HotelPinJiaAty.class, new Intent().putExtra("merchant_id", "9"));
        ListView lv = reviews.findViewById(R.id.lv_data);
        waitUntil(() -> rows(lv) == 10);
        assertFalse(texts(lv.getAdapter().getView(0, null, lv)).contains("用时"));
        lv.setSelection(9);
        waitMoving(() -> rows(lv) == 11 && texts(lv.getAdapter().getView(11, null, lv)).equals("没有更多了\n"));

        JSONArray comments = server.db.getJSONArray("comments");
        // Copies comment 12 with a new id, a new nickname and the current time in seconds; a pull
        // refresh from the top then shows this review first.
        comments.add(((JSONObject) comments.getJSONObject(12).clone()).fluentPut("comment_id", "99").fluentPut("nickname", "新客人")
                .fluentPut("create_time", String.valueOf(System.currentTimeMillis() / 1000)));
        // The list is scrolled back to its first row before pulling.
        lv.setSelection(0);
        waitMoving(() -> lv.getFirstVisiblePosition() == 0);
        PtrFrameLayout ptr = reviews.findViewById(R.id.ptr_frame);
        pull(ptr);
        waitMoving(() -> !ptr.isRefreshing() && ((PinJiaInfo) lv.getItemAtPosition(0)).getNickname().equals("新客人"));

        // With hotel 11's reviews removed, its page shows the empty view and hides the list
        // container.
        comments.removeIf(c -> ((JSONObject) c).getString("merchant_id").equals("11"));
        HotelPinJiaAty none = open(HotelPinJiaAty.class, new Intent().putExtra("merchant_id", "11"));
        waitUntil(() -> none.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.load_more_list_view_container).getVisibility());
    }
}
