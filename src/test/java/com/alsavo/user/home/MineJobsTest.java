/*
 * Drives the screens reached from the main screen's mine tab under Robolectric. It checks what
 * each screen shows and what it writes to the server store inherited from the base class. Each
 * test builds its activities directly and follows the intents they start. Where one screen picks a
 * value for another, as the region picker does for the address form, the result is fed back by
 * hand. Waits poll until asynchronous loads land, and the helpers turn rows, footers and dialogs
 * into plain strings so a screen's state fits in one assertion.
 */
package com.alsavo.user.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.ui.index.BusinessTabAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;
import com.alsavo.user.home.ui.mine.*;
import com.alsavo.user.home.ui.mine.balance.ShouzhiMingxiAty;
import com.alsavo.user.home.ui.order.OrderDetailsAty;
import com.amap.api.services.core.PlatformGeocoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The mine tab's pages: addresses, coupons, favourites, messages, balance statement, feedback, service, about. */
public class MineJobsTest extends ShopTestBase {

    @Test
    public void mineTabOpensEachPage() {
        login();
        Activity main = Robolectric.buildActivity(MainAty.class).setup().get();
        click(main.findViewById(R.id.rb_wode));
        // entries and pages are parallel arrays: the i-th entry on the tab must start the i-th
        // class, so both need the same order and length when a page is added.
        int[] entries = {R.id.ll_address, R.id.ll_coupon, R.id.ll_collect, R.id.ll_message, R.id.ll_shouzhi,
                R.id.ll_yijian, R.id.ll_phone, R.id.ll_statement, R.id.ll_about};
        Class<?>[] pages = {AddressListAty.class, CouponAty.class, MineCollectAty.class, MessageAty.class,
                ShouzhiMingxiAty.class, MineYiJianAty.class, MineUsPhoneAty.class, StatementAty.class, MineAboutUsAty.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent intent = nextStarted();
            // 不带参数：地址和代金券是管理页，不是选择页
            assertEquals(pages[i].getName() + " null", intent.getComponent().getClassName() + " " + intent.getExtras());
        }
    }

