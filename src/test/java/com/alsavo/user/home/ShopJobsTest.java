/*
 * Robolectric tests that drive the home screen, the category lists, the merchant page with its
 * menu and cart, and goods detail against the seeded server from ShopTestBase. The helpers home
 * and shop open a screen and wait for its first data. started checks the next started intent, and
 * open rebuilds that intent through a Parcel to launch its screen. row scrolls a list row into
 * view, and step and text act inside one row, page or dialog. Tests edit server.db before or
 * during a screen to change what the next request returns. Cart changes made on one page are
 * checked on the other page's bar.
 */
package com.alsavo.user.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.user.home.config.UserManger;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.event.GoodEvent;
import com.alsavo.user.home.ui.MainAty;
import com.alsavo.user.home.ui.index.BusinessTabAty;
import com.alsavo.user.home.ui.index.GoodDetailAty;
import com.alsavo.user.home.ui.index.GoodHotelSortAty;
import com.alsavo.user.home.ui.index.GoodSortAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;
import com.alsavo.user.home.ui.index.MerAddressAty;
import com.amap.api.maps.MapView;
import com.alsavo.user.home.ui.index.WebAty;
import com.alsavo.user.home.ui.login.LoginAty;
import com.alsavo.user.home.ui.order.CommitOrderAty;
import com.amap.api.services.core.PlatformGeocoder;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab, category lists, the merchant page with its cart, and goods detail.
 * 川味小馆 (merchant 1): minimum 20, delivery 5, closes 22:00; menu 热销 宫保鸡丁 28, 鱼香肉丝 26 | 招牌菜 x3 | 主食 米饭 2, x2.
 */
public class ShopJobsTest extends ShopTestBase {
    /**
     * This is the seeded hotel row as texts() reads it, one visible TextView per line. It has no
     * trailing newline, so contains matches it inside the whole list's text.
     */
    private static final String HOTEL_ROW = "南开快捷酒店\n营业中\n3120总销量\n天津市南开区长江道120号\n距离\n0米";

