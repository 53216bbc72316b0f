/*
 * Walks a boss's registration through real activities. AppFlow starts the next screen from each
 * recorded intent, taps views and reads toasts, while ApiServerRule supplies answers and records
 * request bodies. Each test seeds a signed-in session and a saved draft under a per-user
 * preference key, so the screens start with earlier answers filled in, and those draft fields then
 * appear in the bodies sent on completion. The shop tests point the amap.places system property at
 * a test resource read by the place search; the After method clears it so it does not carry into
 * other tests.
 */
package com.mitera.directhires.signin;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.GuideAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.module.regist.boss.BossRegistSelectShoAddressActNew;
import com.mitera.directhires.module.regist.boss.BossRegistShopInfoAct;
import com.mitera.directhires.module.regist.boss.BossSelectShopTypeNewAct;
import com.mitera.directhires.module.regist.boss.ShopAddressPickAct;
import com.mitera.directhires.module.regist.boss.BossResitInfoEntity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.picker.widget.WheelListView;
import com.monch.lbase.util.SP;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A boss's registration, as a signed-in user without a role gets there: the first start's guide, whose "surf now"
 * opens the role choice, the boss role opens the registration, whose base info (gender, year of birth, home
 * town) is picked in its picker and whose answers (the others kept from earlier steps) are sent once the
 * position is picked; the app opens anew.
 */