    @Test
    public void addressesAddEditDelete() {
        login();
        ActivityController<AddressListAty> ctl = Robolectric.buildActivity(AddressListAty.class).setup();
        ListView lv = ctl.get().findViewById(R.id.listview);
        // The account starts with two addresses, and only the first is marked default, so only its
        // tv_defult shows.
        waitUntil(() -> items(lv) == 2);
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.tv_defult).getVisibility());
        assertEquals(View.GONE, row(lv, 1).findViewById(R.id.tv_defult).getVisibility());

        click(ctl.get().findViewById(R.id.linerly_add_address));
        AddaddressAty add = open(AddaddressAty.class, nextStarted());
        View save = add.findViewById(R.id.fbtn_save);
        String[] toasts = {"请输入收货人姓名", "请输入正确的手机号", "请输入详细地址", "请先选择所在地区"};
        int[] fields = {R.id.edit_name, R.id.edit_phone, R.id.edit_address};
        String[] values = {"李雷", "13911112222", "5号楼101"};
        // Each save reports the first field still missing, then the loop fills that field. At i=0
        // the name toast shows and 李雷 is typed, at i=1 the phone, and at i=2 the detailed address.
        // At i=3 only the region is left, which no EditText fills, so fields is one shorter than
        // toasts.
        for (int i = 0; i < toasts.length; i++) {
            click(save);
            assertEquals(toasts[i], getTextOfLatestToast());
            if (i < fields.length) {
                ((EditText) add.findViewById(fields[i])).setText(values[i]);
            }
        }
        // 所在地区：在地图上从设备位置附近的地点里选
        setPosition();
        // The device sits at 39.0984, 117.1596. 华苑小区 lies 0.001° north of it and 水上公园 0.01° south.
        // Row 0 is expected to be 华苑小区 even though the geocoder lists it second.
        click(add.findViewById(R.id.tv_xiaoqu));
        Intent pick = nextStarted();
        ChooseLocationAty choose = open(ChooseLocationAty.class, pick);
        ListView places = choose.findViewById(R.id.listview);
        waitUntil(() -> places.getCount() == 2);
        places.performItemClick(row(places, 0), 0, 0);
        // The picker's result code and intent are handed to the form through its shadow, together
        // with the same pick intent that started the picker.
        shadowOf(add).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("华苑小区", line(root(add), R.id.tv_xiaoqu));
        click(save);
        waitForToast("添加成功");
        // The new address is the third stored entry, index 2 after the two already there. Its lat
        // and lng are 华苑小区's coordinates, not the device's, and is_default stays 0.
        JSONObject saved = server.db.getJSONArray("addresses").getJSONObject(2);
        assertEquals("李雷 13911112222 华苑小区 5号楼101 39.0994 117.1596 0",
                fields(saved, "consignee", "mobile", "neighbourhoods", "block_number", "lat", "lng", "is_default"));
        // The list is expected to reload on resume, so pausing and resuming it plays the return
        // from the form.
        ctl.pause().resume();
        waitUntil(() -> items(lv) == 3);

        click(row(lv, 2).findViewById(R.id.tv_address_edit));
        AddaddressAty edit = open(AddaddressAty.class, nextStarted());
        assertTrue(texts(root(edit)).contains("编辑收货地址"));
        assertEquals("李雷 13911112222 华苑小区 5号楼101", line(root(edit),
                R.id.edit_name, R.id.edit_phone, R.id.tv_xiaoqu, R.id.edit_address));
        ((EditText) edit.findViewById(R.id.edit_name)).setText("韩梅梅");
        click(edit.findViewById(R.id.fbtn_save));
        waitForToast("修改成功");
        // saved is read again without fetching the store, so the edit is expected to change that
        // stored entry in place.
        assertEquals("韩梅梅", saved.getString("consignee"));
        ctl.pause().resume();
        waitUntil(() -> "韩梅梅".equals(line(row(lv, 2), R.id.tv_name)));

        // Deleting row 2 through the confirm dialog takes both the list and the store back to two
        // addresses.
        click(row(lv, 2).findViewById(R.id.tv_address_delet));
        tapDialog("确定");
        waitForToast("删除成功");
        assertEquals(2, items(lv));
        assertEquals(2, server.db.getJSONArray("addresses").size());
    }

    @Test
    public void placeFromTypedTipsWithoutPosition() {
        // No last-known location is set, so locating fails with a toast, while the geocoder still
        // answers the typed text with this one place.
        shadowOf(PlatformGeocoder.get(app)).setFromLocation(Arrays.asList(place("天津市南开区水上公园", 39.09, 117.16)));
        ChooseLocationAty choose = open(ChooseLocationAty.class, new Intent());
        waitForToast("定位失败，无法获取位置");
        AutoCompleteTextView auto = choose.findViewById(R.id.auto_tv);
        // 设备上的 Filter 把输入交成 String，Robolectric 原样交出，所以输入以 String 交给过滤器
        auto.setText("水上公园", false);
        ((Filterable) auto.getAdapter()).getFilter().filter("水上公园");
        waitUntil(() -> auto.getAdapter().getCount() == 1);
        View tip = auto.getAdapter().getView(0, null, new FrameLayout(choose));
        // The item listener is called directly with a null parent and the drawn tip view. The
        // picker then sets its result, which is read back from its shadow.
        auto.getOnItemClickListener().onItemClick(null, tip, 0, 0);
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("天津市南开区水上公园 39.09 117.16", result.getStringExtra("neighbourhoods") + " "
                + result.getStringExtra("lat") + " " + result.getStringExtra("lng"));
    }

    @Test
    public void couponsDrawnApartAndExchanged() {
        login();
        CouponAty coupons = open(CouponAty.class, new Intent());
        ListView lv = coupons.findViewById(R.id.lv_data);
        waitUntil(() -> items(lv) == 4);
        // 新的在前：4、3 可用，2 过期，1 已用
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.iv_state).getVisibility());
        assertEquals(R.drawable.ic_coupon_no_time, stamp(row(lv, 2)));
        assertEquals(R.drawable.ic_coupon_is_use, stamp(row(lv, 3)));

        // An empty code only raises a toast and leaves the entry dialog showing.
        exchange(coupons, "");
        assertEquals("请输入兑换码", getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // WELCOME10 adds a fifth coupon, which lands first in the list. SPRING5 is expected to be
        // refused as already used.
        exchange(coupons, "WELCOME10");
        waitForToast("兑换成功");
        waitUntil(() -> items(lv) == 5 && "兑换专享券".equals(line(row(lv, 0), R.id.tv_name)));
        exchange(coupons, "SPRING5");
        waitForToast("该兑换码已被使用");
    }

    @Test
    public void favouritesOpenTheirPagesAndCancel() {
        login();
        ListView lv = open(MineCollectAty.class, new Intent()).findViewById(R.id.listview);
        waitUntil(() -> items(lv) == 2);
        // 后收藏的酒店在前：酒店行带地址，商家行带起送价
        View hotel = row(lv, 0), shop = row(lv, 1);
        assertTrue(line(hotel, R.id.tv_name, R.id.tv_address).startsWith("南开快捷酒店 天津市"));
        assertTrue(line(shop, R.id.tv_name, R.id.tv_lowest_price).startsWith("川味小馆 ￥"));
        // Clicks are routed by row kind. The hotel row opens HotelDetailAty and the shop row opens
        // BusinessTabAty, each with merchant_id as a string extra.
        lv.performItemClick(hotel, 0, 0);
        Intent intent = nextStarted();
        assertEquals(HotelDetailAty.class.getName() + " 9", intent.getComponent().getClassName() + " " + intent.getStringExtra("merchant_id"));
        lv.performItemClick(shop, 1, 0);
        intent = nextStarted();
        assertEquals(BusinessTabAty.class.getName() + " 1", intent.getComponent().getClassName() + " " + intent.getStringExtra("merchant_id"));

        // Cancelling through the dialog removes the row from both the list and the store's
        // collections, leaving one.
        click(shop.findViewById(R.id.tv_cancle_collect));
        tapDialog("确定");
        waitForToast("已取消收藏");
        assertEquals(1, items(lv));
        assertEquals(1, server.db.getJSONArray("collections").size());
    }

    @Test
    public void messagesMarksListsDetailsAndOrder() {
        login();
        ActivityController<MessageAty> ctl = Robolectric.buildActivity(MessageAty.class).setup();
        MessageAty msg = ctl.get();
        waitUntil(() -> texts(root(msg)).contains("订单配送中"));
        assertTrue(texts(root(msg)).contains("周末活动开始啦"));
        // Both new-message markers must show before any message is read, so their disappearance at
        // the end proves the reads cleared them.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.imgv_order_new).getVisibility());
        assertEquals(View.VISIBLE, msg.findViewById(R.id.imgv_systerm_new).getVisibility());

        click(msg.findViewById(R.id.relatly_system));
        // MessageListAty is built from the intent that the system entry started, so it shows that
        // entry's list of three.
        ListView lv = open(MessageListAty.class, nextStarted()).findViewById(R.id.listview);
        waitUntil(() -> items(lv) == 3);
        lv.performItemClick(row(lv, 0), 0, 0);
        SysMessDeatilsAty details = open(SysMessDeatilsAty.class, nextStarted());
        WebView web = details.findViewById(R.id.webView);
        // The details page loads its body into the WebView as data. The shadow records the last
        // loadDataWithBaseURL call, so its content can be checked.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("满100元送10元"));
        assertEquals("周末活动开始啦", line(root(details), R.id.tv_message_title));

        click(msg.findViewById(R.id.relatly_order));
        ListView olv = open(MessageListAty.class, nextStarted()).findViewById(R.id.listview);
        waitUntil(() -> items(olv) == 2);
        // The first order message opens the order details with order_id 14.
        olv.performItemClick(row(olv, 0), 0, 0);
        Intent order = nextStarted();
        assertEquals(OrderDetailsAty.class.getName() + " 14", order.getComponent().getClassName() + " " + order.getStringExtra("order_id"));

        // 回到消息页：都读过了，标记消失
        ctl.pause().resume();
        waitUntil(() -> msg.findViewById(R.id.imgv_order_new).getVisibility() == View.GONE
                && msg.findViewById(R.id.imgv_systerm_new).getVisibility() == View.GONE);
    }

    @Test
    public void messageListPagesAndRefreshes() throws Exception {
        login();
        // Adds 22 type 1 messages with ids 100 to 121. The last page stopping at 25 means three
        // other type 1 messages were already stored.
        for (int i = 0; i < 22; i++) {
            server.db.getJSONArray("messages").add(new JSONObject().fluentPut("message_id", "" + (100 + i)).fluentPut("m_id", "")
                    .fluentPut("type", "1").fluentPut("title", "通知").fluentPut("content", "第" + i + "条").fluentPut("create_time", "1700000000"));
        }
        MessageListAty list = open(MessageListAty.class, new Intent().putExtra("type", "1"));
        ListView lv = list.findViewById(R.id.listview);
        waitUntil(() -> items(lv) == 10);
        // Each footer click loads one more page of up to ten: 10, then 20, then the remaining 5
        // for 25. A further click finds none, and the footer text turns to 没有更多了.
        for (int n : new int[]{20, 25}) {
            click(footer(lv));
            waitUntil(() -> items(lv) == n);
        }
        click(footer(lv));
        waitForToast("没有更多了");
        assertEquals("没有更多了", ((TextView) footer(lv)).getText().toString());
        // Pulling to refresh goes back to the first page of ten, and paging restarts from there,
        // so the next footer click gives 20 rather than 30.
        pull(list.findViewById(R.id.ptr_frame));
        waitMoving(() -> items(lv) == 10);
        click(footer(lv));
        waitUntil(() -> items(lv) == 20);
    }

    @Test
    public void balanceStatementRowsAndRefresh() throws Exception {
        login();
        ShouzhiMingxiAty statement = open(ShouzhiMingxiAty.class, new Intent());
        ListView lv = statement.findViewById(R.id.listview);
        // The seven stored records show newest first. Row 0 is a payment with a minus sign, and
        // row 6, the oldest, is a recharge with a plus.
        waitUntil(() -> items(lv) == 7);
        assertEquals("订单支付 麦香汉堡 订单号1000000015 -48.00", line(row(lv, 0), R.id.tv_titile, R.id.tv_content, R.id.tv_money));
        assertEquals("账户充值 +1000.00", line(row(lv, 6), R.id.tv_titile, R.id.tv_money));
        // A refund dated now with symbol 0 is expected to come first after a pull and to show with
        // a plus sign.
        server.db.getJSONArray("balance_records").add(new JSONObject().fluentPut("record_id", "8").fluentPut("m_id", "1")
                .fluentPut("title", "退款").fluentPut("content", "订单退款").fluentPut("money", "19.00")
                .fluentPut("symbol", "0").fluentPut("create_time", "" + System.currentTimeMillis() / 1000));
        pull(statement.findViewById(R.id.ptr_frame));
        waitMoving(() -> items(lv) == 8);
        assertEquals("退款 +19.00", line(row(lv, 0), R.id.tv_titile, R.id.tv_money));
    }

    @Test
    public void feedbackChecksThenSends() {
        MineYiJianAty feedback = open(MineYiJianAty.class, new Intent());
        EditText content = feedback.findViewById(R.id.et_content), phone = feedback.findViewById(R.id.et_phone);
        // Each step sets one value and expects the toast for the next check. Step 0 sets the phone
        // to null and gets the content toast. Step 1 fills the content and gets 手机号不能为空, step 2's
        // short number gets 手机号格式不对, and step 3's eleven digits send.
        String[][] steps = {{"请填写产品意见", null}, {"手机号不能为空", "配送很快"}, {"手机号格式不对", "1380000"}, {"提交意见成功", "13800000000"}};
        for (int i = 0; i < steps.length; i++) {
            (i == 1 ? content : phone).setText(steps[i][1]);
            click(feedback.findViewById(R.id.tv_commit));
            waitForToast(steps[i][0]);
        }
        // A successful send closes the page, and the first stored feedback entry holds the content
        // and the contact as typed.
        assertTrue(feedback.isFinishing());
        assertEquals("配送很快 13800000000", fields(server.db.getJSONArray("feedback").getJSONObject(0), "content", "contact"));
    }

    @Test
    public void servicePhoneStatementAndAbout() {
        MineUsPhoneAty phone = open(MineUsPhoneAty.class, new Intent());
        waitUntil(() -> texts(root(phone)).contains("400-000-0000"));
        String shown = texts(root(phone));
        assertTrue(shown, shown.contains("客服热线") && shown.contains("客服邮箱: service@shop-api.example\n")
                && shown.contains("邮编: 300100\n") && shown.contains("收信人: 客服部\n"));
        // The phone row asks for confirmation first, and only 确定 starts the dial intent carrying a
        // tel: URI of the shown number.
        click(phone.findViewById(R.id.ll_phone));
        tapDialog("确定");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());

        StatementAty statement = open(StatementAty.class, new Intent());
        WebView web = statement.findViewById(R.id.webView);
        // The statement text also arrives through loadDataWithBaseURL, so it is read from the
        // WebView's shadow as on the message details page.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("提现申请"));

        MineAboutUsAty about = open(MineAboutUsAty.class, new Intent());
        // The about page fills in after it loads, so the test waits for the company name before
        // checking the version line.
        waitUntil(() -> texts(root(about)).contains("示例网络科技有限公司"));
        assertTrue(texts(root(about)).contains("版本 1.0.0"));
    }

    // ---------------------------------------------------------------- helpers

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity comes back laid
     * out, with its loads already started.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Footer views count in getCount, so they are taken off: ten rows plus a load-more footer give
     * 11 - 1 = 10.
     */
    private static int items(ListView lv) {
        return lv.getCount() - lv.getFooterViewsCount();
    }

    /**
     * Draws a fresh row with no view to reuse, so each call shows the adapter's data as it is now.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * The footer is the last adapter position. This works because a ListView with footers wraps
     * its adapter in one that includes them.
     */
    private static View footer(ListView lv) {
        return row(lv, lv.getCount() - 1);
    }

    /** The texts of these views, joined by spaces. */
    private static String line(View parent, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // A space goes in only once the builder holds text, so ids name and phone give "李雷
            // 13911112222" with no leading space.
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) parent.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /**
     * Same joining as line, but for stored JSON values. A missing key appends "null".
     */
    private static String fields(JSONObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(sb.length() > 0 ? " " : "").append(o.getString(key));
        }
        return sb.toString();
    }

    private static int stamp(View row) {
        // Gives the resource id that the stamp's drawable was created from, to compare with
        // R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId();
    }

    private static void tapDialog(String label) {
        // Taps the view carrying the label in the newest dialog's window.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    private static void exchange(CouponAty coupons, String code) {
        // The menu item opens the code dialog on the given activity, so coupons must be the screen
        // whose menu has menu_coupon.
        shadowOf(coupons).clickMenuItem(R.id.menu_coupon);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText(code);
        tapDialog("确定");
    }

    /** The device's position and the places its geocoder knows around it. */
    private void setPosition() {
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(39.0984);
        loc.setLongitude(117.1596);
        // A network-provider fix becomes the last known location, which the region picker is
        // expected to start from.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);
        // The geocoder's shadow gets two places to return, in this order.
        shadowOf(PlatformGeocoder.get(app)).setFromLocation(Arrays.asList(place("水上公园", 39.0884, 117.1596), place("华苑小区", 39.0994, 117.1596)));
    }

    private static Address place(String name, double lat, double lng) {
        // Each place is in 天津市 南开区, with name as both its feature name and its first address line.
        Address a = new Address(Locale.CHINA);
        a.setLocality("天津市");
        a.setSubLocality("南开区");
        a.setFeatureName(name);
        a.setAddressLine(0, name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }
}
