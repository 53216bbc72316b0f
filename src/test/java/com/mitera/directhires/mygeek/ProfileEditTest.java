/*
 * Checks two editors reached from the job seeker's profile. The test edits a work experience and
 * checks that saving is refused until the content is filled in; the save then sends the entry and
 * a second request carries the position. It then picks a wanted job by search and checks that it
 * goes out in the profile update. Results from the input, job and wanted-job screens are handed
 * back by hand with receiveResult, so each step must follow the one before. titleBar finds the
 * save control by its place in the layout.
 */
package com.mitera.directhires.mygeek;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import com.mitera.directhires.module.my.activity.GeekIWantNewAct;
import com.mitera.directhires.module.my.activity.GeekJobEditAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job seeker's profile, reached as {@link ProfileTest#openProfile} reaches it: my tab, "编辑资料". */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Scripted server; a new instance per test method, since JUnit makes a new test object for
     * each.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Job 1: a work experience without its content is refused, then completed, saved and synced to the jobs done;
     * then a wanted job found by search is handed back and sent with the profile.
     */
    @Test
    public void workExperienceAndWantedJobsAreCheckedAndSent() throws Exception {
        // The single work experience has an empty workContent, which is what gets the first save
        // refused.
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":13,\"name\":\"李四\",\"weixin\":\"\"},"
                + "\"userGeek\":{\"workExperienceList\":[{\"workId\":5,\"company\":\"海底捞\",\"position\":\"服务员\","
                + "\"startDate\":2015,\"endDate\":2018,\"workContent\":\"\"}]}}");
        // The position search answers one match, code 202, which the search step below relies on.
        api.answer(ApiConfig.URL_POSITION_SEARCH, "{\"code\":0,\"configs\":[{\"code\":\"202\",\"name\":\"厨师\"}]}");
        GeekEditInfoMyAct profile = ProfileTest.openProfile(13L, "李四");
        ListView works = (ListView) profile.findViewById(R.id.listview_work_exp);
        AppFlow.until(() -> AppFlow.rows(works) == 1);
        // A click at position 0 of the list opens the editor for its only entry.
        works.performItemClick(works, 0, 0);
        GeekJobEditAct job = AppFlow.next(profile, GeekJobEditAct.class);

        // The save control is the title bar's right text, found by layout position in titleBar.
        TextView save = titleBar(job).getRightTextView();
        AppFlow.tap(save);
        assertEquals("请填写工作内容", AppFlow.toast());
        // After the refusal, no work/exp/save request may be recorded.
        assertNull(AppFlow.request(api, "work/exp/save"));

        AppFlow.tap(job, R.id.ll_input_content);
        InputActivity input = AppFlow.next(job, InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("点餐和上菜");
        AppFlow.tap(AppFlow.find(input.getWindow().getDecorView(), "保存"));
        // The input screen's result is passed back by hand, since Robolectric does not do it
        // between activities.
        shadowOf(job).receiveResult(new Intent(job, InputActivity.class), Activity.RESULT_OK,
                shadowOf(input).getResultIntent());
        AppFlow.tap(save);
        AppFlow.until(job::isFinishing);
        String sent = AppFlow.request(api, "work/exp/save");
        // The save carries the new content, the company and the workId, so it targets the existing
        // entry.
        assertTrue(sent, sent.contains("点餐和上菜") && sent.contains("海底捞") && sent.contains("workId"));
        // A second request, to did/work, must carry the position.
        String synced = AppFlow.request(api, "did/work");
        assertTrue(synced, synced.contains("服务员"));
        // The profile gets RESULT_OK with no data, as after the editor finishes.
        shadowOf(profile).receiveResult(new Intent(profile, GeekJobEditAct.class), Activity.RESULT_OK, null);

        AppFlow.tap(profile, R.id.tv_want);
        GeekIWantNewAct want = AppFlow.next(profile, GeekIWantNewAct.class);
        ListView categories = (ListView) want.findViewById(R.id.menu_listview);
        // The category menu has one row per level from CommonConfigManager.
        assertEquals(CommonConfigManager.getInstance().getLevelList().size(), categories.getAdapter().getCount());
        AppFlow.tap(want, R.id.ic_share);
        // Confirming with no job picked is refused with a toast.
        assertEquals("请选择职位类型", AppFlow.toast());

        ((EditText) want.findViewById(R.id.et_search_key)).setText("厨");
        ListView found = (ListView) want.findViewById(R.id.lv_search_result);
        // Typing the search key triggers the search; the scripted reply gives exactly one row.
        AppFlow.until(() -> AppFlow.rows(found) == 1);
        found.performItemClick(found, 0, 0);
        AppFlow.tap(want, R.id.ic_share);
        assertTrue(want.isFinishing());
        shadowOf(profile).receiveResult(new Intent(profile, GeekIWantNewAct.class), Activity.RESULT_OK,
                shadowOf(want).getResultIntent());
        AppFlow.until(() -> AppFlow.request(api, "geek/info/update") != null);
        String wanted = AppFlow.request(api, "geek/info/update");
        // The update sends both the picked code 202 and its name.
        assertTrue(wanted, wanted.contains("202") && wanted.contains("厨师"));
    }

    /** The title bar at the top of the screen's layout, whose right text saves. */
    private static GCommonTitleBar titleBar(Activity activity) {
        // Relies on the layout: the first child of the first child of the content view must be a
        // GCommonTitleBar, or the cast throws ClassCastException.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (GCommonTitleBar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