@RunWith(RobolectricTestRunner.class)
public class BossRegistTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @After
    public void noPlaces() {
        System.clearProperty("amap.places");
    }

    @Test
    public void bossRegistersFromTheRoleChoice() throws Exception {
        UserSession.setUid(9L);
        UserSession.setToken("tok");
        UserBean user = new UserBean();
        user.uid = 9L;
        user.bossFirstCompleteType = 1;
        user.save();
        BossResitInfoEntity draft = new BossResitInfoEntity();
        draft.headerTiny = "http://localhost:18080/h.jpg";
        draft.name = "王老板";
        draft.companyName = "老王面馆";
        draft.companyScale = 2;
        draft.companyKind = 3;
        draft.address = "人民路1号";
        // The key ends in the uid 9, so this draft belongs to the user set above; it supplies the
        // name and shop fields that these screens never ask for.
        SP.get().putString("regist_boss_info_9", GsonHolder.getGson().toJson(draft));
        // The completion answer is set before any tap, because the final tap sends that request.
        api.answer("/api/after/complete/settings", "{\"code\":0,\"afterComplete\":1}");

        // Starting MainActivity for this role-less user leads to the guide screen as the next
        // started activity.
        GuideAct guide = AppFlow.next(Robolectric.buildActivity(MainActivity.class).setup().get(), GuideAct.class);
        AppFlow.tap(guide, R.id.surf_now);
        IdentityChangeAct identity = AppFlow.next(guide, IdentityChangeAct.class);
        AppFlow.tap(identity, R.id.iv_boss);
        BossRegistInfoAct regist = AppFlow.next(identity, BossRegistInfoAct.class);

        AppFlow.tap(regist, R.id.layout_complete);
        // Completing before the base info is picked is refused with a toast.
        assertEquals("请完善基本信息", AppFlow.toast());
        AppFlow.tap(regist, R.id.person_detail);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the year wheel is turned for the birthday and gender is left alone, so the shown 男
        // and 01-01 are the picker's defaults.
        turnTo(picker, "1990");
        turnTo(picker, "山东");
        turnTo(picker, "青岛");
        AppFlow.tapInLatestDialog("确定");
        assertEquals("男/1990-01-01/山东 · 青岛", ((TextView) regist.findViewById(R.id.tv_base_info)).getText().toString());
        AppFlow.tap(regist, R.id.layout_complete);
        assertEquals("请选择您在店铺的职位", AppFlow.toast());
        // A null here shows that the refused completions sent nothing.
        assertNull(AppFlow.request(api, "/api/after/complete/settings"));
        AppFlow.tap(regist, R.id.layout_position);
        AppFlow.tapInLatestDialog("店长");
        AppFlow.tap(regist, R.id.layout_complete);

        // Completion is asynchronous, so the test waits for the registration to finish before
        // following its next intent.
        AppFlow.until(regist::isFinishing);
        MainActivity main = AppFlow.next(regist, MainActivity.class);
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertEquals(main.getString(R.string.main_tab_find_geek),
                ((TextView) main.findViewById(R.id.main_tab_find)).getText().toString());
        String person = AppFlow.request(api, "/api/user/update");
        // The person update carries the draft's name together with the picked base info: 男 goes
        // out as gender code 2, the birthday as 19900101, and the home town with its id.
        assertTrue(person, person.contains("\"name\":\"王老板\"") && person.contains("\"gender\":\"2\"")
                && person.contains("\"genderDesc\":\"男\"") && person.contains("\"birthday\":\"19900101\"")
                && person.contains("\"hometown\":\"山东 · 青岛\"") && person.contains("\"hometownId\":\"602\""));
        String shop = AppFlow.request(api, "/api/after/complete/settings");
        // The shop request combines the draft's shop name with the picked job title.
        assertTrue(shop, shop.contains("\"companyName\":\"老王面馆\"") && shop.contains("\"jobTitle\":\"店长\""));
    }

    /** Turns the picker's wheel that offers the row to that row. */
    private static void turnTo(View view, String row) {
        if (view instanceof WheelListView && ((WheelListView) view).getItems().contains(row)) {
            ((WheelListView) view).setSelectedIndex(((WheelListView) view).getItems().indexOf(row));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                turnTo(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    /**
     * The shop steps of the registration (reached as above): the shop row opens the shop's name and
     * scale (an empty name is refused), then its type, then its address, picked on the map screen; with
     * the location refused there, its link opens the app's settings and its tip the place search, which
     * finds the place in the places file that the test gives the AMap stand-in; the map screen lists the
     * places around it and returns the nearest, itself. Next returns to the registration, whose complete
     * sends the shop's answers with the place's name, address and coordinates.
     */
    @Test
    public void bossFillsInTheShop() throws Exception {
        System.setProperty("amap.places", Paths.get(getClass().getResource("/amap/places.json").toURI()).toString());
        UserSession.setUid(10L);
        UserSession.setToken("tok");
        UserBean user = new UserBean();
        user.uid = 10L;
        user.save();
        BossResitInfoEntity draft = new BossResitInfoEntity();
        draft.headerTiny = "http://localhost:18080/h.jpg";
        draft.name = "李老板";
        // This draft already holds gender, birthday, home town and title, so only the shop fields
        // remain to fill in.
        draft.gender = 1;
        draft.genderDesc = "女";
        draft.birthday = 19880808;
        draft.hometown = "山东 · 济南";
        draft.jobTitle = "老板";
        SP.get().putString("regist_boss_info_10", GsonHolder.getGson().toJson(draft));
        api.answer("/api/after/complete/settings", "{\"code\":0,\"afterComplete\":1}");
        // The controller is kept so the registration can be paused while the shop screens run and
        // resumed before its shop name is read.
        ActivityController<BossRegistInfoAct> registScreen = Robolectric.buildActivity(BossRegistInfoAct.class).setup();
        BossRegistInfoAct regist = registScreen.get();

        AppFlow.tap(regist, R.id.layout_shop);
        registScreen.pause();
        BossRegistShopInfoAct shop = AppFlow.next(regist, BossRegistShopInfoAct.class);
        // An empty shop name is refused with a toast.
        AppFlow.tap(shop, R.id.tv_next);
        assertEquals("请填写店铺名称", AppFlow.toast());
        ((EditText) shop.findViewById(R.id.et_shop_name)).setText("李记小馆");
        AppFlow.tap(shop, R.id.rl_shop_scale);
        // The picked 20-99人 is later sent as companyScale 2.
        AppFlow.tapInLatestDialog("20-99人");
        AppFlow.tap(shop, R.id.tv_next);

        BossSelectShopTypeNewAct type = AppFlow.next(shop, BossSelectShopTypeNewAct.class);
        // The parent of the 酒店 label is tapped, so the click lands on the row around the text.
        AppFlow.tap((View) AppFlow.find(type.getWindow().getDecorView(), "酒店").getParent());
        BossRegistSelectShoAddressActNew address = AppFlow.next(type, BossRegistSelectShoAddressActNew.class);
        AppFlow.tap(address, R.id.ll_shop_address);
        ShopAddressPickAct pick = AppFlow.next(address, ShopAddressPickAct.class);
        // Delivers a denied fine-location result straight to the screen, which then shows its
        // permission link.
        pick.onRequestPermissionsResult(502, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_go_set_permission).getVisibility());
        AppFlow.tap(pick, R.id.tv_go_set_permission);
        // The link opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(pick).getNextStartedActivity().getAction());
        AppFlow.tap(pick, R.id.tv_tip2);
        ((EditText) pick.findViewById(R.id.et_search_word)).setText("解放路");
        // One second of looper time covers the search's delay, after which the suggestion list
        // fills.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView tips = (ListView) pick.findViewById(R.id.lv_search_suggests);
        // Exactly one place in the resource matches 解放路.
        assertEquals(1, AppFlow.rows(tips));
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a suggestion hides the suggestion panel.
        assertEquals(View.GONE, pick.findViewById(R.id.layout_poi_suggest).getVisibility());
        // The title bar's right text confirms the place, sets the screen's result and finishes it.
        AppFlow.tap(((GCommonTitleBar) pick.findViewById(R.id.title)).getRightTextView());
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between activities by itself, so the pick screen's
        // result intent is handed to the address screen here.
        shadowOf(address).receiveResult(new Intent(address, ShopAddressPickAct.class), Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        AppFlow.tap(address, R.id.tv_next);

        // Next starts BossRegistInfoAct and finishes the address screen; the paused instance
        // resumed below is the one whose views are read.
        Intent back = shadowOf(address).getNextStartedActivity();
        assertEquals(BossRegistInfoAct.class.getName(), back.getComponent().getClassName());
        assertTrue(address.isFinishing());
        registScreen.resume();
        assertEquals("李记小馆", ((TextView) regist.findViewById(R.id.tv_shop)).getText().toString());
        AppFlow.tap(regist, R.id.layout_complete);
        AppFlow.until(regist::isFinishing);
        String sent = AppFlow.request(api, "/api/after/complete/settings");
        // Scale 2 and kind 3 are the codes of the picked 20-99人 and 酒店, while the address, city
        // and coordinates come from the picked place.
        assertTrue(sent, sent.contains("\"companyName\":\"李记小馆\"") && sent.contains("\"companyScale\":\"2\"")
                && sent.contains("\"companyKind\":\"3\"") && sent.contains("\"address\":\"解放路8号解放阁\"")
                && sent.contains("\"extraCity\":\"济南市\"") && sent.contains("36.668") && sent.contains("117.034"));
    }

    /** The shop address's place search: a word cleared from the box within the search's delay brings up no tips. */
    @Test
    public void clearedPlaceSearchShowsNoTips() throws Exception {
        System.setProperty("amap.places", Paths.get(getClass().getResource("/amap/places.json").toURI()).toString());
        ShopAddressPickAct pick = AppFlow.answered(Robolectric.buildActivity(ShopAddressPickAct.class).setup().get());
        AppFlow.tap(pick, R.id.tv_tip2);
        ((EditText) pick.findViewById(R.id.et_search_word)).setText("解放路");
        ((EditText) pick.findViewById(R.id.et_search_word)).setText("");
        // One second covers the search's delay; because the box was emptied before it ran out, no
        // tips appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pick.findViewById(R.id.lv_search_suggests).getVisibility());
    }
}