    private MainAty home() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Waiting for 川味小馆 means the index answer has arrived before any caller reads the screen.
        waitUntil(() -> texts(main.findViewById(R.id.lv_data)).contains("川味小馆"));
        return main;
    }

    /**
     * Opens merchant 1 and waits until the goods list has rows, so the menu answer has arrived
     * before a test reads either list.
     */
    private ActivityController<BusinessTabAty> shop() {
        ActivityController<BusinessTabAty> c = Robolectric.buildActivity(BusinessTabAty.class,
                new Intent(app, BusinessTabAty.class).putExtra("merchant_id", "1").putExtra("shop_name", "川味小馆")).setup();
        waitUntil(() -> ((ListView) c.get().findViewById(R.id.lv_right)).getCount() > 0);
        return c;
    }

    private Intent started(Class<?> cls) {
        // Taking the intent removes it from the queue of started activities. When nothing was
        // started it is null, and getComponent then throws.
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the started screen as a device would: its extras go through a Parcel (no shared objects). */
    private <T extends Activity> T open(Class<T> cls) {
        Parcel p = Parcel.obtain();
        started(cls).writeToParcel(p, 0);
        // Rewinding to position 0 lets createFromParcel read back exactly what writeToParcel
        // wrote.
        p.setDataPosition(0);
        return Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(p)).setup().get();
    }

    private static View row(ListView lv, int pos) {
        // ListView only has children for visible rows, so the row is scrolled into view and laid
        // out first. The child index is pos minus the first visible position: pos 9 with first
        // visible 6 gives child 3.
        lv.setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    /** Taps + (or -) of the first stepper inside part. */
    private static void step(View part, boolean up) {
        // Inside the stepper, child 0 is the minus button and child 2 the plus button; child 1 is
        // left alone.
        click(((ViewGroup) part.findViewById(R.id.btn_number)).getChildAt(up ? 2 : 0));
    }

    /** The text of a view looked up inside part (list rows reuse the ids of the page). */
    private static String text(View part, int id) {
        return ((TextView) part.findViewById(id)).getText().toString();
    }

    private static View dialog() {
        // The latest dialog's decor view, so lookups reach both the cart sheet and the confirm
        // dialog's buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void homeLocatesAndShowsIndex() {
        // Seeds a last known network location and a geocoder answer, so the title can show the
        // address joined from locality, sub-locality and thoroughfare.
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(39.103);
        loc.setLongitude(117.156);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);
        Address place = new Address(Locale.CHINA);
        place.setLocality("天津市");
        place.setSubLocality("南开区");
        place.setThoroughfare("长江道");
        shadowOf(PlatformGeocoder.get(app)).setFromLocation(Collections.singletonList(place));
        MainAty main = home();
        View title = main.findViewById(R.id.ll_title_address);
        assertEquals("送至:天津市南开区长江道", text(title, R.id.tv_address));
        assertEquals("39.103,117.156", UserManger.getBaiDuLat() + "," + UserManger.getBaiDuLon());
        ListView lv = main.findViewById(R.id.lv_data);
        assertTrue(texts(lv).contains(HOTEL_ROW));
        View resting = null;
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Keeps the last child whose text starts with 老街面馆 and 休息中, a resting merchant;
            // tapping it must only show a toast.
            resting = texts(lv.getChildAt(i)).startsWith("老街面馆\n休息中") ? lv.getChildAt(i) : resting;
        }
        click(resting.findViewById(R.id.v_bg));
        assertEquals("暂未营业", ShadowToast.getTextOfLatestToast());

        // The banner widget's first child is its ViewPager, and the seeded index gives it three
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.ban_index_title)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The expected alphas pin how the title background follows the scroll: 127 at half of
        // y200, and 90 back at offset 0.
        main.findViewById(R.id.sv_data).scrollTo(0, (int) main.getResources().getDimension(R.dimen.y200) / 2);
        assertEquals(127, title.getBackground().getAlpha());
        main.findViewById(R.id.sv_data).scrollTo(0, 0);
        assertEquals(90, title.getBackground().getAlpha());
        // Renaming merchant 0 and pulling checks that refresh reloads the list; waitMoving
        // advances the clock so the header's animation can finish.
        server.db.getJSONArray("merchants").getJSONObject(0).put("shop_name", "川味小馆(新店)");
        pull(main.findViewById(R.id.ptr_frame));
        waitMoving(() -> texts(lv).contains("川味小馆(新店)"));
    }

    @Test
    public void homeWithoutLocationOpensCategoriesMerchantsAndAdverts() {
        // Here coordinates are stored but no location or geocoder answer is seeded, and the title
        // then reads 定位有误 while the list still loads.
        UserManger.setBaiDuLat("39.103000");
        UserManger.setBaiDuLon("117.156000");
        MainAty main = home();
        assertEquals("送至:定位有误", text(main.findViewById(R.id.ll_title_address), R.id.tv_address));
        assertTrue(texts(main.findViewById(R.id.lv_data)).contains(HOTEL_ROW));
        AdapterView<?> grid = main.findViewById(R.id.gv_data);
        // Grid position 0 opens the ordinary category list and position 4 the hotel list, each
        // passing its category id as a string.
        shadowOf(grid).performItemClick(0);
        assertEquals("1", started(GoodSortAty.class).getStringExtra("merchant_type_id"));
        shadowOf(grid).performItemClick(4);
        assertEquals("5", started(GoodHotelSortAty.class).getStringExtra("merchant_type_id"));
        ListView lv = main.findViewById(R.id.lv_data);
        // List row 0 is the hotel, which opens HotelDetailAty for merchant 9; row 1 is 川味小馆, which
        // opens the merchant page.
        shadowOf(lv).performItemClick(0);
        assertEquals("9", started(HotelDetailAty.class).getStringExtra("merchant_id"));
        shadowOf(lv).performItemClick(1);
        assertEquals("1", started(BusinessTabAty.class).getStringExtra("merchant_id"));

        click(main.findViewById(R.id.iv_index_01));
        WebView web = open(WebAty.class).findViewById(R.id.web);
        assertEquals("http://www.shop-api.example/Uploads/activity.html", shadowOf(web).getLastLoadedUrl());
        // A content extra holding a file URL leaves the WebView with no loaded URL.
        WebAty file = Robolectric.buildActivity(WebAty.class, new Intent(app, WebAty.class).putExtra("content", "file:///sdcard/a.html")).setup().get();
        assertNull(shadowOf((WebView) file.findViewById(R.id.web)).getLastLoadedUrl());
        click(main.findViewById(R.id.iv_index_02));
        assertEquals("1", started(BusinessTabAty.class).getStringExtra("merchant_id"));
        // type 3: 香辣鸡腿堡 18 of 麦香汉堡 (minimum 15, delivery 3, closes 23:00)
        click(main.findViewById(R.id.iv_index_03));
        GoodDetailAty detail = open(GoodDetailAty.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_good_name).equals("香辣鸡腿堡"));
        click(detail.findViewById(R.id.iv_addcar));
        View bar = detail.findViewById(R.id.ll_add_car);
        // One 香辣鸡腿堡 at 18 puts ￥18.0 in the bar; 18 reaches that merchant's minimum of 15, so the
        // button reads 选好了.
        assertEquals("￥18.0 选好了", text(bar, R.id.tv_price) + " " + text(bar, R.id.tv_commit));
        login();
        click(detail.findViewById(R.id.tv_commit));
        Intent order = started(CommitOrderAty.class);
        // The order price is goods plus delivery, 18 + 3 = 21.0, and it carries the merchant's
        // closing time.
        assertEquals("21.0 23:00", order.getStringExtra("price") + " " + order.getStringExtra("end_time"));
        List<BusinessSortInfo> data = order.getParcelableArrayListExtra("data");
        assertEquals("香辣鸡腿堡", data.get(0).getGoods_name());
    }

    @Test
    public void categoryListSortsRefreshesAndShowsEmpty() {
        synchronized (server.db) {
            // Raising the fifth seeded merchant's sales to 9999 is what puts 老街面馆 first once tab
            // 02 is chosen.
            server.db.getJSONArray("merchants").getJSONObject(4).put("sales", "9999");
        }
        GoodSortAty sort = Robolectric.buildActivity(GoodSortAty.class, new Intent(app, GoodSortAty.class)
                .putExtra("merchant_type_id", "1").putExtra("merchant_type_name", "美食")).setup().get();
        ListView lv = sort.findViewById(R.id.lv_data);
        // Category 1 holds two merchants, and the first answer lists 川味小馆 first.
        waitUntil(() -> lv.getCount() == 2 && texts(lv).startsWith("川味小馆"));
        click(sort.findViewById(R.id.rl_tab_02));
        waitUntil(() -> texts(lv).startsWith("老街面馆"));
        // Only the chosen tab's indicator is visible.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.iv_tab_02).getVisibility());
        assertEquals(View.INVISIBLE, sort.findViewById(R.id.iv_tab_01).getVisibility());
        click(sort.findViewById(R.id.rl_tab_03));
        waitUntil(() -> texts(lv).startsWith("川味小馆"));
        server.db.getJSONArray("merchants").getJSONObject(0).put("shop_name", "川味小馆(新店)");
        pull(sort.findViewById(R.id.ptr_frame));
        waitMoving(() -> texts(lv).startsWith("川味小馆(新店)"));

        GoodSortAty empty = Robolectric.buildActivity(GoodSortAty.class,
                new Intent(app, GoodSortAty.class).putExtra("merchant_type_id", "99").putExtra("merchant_type_name", "空")).setup().get();
        // The unknown category id 99 gets the 分类不存在 toast, and the empty view is shown.
        waitForToast("分类不存在");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void merchantMenuStepsCartAndCommit() {
        // eight more categories of one goods each (5 元), so that the left list scrolls
        synchronized (server.db) {
            // Ids run "94" to "911", giving 3 + 8 = 11 categories on the left and 8 + 8 = 16 goods
            // on the right.
            for (int i = 4; i <= 11; i++) {
                server.db.getJSONArray("goods_types").add(new JSONObject().fluentPut("g_t_id", "9" + i)
                        .fluentPut("merchant_id", "1").fluentPut("g_t_name", "小吃" + i));
                server.db.getJSONArray("goods").add(new JSONObject().fluentPut("goods_id", "9" + i).fluentPut("merchant_id", "1")
                        .fluentPut("g_t_id", "9" + i).fluentPut("goods_name", "小吃" + i).fluentPut("goods_price", "5.00")
                        .fluentPut("goods_picture", "").fluentPut("sales", "0"));
            }
        }
        BusinessTabAty shop = shop().get();
        ListView left = shop.findViewById(R.id.lv_Left);
        ListView right = shop.findViewById(R.id.lv_right);
        View bar = shop.findViewById(R.id.ll_add_car);
        assertEquals("11 16 还差￥20.0", left.getCount() + " " + right.getCount() + " " + text(bar, R.id.tv_commit));
        // a cart cleared on a goods page reaches this page before its own sheet was ever opened
        step(row(right, 0), true);
        // A type-2 GoodEvent clears the cart. 宫保鸡丁 (28) was just added, yet the bar shows the full
        // minimum missing again.
        EventBus.getDefault().post(new GoodEvent(2, "", ""));
        assertEquals("还差￥20.0", text(bar, R.id.tv_commit));
        // 主食 scrolls the goods to 米饭; a finger scroll back to 招牌菜 moves the left selection
        click(left.getChildAt(2).findViewById(R.id.rl_menu_bg));
        assertEquals(5, right.getFirstVisiblePosition());
        ((AbsListView.OnScrollListener) right.getAdapter()).onScrollStateChanged(right, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Goods row 3 lies in 招牌菜 (rows 2 to 4), so left row 1 is the one lit.
        row(right, 3);
        assertEquals(0xffffffff, ((ColorDrawable) left.getChildAt(1).getBackground()).getColor());
        // with the left list scrolled down two rows, the goods of 小吃5 light 小吃5's row
        row(left, 2);
        assertEquals(2, left.getFirstVisiblePosition());
        // Goods row 9 is 小吃5: rows 0 to 7 are the seeded menu and row 8 is 小吃4. Its category sits
        // at left position 4, which is child 4 − 2 = 2 here.
        row(right, 9);
        assertEquals("小吃5", text(left.getChildAt(2), R.id.tv_menu));
        assertEquals(0xffffffff, ((ColorDrawable) left.getChildAt(2).getBackground()).getColor());

        step(row(right, 5), true);
        // Goods row 5 is 米饭 at 2, leaving 20 − 2 = 18 missing.
        assertEquals("还差￥18.0", text(bar, R.id.tv_commit));
        step(row(right, 0), true);
        step(row(right, 1), true);
        // 宫保鸡丁 28 + 鱼香肉丝 26 + 米饭 2 gives 56 for three items, with delivery shown apart.
        assertEquals("3 ￥56.0 (另需配送费￥5.0)", text(bar, R.id.tv_number) + " " + text(bar, R.id.tv_price) + " " + text(bar, R.id.tv_take_price));
        // Removing 米饭 leaves 54, which is above the minimum, so the button reads 选好了.
        step(row(right, 5), false);
        assertEquals("选好了", text(bar, R.id.tv_commit));

        // the sheet opened, closed and opened again; 鱼香肉丝 stepped to 0 there leaves it and the order
        for (int i = 0; i < 3; i++) {
            click(shop.findViewById(R.id.rl_gouwuche));
        }
        ListView car = dialog().findViewById(R.id.lv_car);
        assertEquals(2, car.getCount());
        // Sheet row 1 is 鱼香肉丝. Stepping it down from 1 drops it from the sheet and zeroes its
        // count on goods row 1 of the menu.
        step(row(car, 1), false);
        assertEquals(1, car.getCount());
        assertEquals(0, ((BusinessSortInfo) right.getItemAtPosition(1)).getNumber());
        // Committing while logged out starts LoginAty; once logged in, the sheet's own commit
        // starts the order.
        click(shop.findViewById(R.id.tv_commit));
        started(LoginAty.class);
        login();
        click(dialog().findViewById(R.id.tv_commit));
        Intent order = started(CommitOrderAty.class);
        // One 宫保鸡丁 is left: 28 + 5 delivery = 33.0.
        assertEquals("33.0 22:00 1", order.getStringExtra("price") + " " + order.getStringExtra("end_time") + " "
                + order.getParcelableArrayListExtra("data").size());
        // Clearing from the sheet empties the cart, so the bar shows the whole minimum missing
        // again.
        click(dialog().findViewById(R.id.tv_clear));
        assertEquals("还差￥20.0", text(bar, R.id.tv_commit));
    }

    @Test
    public void merchantSearchInfoTabAndFavourite() {
        ActivityController<BusinessTabAty> c = shop();
        BusinessTabAty shop = c.get();
        ListView left = shop.findViewById(R.id.lv_Left);
        ListView right = shop.findViewById(R.id.lv_right);
        EditText search = shop.findViewById(R.id.et_search);
        // The keys are 鱼, one that matches nothing, then empty. 鱼 gives two goods in two
        // categories, a miss shows the empty view, and empty brings back all eight seeded goods.
        for (String key : new String[]{"鱼", "披萨", ""}) {
            search.setText(key);
            click(shop.findViewById(R.id.tv_search));
            waitUntil(() -> key.equals("鱼") ? right.getCount() == 2 && left.getCount() == 2
                    : key.isEmpty() ? right.getCount() == 8 : shop.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
            if (key.equals("鱼")) {
                step(row(right, 0), true);
            } else if (!key.isEmpty()) {
                // nothing found: no goods of the search before stay in the list or the bar
                assertEquals("0 还差￥20.0", right.getAdapter().getCount() + " " + text(shop.findViewById(R.id.ll_add_car), R.id.tv_commit));
            }
        }
        // After the empty-key search, both lists are shown again.
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());

        // The view pager's second page is the merchant info, read by texts() as labels and values
        // line by line.
        View info = ((ViewGroup) shop.findViewById(R.id.view_pager)).getChildAt(1);
        assertTrue(texts(info).contains("营业时间:09:00-22:00\n平均送达时间:\n35\n分钟\n配送费:￥\n5.00\n"
                + "商家地址:天津市南开区长虹街道长江道58号\n商家客服:022-23450001"));
        // Tapping the phone asks for confirmation, and 确定 then starts a dial intent with the
        // shop's number.
        click(info.findViewById(R.id.tv_phone));
        ArrayList<View> ok = new ArrayList<>();
        dialog().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:022-23450001", dial.getAction() + " " + dial.getDataString());
        click(info.findViewById(R.id.tv_address));
        // The map screen receives the latitude as a six-decimal string along with the shop name,
        // and its first marker carries that name.
        Intent map = started(MerAddressAty.class);
        assertEquals("39.101200 川味小馆", map.getStringExtra("lat") + " " + map.getStringExtra("mer_name"));
        MapView place = Robolectric.buildActivity(MerAddressAty.class, map).setup().get().findViewById(R.id.mapview);
        assertEquals("川味小馆", place.getMap().getMapScreenMarkers().get(0).getTitle());

        TextView collect = shop.findViewById(R.id.tv_collect);
        // Collecting while logged out starts LoginAty. The page is then stopped and resumed around
        // login, as when coming back from that screen, and the label reaches 已收藏.
        click(collect);
        started(LoginAty.class);
        c.pause().stop();
        login();
        c.restart().start().resume();
        waitUntil(() -> collect.getText().toString().equals("已收藏"));
        // Each later tap flips the label once the server has answered.
        click(collect);
        waitUntil(() -> collect.getText().toString().equals("收藏"));
        assertEquals(1, server.db.getJSONArray("collections").size());
        click(collect);
        waitUntil(() -> collect.getText().toString().equals("已收藏"));

        // the merchant's answer never came: its address row does nothing
        server.stop();
        // With the server stopped, this page's merchant request fails with the network-error
        // toast.
        BusinessTabAty down = Robolectric.buildActivity(BusinessTabAty.class,
                new Intent(app, BusinessTabAty.class).putExtra("merchant_id", "1")).setup().get();
        waitForToast("网络连接失败，请检查网络");
        click(((ViewGroup) down.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.tv_address));
        assertNull(nextStarted());
    }

    @Test
    public void goodDetailFromMenuChangesReachMerchantPage() {
        // Logging in first lets the detail page's commit start the order directly.
        login();
        BusinessTabAty shop = shop().get();
        ListView right = shop.findViewById(R.id.lv_right);
        View bar = shop.findViewById(R.id.ll_add_car);
        step(row(right, 0), true);
        // Goods row 1 is 鱼香肉丝.
        shadowOf(right).performItemClick(1);
        GoodDetailAty detail = open(GoodDetailAty.class);
        View page = detail.getWindow().getDecorView();
        View dbar = detail.findViewById(R.id.ll_add_car);
        waitUntil(() -> text(page, R.id.tv_good_name).equals("鱼香肉丝"));
        click(detail.findViewById(R.id.iv_addcar));
        step(page, true);
        // Two 鱼香肉丝 (52) plus the one 宫保鸡丁 (28) make three items and 80, and the merchant page's
        // bar shows the same.
        assertEquals("3 ￥80.0", text(dbar, R.id.tv_number) + " " + text(dbar, R.id.tv_price));
        assertEquals("3 ￥80.0", text(bar, R.id.tv_number) + " " + text(bar, R.id.tv_price));
        click(dbar.findViewById(R.id.rl_gouwuche));
        assertEquals(2, ((ListView) dialog().findViewById(R.id.lv_car)).getCount());
        click(dialog().findViewById(R.id.tv_commit));
        Intent order = started(CommitOrderAty.class);
        // 80 + 5 delivery = 85.0.
        assertEquals("85.0 22:00", order.getStringExtra("price") + " " + order.getStringExtra("end_time"));
        // clearing here clears the merchant page, whose own sheet was never opened
        click(dialog().findViewById(R.id.tv_clear));
        assertEquals("还差￥20.0 还差￥20.0", text(dbar, R.id.tv_commit) + " " + text(bar, R.id.tv_commit));

        // 宫保鸡丁, already in the cart, stepped down to 0 on its page leaves the cart
        step(row(right, 0), true);
        shadowOf(right).performItemClick(0);
        GoodDetailAty again = open(GoodDetailAty.class);
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.tv_good_name).equals("宫保鸡丁"));
        // Stepping down to 0 on the detail page brings back its add icon and empties both bars.
        step(again.getWindow().getDecorView(), false);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_addcar).getVisibility());
        assertEquals("还差￥20.0 还差￥20.0", text(again.findViewById(R.id.ll_add_car), R.id.tv_commit) + " " + text(bar, R.id.tv_commit));
    }
}
