/*
 * Runs the orders tab and the order screens it leads to under Robolectric, against the server
 * store inherited from the base class. It checks row texts, started intents and stored statuses.
 * Tests that use the list must call openOrders first, because it fills main and list, which count,
 * row and state read. Tests set up cases by changing stored statuses directly, then drive clicks
 * and dialogs and wait for toasts or reloads. Rows are compared as status plus visible buttons
 * through state, and started screens as class plus extras through opened.
 */
package com.alsavo.user.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.ui.index.BusinessTabAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;
import com.alsavo.user.home.ui.index.LookLineAty;
import com.alsavo.user.home.ui.order.DeliveryManPlaceAty;
import com.alsavo.user.home.ui.order.GrogOrderDetailsAty;
import com.alsavo.user.home.ui.order.OrderDetailsAty;
import com.alsavo.user.home.ui.order.OrderPinjiaAty;
import com.alsavo.user.home.ui.order.PayOrderAty;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The orders tab and its row actions, goods and hotel order details with the courier map,
 * the call and the route, and the review form, run against the replacement server.
 */
public class OrdersJobsTest extends ShopTestBase {

    /** The seeded account's two pages, newest first: each row's status and visible buttons. */
    private static final List<String> ROWS = Arrays.asList("待支付 立即付款 取消订单", "待接单 取消订单", "待收货 确认收货",
            "待接单 取消订单", "待配送 取消订单", "申请取消订单中", "待支付 立即付款 取消订单", "待服务 取消订单",
            "待评价 立即评价", "申请取消订单中", "已完成", "待评价 立即评价", "已取消", "已取消", "已拒绝", "已完成");

    /**
     * Main screen started by openOrders. Tests stop and restart it around the review form, after
     * which the tab is expected to show the new status.
     */
    private ActivityController<MainAty> main;
    /**
     * The orders tab's ListView, found by openOrders once the tab is selected.
     */
    private ListView list;

    @Test
    public void ordersTabPagesRefreshesAndOpensOrdersAndShops() throws Exception {
        // a hotel refusal may come as 8 or 9 too: its row reads as 7's does
        server.order("1").put("status", "8");
        openOrders();
        // The first page holds ten orders. Selecting position 9, the last of them, is expected to
        // fetch the second page, so the count reaches all 16.
        assertEquals(10, count());
        assertTrue(texts(row(0)).matches("川味小馆\n待支付\n下单时间：20\\d\\d-[\\s\\S]*37.00\n立即付款\n取消订单\n"));
        list.setSelection(9);
        waitMoving(() -> count() == 16);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            shown.add(state(i));
        }
        assertEquals(ROWS, shown);
        list.setSelection(15);
        // Position 16 lies just past the last order, so it is the footer. It reads 没有更多了 once the
        // end is reached.
        TextView footer = (TextView) list.getAdapter().getView(16, null, list);
        waitMoving(() -> "没有更多了".equals(footer.getText().toString()));

        // back at the top a finger pulls the list down: page 1 again, as the server has it now
        server.order("16").put("status", "7");
        list.setSelection(0);
        waitMoving(() -> list.getFirstVisiblePosition() == 0);
        // The list sits inside a wrapper whose parent is the pull-to-refresh frame, hence the two
        // getParent calls.
        PtrFrameLayout ptr = (PtrFrameLayout) list.getParent().getParent();
        pull(ptr);
        // The refresh replaces the 16 loaded rows with page one, so the count drops back to 10.
        // Order 16's new status 7 then reads 已取消 on row 0.
        waitMoving(() -> !ptr.isRefreshing() && count() == 10 && state(0).equals("已取消"));

