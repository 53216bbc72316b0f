/*
 * Covers a signed-in boss reaching candidates under Robolectric, with ApiServerRule answering each
 * call. The setup before each test saves a boss with one published job. findTab answers the batch
 * search with two candidates and an advert, then waits for three rows. The tests then open a
 * candidate's detail from the list (profile fields, collecting, the pack request), follow the
 * advert to the new candidates' list and on to a detail intent, and open the detail directly with
 * a failing answer to check that its message is shown.
 */
package com.mitera.directhires.mainscreens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.activity.GeekNewListAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A boss's way to candidates: the find tab's candidate → the candidate's detail (the profile, collecting, the packs
 * offered while the number is locked); the find tab's advert → the new candidates' list; a failed first load of the
 * detail shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateDetailTest {

    /**
     * FindTabDetailsTest adds share fields to this answer by replacing the "collected":false text,
     * so that text must stay. The detail sits under geekDetaiResponse.data, spelled as that key
     * is.
     */
    static final String GEEK = "{\"code\":0,\"geekDetaiResponse\":{\"code\":0,\"data\":{\"user\":{\"name\":\"李四\","
            + "\"genderDesc\":\"男\",\"age\":24,\"hometown\":\"河南\",\"userGeek\":{\"degreeDes\":\"高中\","
            + "\"workYearDes\":\"3年\",\"didJob\":[{\"name\":\"服务员\"}]}},\"wantJob\":\"厨师\","
            + "\"wantSalary\":\"5000元\",\"declaration\":\"肯吃苦\",\"collected\":false}}}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Runs before each test: the session and a saved boss both use uid 9, and the boss has one
     * empty published job, so the boss screens find a job list.
     */
    @Before
    public void signInABoss() {
        UserSession.setUid(9);
        UserSession.setRole(ROLE.BOSS);
        UserBean boss = new UserBean();
        boss.uid = 9;
        boss.userBoss = new BossInfoBean();
        boss.userBoss.pubJobList = new ArrayList<>();
        boss.userBoss.pubJobList.add(new Job());
        boss.save();
    }

    /** Opens the candidate's detail the way the interview list does, with the candidate's id. */
    private static GeekDetailNewAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekDetailNewAct.class);
        // The candidate id 12 matches the one the tests answer for; lid is passed as a plain tag
        // string.
        intent.putExtra(GeekDetailNewAct.DATA_GEEK_ID, 12L);
        intent.putExtra("lid", "F1-geek-list");
        return Robolectric.buildActivity(GeekDetailNewAct.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // Casts to TextView, so the id must name a TextView or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the boss's find tab, with the candidate and an advert of the new candidates' list from the server. */
    private MainActivity findTab() throws Exception {
        // Two candidates plus an advert at position 1 give three rows, with the advert right after
        // the first candidate.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":["
                + "{\"userId\":12,\"name\":\"李四\",\"age\":24},{\"userId\":13,\"name\":\"张三\"}],"
                + "\"bossAdv\":[{\"position\":1,\"url\":\"shopzp://app/open?type=newgeek\"}]}},\"common.ad\":{\"code\":0}}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 9);
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        // Rows appear only after the batch answer is handled, so the helper waits for all three.
        AppFlow.until(() -> AppFlow.rows(list) == 3);
        return main;
    }

    /** The view of the list's row (row 0 is the first after the headers), as the list's adapter makes it. */
    private static View row(ListView list, int row) {
        // Asks the adapter for a new view of the row instead of looking for one on screen, so a
        // row's children can be tapped even if the list has not laid it out.
        return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
    }

    @Test
    public void bossTapsACandidateOfTheFindTabCollectsAndIsOfferedPacksForTheNumber() throws Exception {
        api.answer("/api/geek/detail", GEEK);
        api.answer("/api/pack/list", "{\"code\":0,\"hashPack\":false,\"topTitle\":\"解锁电话\",\"result\":[{\"id\":77}]}");
        MainActivity main = findTab();
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        // Enabled just before the item click, as in every item click in these tests.
        AppFlow.enableTaps();
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        GeekDetailNewAct activity = AppFlow.next(main, GeekDetailNewAct.class);
        AppFlow.until(() -> "李四".equals(text(activity, R.id.tv_name)));
        assertEquals("厨师", text(activity, R.id.tv_job_want));
        assertEquals("5000元", text(activity, R.id.tv_want_salary));
        assertEquals("3年", text(activity, R.id.tv_exp));
        // The detail request carries the candidate id as the string "12".
        assertTrue(AppFlow.request(api, "/api/geek/detail").contains("\"geekId\":\"12\""));

        // Collecting shows the toast, and the button text changes to 已收藏 once the request is
        // answered.
        AppFlow.tap(activity, R.id.tv_geek_collect);
        AppFlow.until(() -> "收藏成功".equals(AppFlow.toast()));
        assertEquals("已收藏", text(activity, R.id.tv_geek_collect));

        // With hashPack false in the answer, this tap sends the pack list request, which is the
        // only effect awaited.
        AppFlow.tap(activity, R.id.tv_speed);
        AppFlow.until(() -> AppFlow.request(api, "/api/pack/list") != null);
    }

    /** The find tab's advert opens the new candidates' list, whose candidate opens the detail. */
    @Test
    public void theAdvertOfTheFindTabOpensTheNewCandidatesList() throws Exception {
        api.answer(ApiConfig.GEEK_NEW_LIST, "{\"code\":0,\"result\":[{\"userId\":14,\"name\":\"王五\"}]}");
        MainActivity main = findTab();
        ListView list = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        // Row 1 is the advert; its image carries the newgeek link to the new candidates' list.
        AppFlow.tap(row(list, 1).findViewById(R.id.iv_adv));
        GeekNewListAct newList = AppFlow.next(main, GeekNewListAct.class);
        ListView geeks = ((SwipeRefreshListView) newList.findViewById(R.id.lv_seek)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(geeks) == 1);
        // The first load of the new list asks for page "1".
        assertTrue(AppFlow.request(api, "/api/geek/new/list").contains("\"page\":\"1\""));

        AppFlow.enableTaps();
        geeks.performItemClick(row(geeks, 0), geeks.getHeaderViewsCount(), 0);
        // The detail is not built here: the test only checks that the intent names
        // GeekDetailNewAct and carries the tapped candidate's id, 14.
        Intent detail = shadowOf(newList).getNextStartedActivity();
        assertEquals(GeekDetailNewAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(14L, detail.getLongExtra(GeekDetailNewAct.DATA_GEEK_ID, 0));
    }

    @Test
    public void aFailedFirstLoadSaysWhy() throws Exception {
        // A non-zero code with a message makes the first load fail.
        api.answer("/api/geek/detail", "{\"code\":5,\"message\":\"求职者已隐藏简历\"}");
        GeekDetailNewAct activity = open();
        AppFlow.until(() -> "求职者已隐藏简历".equals(AppFlow.toast()));
        // The failed load shows its message and leaves the screen open.
        assertTrue(!activity.isFinishing());
    }
}
