/*
 * These Robolectric tests walk the boss side of the app from MainActivity, started as boss 20,
 * through the shop list, the new-shop form, photo uploads and a shop's map. Before the app starts,
 * each test registers canned JSON on the ApiServerRule for every path it expects. It then moves
 * from screen to screen by tapping views and taking the activity just started with AppFlow.next.
 * Robolectric does not carry a child screen's result back to its caller, so results are handed
 * over by hand with receiveResult. Checks read what the app sent through AppFlow.request, which
 * gives null until that path has been called.
 */
package com.mitera.directhires.myboss;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.BossAllShopAddressAct;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.module.my.activity.BossMapShow;
import com.mitera.directhires.module.my.activity.BossMyShopsAct;
import com.mitera.directhires.module.my.activity.BossNewShopAddAct;
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boss's shops, reached from the rows of the launcher's "my" tab that the server lists. */
@RunWith(RobolectricTestRunner.class)
public class BossShopsTest {

    /**
     * JUnit builds a new test object for each method, so every test registers its answers on its
     * own rule instance.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * The places property set by the first test belongs to the whole JVM, so it is cleared after
     * every test; otherwise later tests in the same run would still see that file.
     */
    @After
    public void noPlaces() {
        System.clearProperty("amap.places");
    }

    /**
     * Job 3: "我的门店" lists the server's shops; "编辑资料", "添加招聘店铺" opens the new shop's form (name from the
     * company, address picked on the map from a search in the places file that the test gives the AMap
     * stand-in), which refuses an empty branch name, then an unchosen size, then sends the shop with the place.
     */
    @Test
    public void shopsAreListedAndANewShopNeedsABranchNameThenIsSent() throws Exception {
        // The classpath resource is turned into a plain file-system path because the property
        // carries a path string, not a URL.
        System.setProperty("amap.places", Paths.get(getClass().getResource("/amap/places.json").toURI()).toString());
        // No answer registered in this test carries the company name, so the "老王面馆" later expected
        // on the form has to come from this shared setup.
        BossProfileAndJobsTest.bossWithAShop(api);
        // Each menu item's shopUrl type decides which screen a tap on its row opens: row 0 here is
        // the shop list and row 1 is the profile editor.
        api.answer(ApiConfig.api("boss/my/page"), "{\"code\":0,\"items\":["
                + "{\"title\":\"我的门店\",\"shopUrl\":\"shopzp://app?type=shopList\"},"
                + "{\"title\":\"编辑资料\",\"shopUrl\":\"shopzp://app?type=updateBossInformation\"}]}");
        // Two shops are listed so the shop-list check can wait for exactly two rows.
        api.answer(ApiConfig.api("boss/allShop"), "{\"code\":0,\"userBossShops\":["
                + "{\"userBossShopId\":31,\"branchName\":\"人民路店\"},{\"userBossShopId\":32,\"branchName\":\"解放路店\"}]}");
        // A success code for shop/add lets the form finish, and the test waits for that finish
        // before reading the request body.
        api.answer(ApiConfig.api("shop/add"), "{\"code\":0,\"userBossShopId\":33}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        ListView menu = (ListView) main.findViewById(R.id.lv_sort);
        // The menu is filled only after the server answers, so the test polls for both rows
        // instead of clicking straight away.
        AppFlow.until(() -> AppFlow.rows(menu) == 2);

        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // The menu lives in MainActivity's tab, so the shop list is looked for among the
        // activities that main started.
        BossMyShopsAct shops = AppFlow.next(main, BossMyShopsAct.class);
        ListView shopList = (ListView) shops.findViewById(R.id.lv_boss_my_shops);
        AppFlow.until(() -> AppFlow.rows(shopList) == 2);

        // The second row is clicked on the same menu view without closing the shop list first.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        BossEditInfoMyAct info = AppFlow.next(main, BossEditInfoMyAct.class);
        AppFlow.tap(info, R.id.tv_boss_add_shop);
        BossNewShopAddAct add = AppFlow.next(info, BossNewShopAddAct.class);
        assertEquals("老王面馆", ((TextView) add.findViewById(R.id.tv_shop_name)).getText().toString());

        AppFlow.tap(add, R.id.tv_add_location);
        ChoosePlaceActivity choose = AppFlow.next(add, ChoosePlaceActivity.class);
        AppFlow.tap(choose, R.id.ib_search);
        ((EditText) choose.findViewById(R.id.et_search)).setText("中山路");
        // One second of main-looper time lets work posted with a delay after the text change run
        // before the tips are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView tips = (ListView) choose.findViewById(R.id.lv_suggest_location);
        assertEquals(1, AppFlow.rows(tips));
        // The clicked row is built straight from the adapter, so the click does not depend on the
        // list having laid out its children.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The detail address comes from the chosen tip, so the address sent at the end can only
        // have come from the places file.
        assertEquals("中山路8号鼓楼", ((EditText) choose.findViewById(R.id.et_detail)).getText().toString());
        AppFlow.tap(choose, R.id.btn_geek_submit_address_info);
        // The address is submitted only after the confirm dialog; after that the chooser has set
        // its result and is finishing.
        AppFlow.tapInLatestDialog("确认");
        assertTrue(choose.isFinishing());
        // The chooser's own result intent is passed to the form. It carries the chosen place,
        // whose city and coordinates are checked in the final request.
        shadowOf(add).receiveResult(new Intent(add, ChoosePlaceActivity.class), Activity.RESULT_OK,
                shadowOf(choose).getResultIntent());
        // Both the branch name and the size are still empty, yet the toast names the branch, which
        // shows the branch name is checked first.
        AppFlow.tap(add, R.id.tv_next);
        assertEquals("请填写分店名称", AppFlow.toast());
        // Still null: the refusal happens before anything is sent.
        assertNull(AppFlow.request(api, "shop/add"));

        // The input screen is only checked to have opened; its answer is faked with the INPUT_DATA
        // extra that the form reads the typed name from.
        AppFlow.tap(add, R.id.ll_branch_shop_name);
        AppFlow.next(add, InputActivity.class);
        shadowOf(add).receiveResult(new Intent(add, InputActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("INPUT_DATA", "中山路店"));
        AppFlow.tap(add, R.id.tv_next);
        // With the branch name filled in, the same tap now stops at the size check and again sends
        // nothing.
        assertEquals("请选择店铺规模", AppFlow.toast());
        assertNull(AppFlow.request(api, "shop/add"));

        AppFlow.tap(add, R.id.ll_scale_select);
        ListView scales = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the dialog's list is clicked without a view; the form shows it as
        // "20-99人".
        scales.performItemClick(null, 1, 1);
        assertEquals("20-99人", ((TextView) add.findViewById(R.id.tv_shop_scale)).getText().toString());
        AppFlow.tap(add, R.id.tv_next);
        // The form finishes only after the shop/add answer comes back, so the test waits for that
        // before reading the body.
        AppFlow.until(add::isFinishing);
        String sent = AppFlow.request(api, "shop/add");
        // The body is the failure message so a mismatch shows what was sent. The city and the two
        // coordinate prefixes can only come from the place in the chooser's result.
        assertTrue(sent, sent.contains("中山路店") && sent.contains("中山路8号鼓楼") && sent.contains("老王面馆")
                && sent.contains("杭州市") && sent.contains("30.245") && sent.contains("120.168"));
    }

    /** The new shop's form: photos picked together are each uploaded, one after the other, and all shown. */
    @Test
    public void photosPickedTogetherAreAllUploaded() throws Exception {
        // The photos are written to the app's cache dir. Three bytes are enough because the rule
        // answers the upload whatever the file holds.
        File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        File kitchen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kitchen.jpg");
        Files.write(front.toPath(), new byte[]{1, 2, 3});
        Files.write(kitchen.toPath(), new byte[]{4, 5, 6});
        BossNewShopAddAct add = openNewShopForm();
        GridView grid = (GridView) add.findViewById(R.id.gv_photos);
        // An empty form shows exactly one tile, the add tile.
        assertEquals(1, grid.getAdapter().getCount());

        // Tapping the add tile starts a picker, and getNextStartedActivity takes that intent off
        // Robolectric's queue.
        AppFlow.tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.pic_item));
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertNotNull(picker);
        // A ClipData with two URIs stands for a multi-select result; the first item comes from
        // newRawUri with an empty label and the second is added to it.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(front));
        picked.addItem(new ClipData.Item(Uri.fromFile(kitchen)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
        // Two uploads and three tiles: two photos plus the add tile that stays after them, 1 + 2 =
        // 3.
        AppFlow.until(() -> AppFlow.count(api, "pic/upload") == 2 && grid.getAdapter().getCount() == 3);
    }

    /** The new shop's form: once a photo is in, the add tile after it still picks more. */
    @Test
    public void addTileStillPicksAfterAPhoto() throws Exception {
        File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        Files.write(front.toPath(), new byte[]{1, 2, 3});
        BossNewShopAddAct add = openNewShopForm();
        GridView grid = (GridView) add.findViewById(R.id.gv_photos);
        // The first laid-out child is the add tile while the grid holds no photo.
        AppFlow.tap(grid.getChildAt(0).findViewById(R.id.pic_item));
        // A single pick comes back as the result's data URI rather than as ClipData, the other
        // shape of picker result the form is fed here.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(front)));
        // Two tiles: the one photo plus the add tile.
        AppFlow.until(() -> grid.getAdapter().getCount() == 2);
        // Pending main-thread work is run before child 1 is read, so the grid has rebuilt its
        // children after the adapter grew.
        shadowOf(Looper.getMainLooper()).idle();

        // After one photo, child 1 is the add tile, which must still start a picker.
        AppFlow.tap(grid.getChildAt(1).findViewById(R.id.pic_item));
        assertNotNull(shadowOf(add).getNextStartedActivity());
    }

    /** The new shop's form of the boss 20, its photos' upload answered by the server and storage granted. */
    private BossNewShopAddAct openNewShopForm() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        // This one answer serves every upload, so each photo gets the same URLs back.
        api.answer(ApiConfig.URL_PIC_UPLOAD, "{\"code\":0,\"url\":\"http://127.0.0.1/p.jpg\","
                + "\"tinyUrl\":\"http://127.0.0.1/t.jpg\"}");
        // Storage permission is granted before the form opens, so no permission request stands
        // between the tap on the add tile and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        // The form is launched straight from main with the company name, skipping the profile
        // screens that the first test walks through.
        BossNewShopAddAct.launch(main, "老王面馆");
        return AppFlow.next(main, BossNewShopAddAct.class);
    }

    /** 主页, the shops' addresses, a shop: its map with the routes to it (car, bus, walk) and its address; back closes it. */
    @Test
    public void aShopsAddressOpensItsMap() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        // Two shops with coordinates; the test opens the second, so its address "解放路2号" is
        // expected on the map.
        api.answer(ApiConfig.URL_BOSS_DETAIL, "{\"code\":0,\"userBoss\":{\"userId\":20,\"companyName\":\"老王面馆\"},"
                + "\"userBossShops\":[{\"userBossShopId\":31,\"branchName\":\"人民路店\",\"extraAddress\":\"人民路1号\","
                + "\"lat\":30.25,\"lng\":120.16},{\"userBossShopId\":32,\"branchName\":\"解放路店\","
                + "\"extraAddress\":\"解放路2号\",\"lat\":30.26,\"lng\":120.17}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_boss_detail);
        BossHomePageAct home = AppFlow.next(main, BossHomePageAct.class);
        // The shop-count view is shown only once the detail answer is bound, so the test waits for
        // both the request and that view.
        AppFlow.until(() -> AppFlow.request(api, "boss/detail") != null && home.findViewById(R.id.tv_shop_address_size).isShown());

        AppFlow.tap(home, R.id.tv_shop_address_size);
        BossAllShopAddressAct all = AppFlow.next(home, BossAllShopAddressAct.class);
        ListView shops = (ListView) all.findViewById(R.id.lv_shops_address);
        AppFlow.until(() -> AppFlow.rows(shops) == 2);
        // Clicking position 1 chooses the second shop, 解放路店.
        shops.performItemClick(shops.getAdapter().getView(1, null, shops), 1, 1);
        BossMapShow map = AppFlow.next(all, BossMapShow.class);
        assertEquals("解放路2号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        // A visible car option shows that the route choices were drawn on the map screen.
        assertTrue(map.findViewById(R.id.radio_car).isShown());
        AppFlow.tap(map, R.id.title_back);
        // The title's back button finishes the map screen.
        assertTrue(map.isFinishing());
    }

    /** 主页, the shop's address: its map; "导航" hands the place to the map app that the phone has. */
    @Test
    public void navigationOpensTheInstalledMapApp() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        // This answer lists no shops; the address and coordinates sit on the boss record itself.
        api.answer(ApiConfig.URL_BOSS_DETAIL, "{\"code\":0,\"userBoss\":{\"userId\":20,\"companyName\":\"老王面馆\","
                + "\"address\":\"人民路1号\",\"lat\":30.25,\"lng\":120.16}}");
        // A map app package is registered with an activity that takes VIEW intents with a default
        // category and a geo scheme, so the navigation intent finds an app to handle it.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.autonavi.minimap";
        ComponentName mapActivity = new ComponentName(app.packageName, "com.autonavi.map.MapActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(app);
        packages.addActivityIfNotPresent(mapActivity);
        packages.addIntentFilterForActivity(mapActivity, geo);
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_boss_detail);
        BossHomePageAct home = AppFlow.next(main, BossHomePageAct.class);
        AppFlow.until(() -> AppFlow.request(api, "boss/detail") != null
                && "人民路1号".equals(((TextView) home.findViewById(R.id.addressText)).getText().toString()));

        AppFlow.tap(home, R.id.mClAddress);
        BossMapShow map = AppFlow.next(home, BossMapShow.class);
        AppFlow.tap(map, R.id.tv_info);
        Intent navigation = shadowOf(map).getNextStartedActivity();
        // The message carries the last toast, so a failure shows what the app said instead of
        // opening a map app.
        assertNotNull("no map app was opened: " + AppFlow.toast(), navigation);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The geo URI carries the latitude and longitude from the detail answer, 30.25 and 120.16,
        // with the address as its query.
        assertEquals("geo:30.25,120.16?q=人民路1号", navigation.getData().toString());
    }
}