        // Row 0 is a goods order and row 3 a hotel order, so they open different details screens.
        // Their shop names likewise open the matching merchant page.
        list.performItemClick(row(0), 0, 0);
        assertEquals(OrderDetailsAty.class.getName() + "|16", opened(nextStarted(), "order_id"));
        list.performItemClick(row(3), 3, 3);
        assertEquals(GrogOrderDetailsAty.class.getName() + "|13", opened(nextStarted(), "order_id"));
        click(row(0).findViewById(R.id.tv_name));
        assertEquals(BusinessTabAty.class.getName() + "|1", opened(nextStarted(), "merchant_id"));
        click(row(3).findViewById(R.id.tv_name));
        assertEquals(HotelDetailAty.class.getName() + "|9", opened(nextStarted(), "merchant_id"));
    }

    @Test
    public void rowActionsPayCancelConfirmAndReview() {
        openOrders();
        click(row(0).findViewById(R.id.tv_btn_left));
        // Goods orders pay with type 1, while the hotel test below expects type 2.
        assertEquals(PayOrderAty.class.getName() + "|1|16|1000000016|37.00",
                opened(nextStarted(), "type", "order_id", "order_sn", "price"));

        click(row(0).findViewById(R.id.tv_btn_right));
        // Answering 取消 leaves order 16 at status 0. 确定 sends the request, moving it to 6, which
        // reads 申请取消订单中.
        answerDialog("确定要取消该订单吗?", "取消");
        assertEquals("0", server.order("16").getString("status"));
        click(row(0).findViewById(R.id.tv_btn_right));
        answerDialog("确定要取消该订单吗?", "确定");
        waitForToast("已提交取消申请，等待商家处理");
        assertEquals("6", server.order("16").getString("status"));
        assertEquals("申请取消订单中", state(0));

        // a hotel order goes through hCancelOrder: "6" is 已取消 there, and no order message is written for it
        click(row(7).findViewById(R.id.tv_btn_right));
        answerDialog("确定要取消该订单吗?", "确定");
        waitForToast("订单已取消");
        assertEquals("6", server.order("9").getString("status"));
        assertEquals("已取消", state(7));
        // The newest message still belongs to order 16, so the hotel cancel added none.
        JSONArray messages = server.db.getJSONArray("messages");
        assertEquals("16", messages.getJSONObject(messages.size() - 1).getString("order_id"));

        click(row(2).findViewById(R.id.tv_btn_right));
        // Confirming receipt of order 14 on row 2 stores status 4, and its row turns into a review
        // button.
        answerDialog("确定已收到货物?", "确定");
        waitForToast("确认收货成功");
        assertEquals("4", server.order("14").getString("status"));
        assertEquals("待评价 立即评价", state(2));
        click(row(2).findViewById(R.id.tv_btn_right));
        assertEquals(OrderPinjiaAty.class.getName() + "|14|1", opened(nextStarted(), "order_id", "type"));

        // the server refuses: its message shows and the row stays as it was
        server.order("15").put("status", "3");
        click(row(1).findViewById(R.id.tv_btn_right));
        answerDialog("确定要取消该订单吗?", "确定");
        waitForToast("当前订单状态不能取消");
        assertEquals("待接单 取消订单", state(1));
    }

    @Test
    public void goodsOrderDetailsCourierMapAndConfirm() {
        login();
        Activity details = open(OrderDetailsAty.class, "14").get();
        View root = details.getWindow().getDecorView();
        // Details arrive after setup, so the test waits for the order number before checking the
        // other texts.
        waitUntil(() -> texts(root).contains("1000000014"));
        for (String part : new String[]{"待收货", "配送员位置", "水煮鱼", "x2", "¥ 5.00", "¥ 57.00", "小明", "13800000000",
                "天津市南开区华苑小区3号楼2单元501", "立即送达", "少放辣", "确认收货"}) {
            // The missing part is the assertion message, so a failure names it.
            assertTrue(part, texts(root).contains(part));
        }

        click(details.findViewById(R.id.tv_deliveryman_index));
        // DeliveryManPlaceAty is built from the intent that the courier link started.
        Activity place = Robolectric.buildActivity(DeliveryManPlaceAty.class, nextStarted()).setup().get();
        AMap map = ((MapView) place.findViewById(R.id.mapview)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().size() == 2);
        // the start marker on the courier's first point, the end marker on the last of the seven
        assertEquals(39.1012, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(117.160501, map.getMapScreenMarkers().get(1).getPosition().longitude, 1e-9);
        // The camera centres on the courier's first point at zoom 16.
        assertEquals(39.1012, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16f, map.getCameraPosition().zoom, 0f);

        // After receipt is confirmed, the courier link hides and the right button opens the review
        // form for order 14 with type 1.
        click(details.findViewById(R.id.tv_btn_right));
        answerDialog("确定已收到货物，该操作不可撤销?", "确定");
        waitForToast("确认收货成功");
        assertTrue(texts(root).contains("待评价"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_deliveryman_index).getVisibility());
        click(details.findViewById(R.id.tv_btn_right));
        assertEquals(OrderPinjiaAty.class.getName() + "|14|1", opened(nextStarted(), "order_id", "type"));

    }

    @Test
    public void hotelOrderDetailsCallRouteAndPay() {
        login();
        Activity details = open(GrogOrderDetailsAty.class, "10").get();
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("1000000010"));
        for (String part : new String[]{"南开快捷酒店", "天津市南开区长江道120号", "022-23460009", "共1晚", "豪华双床房",
                "小明", "待支付", "¥259.00", "取消订单", "立即付款"}) {
            assertTrue(part, texts(root).contains(part));
        }

        click(details.findViewById(R.id.linerly_call));
        answerDialog("是否要拨打电话？", "确定");
        Intent dial = nextStarted();
        // The call row asks before dialing, and the dial intent's data is a tel: URI of the
        // hotel's number.
        assertEquals(Intent.ACTION_DIAL + " tel:022-23460009", dial.getAction() + " " + dial.getDataString());

        click(details.findViewById(R.id.tv_look_line));
        Intent route = nextStarted();
        assertEquals(LookLineAty.class.getName(), route.getComponent().getClassName());
        // LookLineAty is built from the route intent. Its map holds two markers, the second at
        // latitude 39.103.
        AMap map = ((MapView) Robolectric.buildActivity(LookLineAty.class, route).setup().get()
                .findViewById(R.id.mapview)).getMap();
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(39.103, map.getMapScreenMarkers().get(1).getPosition().latitude, 1e-9);

        click(details.findViewById(R.id.tv_btn_right));
        assertEquals(PayOrderAty.class.getName() + "|2|10|1000000010|259.00",
                opened(nextStarted(), "type", "order_id", "order_sn", "price"));

        // Status 9 is a refusal: the details page reads 已拒绝 and hides the whole button bar.
        server.order("1").put("status", "9");
        Activity refused = open(GrogOrderDetailsAty.class, "1").get();
        waitUntil(() -> texts(refused.getWindow().getDecorView()).contains("已拒绝"));
        assertEquals(View.GONE, refused.findViewById(R.id.linerly_btn).getVisibility());
    }

    @Test
    public void reviewsGoodsFromTheListAndHotelFromItsDetails() {
        openOrders();
        click(row(8).findViewById(R.id.tv_btn_right));
        // The main screen is paused and stopped as if covered by the form, so restart and resume
        // later play the user coming back to the tab.
        main.pause().stop();
        Activity form = Robolectric.buildActivity(OrderPinjiaAty.class, nextStarted()).setup().get();
        ((RatingBar) form.findViewById(R.id.ratingbar)).setRating(4.5f);
        ((TextView) form.findViewById(R.id.edit_content)).setText("味道不错");
        click(form.findViewById(R.id.rl_use_time));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(4);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("50分钟", ((TextView) form.findViewById(R.id.tv_time)).getText().toString());
        click(form.findViewById(R.id.tv_commit));
        waitForToast("评价成功");
        assertTrue(form.isFinishing());
        // The newest stored comment is the one just sent for order 8, with the half-star rating
        // kept as 4.5.
        JSONObject comment = last(server.db.getJSONArray("comments"));
        assertEquals("8|4.5|味道不错|50", comment.getString("order_id") + "|" + comment.getString("score") + "|"
                + comment.getString("content") + "|" + comment.getString("delivery_time"));
        // back on the orders tab the row shows the review done
        main.restart().resume();
        waitUntil(() -> state(8).equals("已完成"));

        // reviewed already: the server's refusal shows and the form stays open
        Activity again = Robolectric.buildActivity(OrderPinjiaAty.class, new Intent(app, OrderPinjiaAty.class)
                .putExtra("order_id", "8").putExtra("type", "1")).setup().get();
        click(again.findViewById(R.id.tv_commit));
        waitForToast("当前订单不能评价");
        assertFalse(again.isFinishing());

        ActivityController<GrogOrderDetailsAty> hotel = open(GrogOrderDetailsAty.class, "5");
        View root = hotel.get().getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("待评价"));
        click(hotel.get().findViewById(R.id.tv_btn_right));
        hotel.pause().stop();
        Activity hotelForm = Robolectric.buildActivity(OrderPinjiaAty.class, nextStarted()).setup().get();
        // A hotel review has no delivery-time row, and a rating of 5 is stored as "5.0" while
        // order 5 moves to status 4.
        assertEquals(View.GONE, hotelForm.findViewById(R.id.rl_use_time).getVisibility());
        ((RatingBar) hotelForm.findViewById(R.id.ratingbar)).setRating(5);
        click(hotelForm.findViewById(R.id.tv_commit));
        waitForToast("评价成功");
        assertEquals("4", server.order("5").getString("status"));
        assertEquals("5.0", last(server.db.getJSONArray("comments")).getString("score"));
        hotel.restart().resume();
        waitUntil(() -> texts(root).contains("已完成"));
        assertEquals(View.GONE, hotel.get().findViewById(R.id.linerly_btn).getVisibility());
    }

    /** Logs in, starts the main screen and opens the orders tab; waits for the first page. */
    private void openOrders() {
        login();
        main = Robolectric.buildActivity(MainAty.class).setup();
        click(main.get().findViewById(R.id.rb_dingdan));
        list = main.get().findViewById(R.id.listview);
        waitUntil(() -> count() > 0);
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, String orderId) {
        // Every order screen here reads order_id as a string extra. The controller is returned so
        // tests can drive lifecycle steps.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("order_id", orderId)).setup();
    }

    private int count() {
        // Footers count in getCount, so ten orders plus the footer give 11 - 1 = 10.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Row i as the adapter draws it now (its buttons call back into the orders tab). */
    private View row(int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i's status and the texts of its visible buttons. */
    private String state(int i) {
        // Status first, then the left and right buttons if visible, giving for example "待支付 立即付款
        // 取消订单". Hidden buttons add nothing.
        View row = row(i);
        StringBuilder sb = new StringBuilder(((TextView) row.findViewById(R.id.tv_state)).getText());
        for (int id : new int[]{R.id.tv_btn_left, R.id.tv_btn_right}) {
            TextView b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                sb.append(' ').append(b.getText());
            }
        }
        return sb.toString();
    }

    /** The started screen's class and the given extras, joined by "|". */
    private static String opened(Intent intent, String... keys) {
        StringBuilder sb = new StringBuilder(intent.getComponent().getClassName());
        for (String key : keys) {
            // An absent extra appends as null, as in class|null, so a missing key shows up in the
            // assertion.
            sb.append('|').append(intent.getStringExtra(key));
        }
        return sb.toString();
    }

    /** Checks the latest dialog's message and taps its button with that text. */
    private static void answerDialog(String message, String button) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Checks the message before tapping, so a different dialog fails here instead of having a
        // same-named button tapped.
        assertTrue(texts(decor).contains(message));
        // Buttons are TextViews, so a dialog button matches by its label, and the first match in
        // depth-first order is tapped.
        click(find(decor, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(button)));
    }

    private static View find(View view, Predicate<View> test) {
        // Searches depth-first, testing each view before its children, and returns null when
        // nothing matches.
        if (test.test(view)) {
            return view;
        }
        // The instanceof check ends the loop at once for views that cannot have children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject last(JSONArray rows) {
        // The last entry is the one stored most recently.
        return rows.getJSONObject(rows.size() - 1);
    }

}
