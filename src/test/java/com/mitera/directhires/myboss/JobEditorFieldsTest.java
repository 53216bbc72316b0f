/*
 * These Robolectric tests cover the job editor's side screens and what the editor finally sends to
 * job/add. Each test registers canned answers on the ApiServerRule, then opens the editor through
 * the job list or starts it straight from MainActivity. For each field the test taps it, takes the
 * side screen or dialog that opens, makes a pick and returns the result with
 * BossProfileAndJobsTest.handBack. It then checks the editor's field text. At the end it saves or
 * publishes, waits for the editor to finish and checks the sent body for each picked value.
 */
package com.mitera.directhires.myboss;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.BossAllShopAddressAct;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.activity.KeywordsAct;
import com.mitera.directhires.module.my.activity.PartJobWorkTimeSelectAct;
import com.mitera.directhires.module.my.activity.PositionSelecteNewAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-time job editor's side screens, reached as the boss does: my tab, "职位管理", a job's "编辑"; each
 * side screen is opened from the Intent the editor started and hands its pick back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class JobEditorFieldsTest {

    /**
     * Each test object gets its own rule, so answers registered in one test are made on a separate
     * instance from the next.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * The position from the picker (the configured job levels, led by the server's hot positions), whose matching
     * part-time position the server names, so a synced part-time post (with its own salary unit) is offered; a
     * salary range whose reversed form is refused; an age range typed in; the degree from the configured
     * degrees and the welfare tags; the saved job carries them all.
     */
    @Test
    public void pickedPositionSalaryAndAgeAreSavedWithTheJob() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":77,\"status\":0}");
        // The match answer gives the picked position a part-time counterpart, and the sync option
        // below is waited for only after this answer can arrive.
        api.answer(ApiConfig.api("job/code/match"), "{\"code\":0,\"jobCodeMatch\":{\"parttimeJobCode\":101,"
                + "\"parttimeJobName\":\"传单派发\"}}");
        // The batch answer's hot list holds a single position with code 203, which the saved job
        // is later expected to carry as "code":"203".
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"config.job.hot\":{\"code\":0,\"data\":{\"hot\":[{"
                + "\"subCommonConfigList\":[{\"code\":203,\"name\":\"收银员\"}]}]}},\"user.position.history\":{\"code\":0}}");
        BossPubPostsAct posts = BossProfileAndJobsTest.openPublishedJobs(api, 0);
        ListView jobs = ((SwipeRefreshListView) posts.findViewById(R.id.lv_pub_posts)).getRefreshableView();
        // The edit button sits in the first job row of the published list.
        AppFlow.tap(BossProfileAndJobsTest.row(jobs).findViewById(R.id.tv_edit));
        BossEditOrAddJobAct edit = AppFlow.next(posts, BossEditOrAddJobAct.class);

        AppFlow.tap(edit, R.id.tv_position_hy);
        PositionSelecteNewAct position = AppFlow.next(edit, PositionSelecteNewAct.class);
        ListView categories = (ListView) position.findViewById(R.id.lv_category);
        AppFlow.until(() -> categories.getAdapter() != null);
        // Four category rows are expected from the configured levels together with the server's
        // hot positions.
        assertEquals(4, AppFlow.rows(categories));
        ListView content = (ListView) position.findViewById(R.id.lv_content);
        // The first content row is built from the adapter, and the cashier entry is found by its
        // text within that row.
        AppFlow.tap(AppFlow.find(content.getAdapter().getView(0, null, content), "收银员"));
        AppFlow.until(position::isFinishing);
        // The picker has already finished, so its result is handed back to the editor before the
        // field is read.
        BossProfileAndJobsTest.handBack(edit, position);
        assertEquals("收银员", ((TextView) edit.findViewById(R.id.tv_position_hy)).getText().toString());
        View sync = edit.findViewById(R.id.cl_sync_part_checkbox);
        // The sync checkbox appears only after the match answer arrives, so the test polls for it.
        AppFlow.until(() -> sync.getVisibility() == View.VISIBLE);
        AppFlow.tap(edit, R.id.sb_hide_part_job_sync);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the thumb slides, then the switch turns
        assertEquals(View.VISIBLE, edit.findViewById(R.id.cl_salary_part).getVisibility());
        // The synced part-time post has its own salary unit, picked from a dialog apart from the
        // full-time salary.
        AppFlow.tap(edit, R.id.tv_salary_part_type_sync);
        AppFlow.tapInLatestDialog("元/小时");
        assertEquals("元/小时", ((TextView) edit.findViewById(R.id.tv_salary_part_type_sync)).getText().toString());

        AppFlow.tap(edit, R.id.tv_full_salary);
        // The salary dialog's views are read from its decor view, because they belong to the
        // dialog window and not to the editor.
        View salary = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) salary.findViewById(R.id.et_salary_low)).setText("5000");
        ((EditText) salary.findViewById(R.id.et_salary_high)).setText("4000");
        AppFlow.tap(salary.findViewById(R.id.tv_confirm));
        // A low of 5000 against a high of 4000 is refused inside the dialog, which stays open to
        // show the error.
        assertEquals("最高薪资不能小于最低薪资", ((TextView) salary.findViewById(R.id.tv_error_tip)).getText().toString());
        ((EditText) salary.findViewById(R.id.et_salary_high)).setText("7000");
        AppFlow.tap(salary.findViewById(R.id.tv_confirm));
        // With 5000 and 7000 the dialog closes and the editor shows the range in the monthly unit.
        assertEquals("5000-7000元/月", ((TextView) edit.findViewById(R.id.tv_full_salary)).getText().toString());

        AppFlow.tap(edit, R.id.cl_degree);
        AppFlow.tapInLatestDialog("本科");
        assertEquals("本科", ((TextView) edit.findViewById(R.id.tv_degree)).getText().toString());
        AppFlow.tap(edit, R.id.cl_welfare);
        KeywordsAct welfare = AppFlow.next(edit, KeywordsAct.class);
        View tags = welfare.findViewById(R.id.keyword_select_view);
        AppFlow.tap(AppFlow.find(tags, "包吃"));
        AppFlow.tap(AppFlow.find(tags, "包住"));
        // The welfare screen is confirmed through its title bar's right text; the bar is reached
        // as the first child of the tag view's parent.
        AppFlow.tap(((GCommonTitleBar) ((ViewGroup) tags.getParent()).getChildAt(0)).getRightTextView());
        BossProfileAndJobsTest.handBack(edit, welfare);
        // The two tags are joined with "、" in the order they were tapped.
        assertEquals("包吃、包住", ((TextView) edit.findViewById(R.id.tv_welfare)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_age_low)).setText("20");
        ((EditText) edit.findViewById(R.id.edt_age_high)).setText("35");
        AppFlow.tap(edit, R.id.tv_edit_job_save);
        AppFlow.until(edit::isFinishing);
        String sent = AppFlow.request(api, "job/add");
        // The degree goes out as code "5" for the picked "本科", and lureName is a JSON array sent
        // as an escaped string.
        assertTrue(sent, sent.contains("\"code\":\"203\"") && sent.contains("\"lowSalary\":\"5000\"")
                && sent.contains("\"highSalary\":\"7000\"") && sent.contains("\"lowAge\":\"20\"")
                && sent.contains("\"highAge\":\"35\"") && sent.contains("\"degree\":\"5\"")
                && sent.contains("\"lureName\":\"[\\\"包吃\\\",\\\"包住\\\"]\""));
    }

    /**
     * The position picker shows the user's history as "推荐职位" when the server's batch answer has no hot
     * positions, and a search answer that is not JSON leaves the picker open.
     */
    @Test
    public void positionPickerShowsTheHistoryWithoutHotPositionsAndSurvivesANonJsonSearch() throws Exception {
        // This batch answer has no hot list, only one history entry, which is what the picker must
        // fall back to showing.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"user.position.history\":{\"code\":0,\"data\":{"
                + "\"userPositionList\":[{\"code\":\"205\",\"name\":\"厨师\"}]}}}");
        // The search answer is HTML, not JSON.
        api.answer(ApiConfig.URL_POSITION_SEARCH, "<html>维护中</html>");
        // The picker is built on its own, outside the boss flow, since here it needs only the
        // batch and search answers.
        PositionSelecteNewAct position = AppFlow.answered(Robolectric.buildActivity(PositionSelecteNewAct.class).setup().get());
        ListView content = (ListView) position.findViewById(R.id.lv_content);
        AppFlow.until(() -> content.getAdapter() != null);
        // The history entry appears in the first content row.
        assertTrue(AppFlow.find(content.getAdapter().getView(0, null, content), "厨师") != null);

        ((EditText) position.findViewById(R.id.et_search_key)).setText("厨");
        // Typing a key is enough to send a search request, so the test waits for that request
        // before checking the screen.
        AppFlow.until(() -> AppFlow.request(api, "position/search") != null);
        AppFlow.answered(position);
        // The picker is still open after the non-JSON answer.
        assertFalse(position.isFinishing());
    }

    /**
     * A new part-time job, in the editor that the kind choice opens: its description from the server's part-time
     * entries ("换一换" steps on, "清空" empties it), the pay type, the work time from its screen (an end date
     * picked), and the work place from the boss's shop list; the published job carries them.
     */
    @Test
    public void partTimeJobTakesItsDescriptionPayTypeWorkTimeAndShop() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        api.answer(ApiConfig.URL_JOB_ADD, "{\"code\":0,\"jobId\":79,\"status\":0}");
        api.answer(ApiConfig.api("part/job/list"), "{\"code\":0,\"result\":[{\"code\":101,\"name\":\"传单派发\","
                + "\"jobDesc\":\"商场门口发传单\"},{\"code\":102,\"name\":\"促销\",\"jobDesc\":\"超市促销\"}]}");
        api.answer(ApiConfig.api("boss/allShop"), "{\"code\":0,\"userBoss\":{\"userId\":20},\"userBossShops\":["
                + "{\"userBossShopId\":31,\"extraAddress\":\"人民路1号\"},{\"userBossShopId\":32,\"extraAddress\":\"解放路8号\"}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        // The editor is started straight from main with a part-time kind, without going through
        // the job list.
        BossEditOrAddJobAct.start(main, 2, "BPrePubFragment", null, false, "", -1, "", false);
        BossEditOrAddJobAct edit = AppFlow.next(main, BossEditOrAddJobAct.class);
        EditText desc = (EditText) edit.findViewById(R.id.et_job_desc);
        // The description starts from the first part-time entry, which arrives with the answer, so
        // the test polls for it.
        AppFlow.until(() -> "商场门口发传单".contentEquals(desc.getText()));
        AppFlow.tap(edit, R.id.tv_change_part);
        // "换一换" steps to the second entry.
        assertEquals("超市促销", desc.getText().toString());
        AppFlow.tap(edit, R.id.tv_clear_part);
        assertEquals("", desc.getText().toString());
        // After the clear, stepping on again brings back the first entry, as the sent body shows:
        // stepping past the last of the two entries wraps to the start.
        AppFlow.tap(edit, R.id.tv_change_part);

        AppFlow.tap(edit, R.id.cl_paytype_part);
        AppFlow.tapInLatestDialog("周结");
        // The weekly pay type "周结" goes out as payType "2".
        assertEquals("周结", ((TextView) edit.findViewById(R.id.tv_paytype_part)).getText().toString());
        AppFlow.tap(edit, R.id.cl_part_work_time);
        PartJobWorkTimeSelectAct time = AppFlow.next(edit, PartJobWorkTimeSelectAct.class);
        // Only the end date is picked, by accepting the date dialog's value.
        AppFlow.tap(time, R.id.date_end);
        AppFlow.tapInLatestDialog("确定");
        AppFlow.tap(AppFlow.find(time.getWindow().getDecorView(), "保存"));
        BossProfileAndJobsTest.handBack(edit, time);
        // Only the time part, 9:00-18:00, is checked, because the dates come from the picker's
        // defaults and this test does not fix them.
        assertTrue(((TextView) edit.findViewById(R.id.tv_part_work_time)).getText().toString().endsWith(" 9:00-18:00"));

        TextView shop = (TextView) edit.findViewById(R.id.tv_branch_shop_address_name);
        // The work place defaults to the first shop in the boss/allShop answer.
        AppFlow.until(() -> "人民路1号".contentEquals(shop.getText()));
        AppFlow.tap(edit, R.id.cl_branch_shop_address);
        BossAllShopAddressAct shops = AppFlow.next(edit, BossAllShopAddressAct.class);
        ListView list = (ListView) shops.findViewById(R.id.lv_shops_address);
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        // Choosing the second shop changes the editor's field at once, with no result handed back
        // to the editor.
        list.performItemClick(list, 1, 1);
        assertEquals("解放路8号", shop.getText().toString());

        ((EditText) edit.findViewById(R.id.edt_position)).setText("发传单");
        // Publishing needs a position name, so one is typed before the publish tap.
        AppFlow.tap(edit, R.id.tv_pub_job);
        AppFlow.until(edit::isFinishing);
        String sent = AppFlow.request(api, "job/add");
        // The body holds the first description, times 900 and 1800 in four-digit form, part-time
        // status "1" and shop 32, the second shop picked.
        assertTrue(sent, sent.contains("商场门口发传单") && sent.contains("\"payType\":\"2\"")
                && sent.contains("\"startTime4\":\"900\"") && sent.contains("\"endTime4\":\"1800\"")
                && sent.contains("\"partimeStatus\":\"1\"") && sent.contains("\"userBossShopId\":\"32\""));
    }
}
