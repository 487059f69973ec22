/*
 * Drives the checkout screens against the test server with Robolectric. commitScreen builds
 * CommitOrderAty from a fixed two-dish cart, pickAddress opens its address picker for a result,
 * and payScreen builds PayOrderAty for a given order. The tests then check the intents each screen
 * starts, its toasts, and the orders, balance and statement held in server.db.
 */
package com.alsavo.user.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.ui.mine.AddressListAty;
import com.alsavo.user.home.ui.mine.balance.ShouzhiMingxiAty;
import com.alsavo.user.home.ui.order.CommitOrderAty;
import com.alsavo.user.home.ui.order.OrderDetailsAty;
import com.alsavo.user.home.ui.order.PayOrderAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Committing a goods order from the cart, and paying it (balance, Alipay, WeChat).
 */
public class CheckoutJobsTest extends ShopTestBase {

    /** CommitOrderAty with the extras BusinessSortChooseFgt's "选好了" gives it: 宫保鸡丁 x1, 麻婆豆腐 x2 at 川味小馆. */
    private CommitOrderAty commitScreen() {
        // Each row holds goods id, name, unit price and quantity. The fixed total is 28.00 x 1 +
        // 18.00 x 2 + 5.0 delivery = 69.0, and the count is 1 + 2 = 3 items. The test later
        // expects the "end_time" of 22:00 as the last delivery slot.
        ArrayList<BusinessSortInfo> cart = new ArrayList<>();
        String[][] goods = {{"1", "宫保鸡丁", "28.00", "1"}, {"4", "麻婆豆腐", "18.00", "2"}};
        for (String[] g : goods) {
            BusinessSortInfo info = new BusinessSortInfo();
            info.setGoods_id(g[0]);
            info.setGoods_name(g[1]);
            info.setGoods_price(g[2]);
            info.setNumber(Integer.parseInt(g[3]));
            cart.add(info);
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("delivery_fee", 5.0);
        // Concatenating "" with 69.0 yields the string "69.0", which the screen shows as ￥69.0.
        bundle.putString("price", "" + 69.0);
        bundle.putString("merchant_id", "1");
        bundle.putString("count", "3");
        bundle.putString("end_time", "22:00");
        bundle.putParcelableArrayList("data", cart);
        return Robolectric.buildActivity(CommitOrderAty.class, new Intent(app, CommitOrderAty.class).putExtras(bundle)).setup().get();
    }

    /**
     * These tests use type "1" for goods orders and "2" for hotel orders. The controller is
     * returned so that a caller can pause and resume the screen.
     */
    private ActivityController<PayOrderAty> payScreen(String type, String orderId, String orderSn, String price) {
        Intent intent = new Intent(app, PayOrderAty.class).putExtra("type", type).putExtra("order_id", orderId)
                .putExtra("order_sn", orderSn).putExtra("price", price);
        return Robolectric.buildActivity(PayOrderAty.class, intent).setup();
    }

    /** Opens the address list in picker mode from the commit screen's address row. */
    private AddressListAty pickAddress(CommitOrderAty commit) {
        click(commit.findViewById(R.id.ll_have_address));
        // The address row starts the picker for a result, which getNextStartedActivityForResult
        // returns along with its intent.
        ShadowActivity.IntentForResult started = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(AddressListAty.class.getName(), started.intent.getComponent().getClassName());
        AddressListAty list = Robolectric.buildActivity(AddressListAty.class, started.intent).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        // The picker is ready once both of the account's addresses are listed.
        waitUntil(() -> lv.getChildCount() == 2);
        return list;
    }

    /**
     * Depth-first search that returns the first NumberPicker under root, or null if there is none.
     * A view that is not a ViewGroup ends the loop at once.
     */
    private static NumberPicker numberPicker(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker p = numberPicker(((ViewGroup) root).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * The picker's second row (王女士) replaces the default 小明, the last time slot is chosen, and a
     * remark is typed. The order named by the resulting pay intent is then checked in server.db.
     */
    @Test
    public void commitOrderWithPickedAddressTimeAndRemarkOpensPayment() throws Exception {
        login();
        CommitOrderAty commit = commitScreen();
        waitUntil(() -> text(commit, R.id.tv_name).equals("小明"));
        assertEquals("￥69.0", text(commit, R.id.tv_price_2));

        AddressListAty list = pickAddress(commit);
        ListView lv = list.findViewById(R.id.listview);
        // Row 1 is the second address, whose id 2 the stored order later carries.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertTrue(list.isFinishing());
        // The picker's own start intent is passed back as the request, together with the result
        // code and data it set before finishing.
        shadowOf(commit).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("王女士", text(commit, R.id.tv_name));

        click(commit.findViewById(R.id.rl_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker slots = numberPicker(picker.getWindow().getDecorView());
        String[] shown = slots.getDisplayedValues();
        assertEquals("立即送出", shown[0]);
        assertEquals("22:00", shown[shown.length - 1]);
        slots.setValue(shown.length - 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("22:00", text(commit, R.id.tv_time));
        ((EditText) commit.findViewById(R.id.et_beizhu)).setText(" 少放辣 ");

        // The remark was typed with surrounding spaces; the stored order holds it trimmed.
        click(commit.findViewById(R.id.tv_commit));
        // A one-element array lets the lambda below store the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] pay = new Intent[1];
        // the app's record of started screens also holds the address picker started above
        waitUntil(() -> (pay[0] = nextStarted()) != null && pay[0].getComponent().getClassName().equals(PayOrderAty.class.getName()));
        assertEquals("1", pay[0].getStringExtra("type"));
        // The pay screen receives the total formatted with two decimals, 69.00.
        assertEquals("69.00", pay[0].getStringExtra("price"));
        assertTrue(commit.isFinishing());
        JSONObject order = server.order(pay[0].getStringExtra("order_id"));
        assertEquals(order.getString("order_sn"), pay[0].getStringExtra("order_sn"));
        assertEquals("2", order.getString("address_id"));
        assertEquals("少放辣", order.getString("remark"));
        // Today's date plus 22:00, parsed in the default time zone. Dividing by 1000 gives the
        // whole-second value the order stores.
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 22:00").getTime();
        assertEquals(String.valueOf(at / 1000), order.getString("delivery_time"));
        assertEquals(2, order.getJSONArray("goods_list").size());
        assertEquals("2", order.getJSONArray("goods_list").getJSONObject(1).getString("number"));
    }

    @Test
    public void deletedOrMissingAddressRefusesCommit() {
        login();
        // Orders are counted first, so the end of the test can prove that neither refused commit
        // created one.
        int orders = server.db.getJSONArray("orders").size();
        CommitOrderAty commit = commitScreen();
        waitUntil(() -> text(commit, R.id.tv_name).equals("小明"));

        // The chosen (default) address is deleted in the picker: the commit screen drops it.
        AddressListAty list = pickAddress(commit);
        ListView lv = list.findViewById(R.id.listview);
        // Deletes the first row, the default address the commit screen had chosen, then confirms
        // with the dialog's 确定 button.
        click(lv.getChildAt(0).findViewById(R.id.tv_address_delet));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("删除成功");
        assertEquals(View.VISIBLE, commit.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, commit.findViewById(R.id.ll_have_address).getVisibility());
        click(commit.findViewById(R.id.tv_commit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // An account with no address at all shows the empty row and refuses too.
        synchronized (server.db) {
            // An empty addresses array leaves the account with no address for the next commit
            // screen.
            server.db.put("addresses", new JSONArray());
        }
        CommitOrderAty empty = commitScreen();
        waitForToast("暂无收货地址");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
        click(empty.findViewById(R.id.tv_commit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.db.getJSONArray("orders").size());
    }

    /**
     * Paying 37.00 from the balance takes it from 538.00 (the balance the WeChat/Alipay test finds
     * untouched) to 501.00. It also sets order 16's status to 1, opens that order's details and
     * adds a statement row.
     */
    @Test
    public void balancePayPaysOpensDetailsAndJoinsStatement() {
        login();
        PayOrderAty pay = payScreen("1", "16", "1000000016", "37.00").get();
        click(pay.findViewById(R.id.radiobtn_pay_yue));
        click(pay.findViewById(R.id.fbtn_confirm));
        waitForToast("支付成功");
        Intent details = nextStarted();
        assertEquals(OrderDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("16", details.getStringExtra("order_id"));
        assertTrue(pay.isFinishing());
        assertEquals("1", server.order("16").getString("status"));
        assertEquals("501.00", server.member("1").getString("balance"));

        ListView rows = Robolectric.buildActivity(ShouzhiMingxiAty.class).setup().get().findViewById(R.id.listview);
        // The newest statement row comes first and must name order sn 1000000016 and the debit
        // -37.00.
        waitUntil(() -> rows.getChildCount() > 0);
        String newest = texts(rows.getChildAt(0));
        assertTrue(newest, newest.contains("订单号1000000016") && newest.contains("-37.00"));
    }

    /**
     * With 30.00 against a 37.00 order the balance payment is refused: no screen starts, the pay
     * screen stays open and the order status stays 0.
     */
    @Test
    public void tooLittleBalanceLeavesOrderUnpaid() {
        login();
        // below the goods order's 37.00
        synchronized (server.db) {
            server.member("1").put("balance", "30.00");
        }
        PayOrderAty goods = payScreen("1", "16", "1000000016", "37.00").get();
        click(goods.findViewById(R.id.radiobtn_pay_yue));
        click(goods.findViewById(R.id.fbtn_confirm));
        waitForToast("余额不足，请选择其他支付方式");
        assertNull(nextStarted());
        assertFalse(goods.isFinishing());
        assertEquals("0", server.order("16").getString("status"));
    }

    /**
     * WeChat and Alipay payments are checked only on return. pause() then resume() imitates
     * leaving for the payment app and coming back, and because the server reports both orders
     * unpaid, each screen toasts 支付失败.
     */
    @Test
    public void wechatAndAlipayLeaveOrderUnpaid() {
        login();
        // WeChat (the default choice) for a goods order: on return findStatus answers unpaid.
        ActivityController<PayOrderAty> wx = payScreen("1", "16", "1000000016", "37.00");
        click(wx.get().findViewById(R.id.fbtn_confirm));
        wx.pause().resume();
        waitForToast("支付失败");
        assertFalse(wx.get().isFinishing());

        // Alipay for a hotel order: hFindStatus answers unpaid.
        ShadowToast.reset();
        ActivityController<PayOrderAty> ali = payScreen("2", "10", "1000000010", "259.00");
        click(ali.get().findViewById(R.id.radiobtn_pay_zfb));
        click(ali.get().findViewById(R.id.fbtn_confirm));
        ali.pause().resume();
        waitForToast("支付失败");
        assertNull(nextStarted());
        // Neither order is marked paid, and the balance is untouched at 538.00.
        assertEquals("0", server.order("16").getString("pay_status"));
        assertEquals("0", server.order("10").getString("pay_status"));
        assertEquals("538.00", server.member("1").getString("balance"));
    }
}
