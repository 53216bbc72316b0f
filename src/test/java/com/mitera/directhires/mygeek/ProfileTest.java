/*
 * Checks the job seeker's profile screens under Robolectric against a scripted server. Some tests
 * go through the real launcher with openProfile, which stores a user, starts the launcher, waits
 * for the server's name in the my tab and opens the profile. The other tests set UserSession and
 * the stored UserBean directly, then build one screen from a hand-made intent and check its
 * toasts, its result intent and the request for a path. openProfile is static so that
 * GenderPickTest and ProfileEditTest can open the profile the same way. Toasts posted to the main
 * looper are read only after the looper has been idled.
 */
package com.mitera.directhires.mygeek;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.PhotoChooseDialog;
import com.mitera.directhires.module.my.activity.GeekEduEditAct;
import com.mitera.directhires.module.my.activity.GeekPartJobIntentionTimeAct;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.activity.HotCitySelectAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.activity.PartTimeJobResumeCreateActivity;
import com.mitera.directhires.module.my.activity.SalaryRangeAct;
import com.mitera.directhires.module.my.activity.JobIntentSelectActivity;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.PartTimeIntent;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.my.entity.HotCity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker's profile: an education edited from the profile that the "my" tab opens, then the pieces the
 * profile's fields go through (the text input, the hot cities, the part-time hours, salary and resume).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Scripted server; a new instance per test method, since JUnit makes a new test object for
     * each.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Job 1: my tab, "编辑资料", an education of the profile: a degree above high school needs a major, which the
     * input screen gives; then the entry is sent to the server.
     */
    @Test
    public void educationFromTheProfileNeedsAMajorThenIsSaved() throws Exception {
        // The one education has degree 203 and an empty major, so the first save must be refused
        // for want of a major.
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":12,\"name\":\"张三\",\"weixin\":\"\"},"
                + "\"userGeek\":{\"eduExperienceList\":[{\"eduId\":3,\"school\":\"北京大学\",\"major\":\"\","
                + "\"degree\":203,\"degreeDesc\":\"本科\",\"startDate\":2010,\"endDate\":2014}]}}");
        GeekEditInfoMyAct profile = openProfile(12L, "张三");
        ListView edus = (ListView) profile.findViewById(R.id.listview_edu_exp);
        AppFlow.until(() -> AppFlow.rows(edus) == 1);
        // A click at position 0 opens the editor for that education.
        edus.performItemClick(edus, 0, 0);
        GeekEduEditAct activity = AppFlow.next(profile, GeekEduEditAct.class);

        // right_txt is the editor's save; the first tap must give a toast and no edu/save request.
        AppFlow.tap(activity, R.id.right_txt);
        assertEquals("请填写专业", AppFlow.toast());
        assertEquals(null, AppFlow.request(api, "edu/save"));

        AppFlow.tap(activity, R.id.edu_major_layout);
        InputActivity input = AppFlow.next(activity, InputActivity.class);
        // The major input is opened with a 15-character limit, passed in INPUT_LENGTH.
        assertEquals(15, input.getIntent().getIntExtra("INPUT_LENGTH", 0));
        ((EditText) input.findViewById(R.id.et_input)).setText("计算机");
        AppFlow.tap(AppFlow.find(input.getWindow().getDecorView(), "保存"));
        // A non-empty text within the limit finishes the input screen at once.
        assertTrue(input.isFinishing());
        // The result is handed back to the editor by hand, since Robolectric does not pass it
        // between activities.
        shadowOf(activity).receiveResult(new Intent(activity, InputActivity.class), Activity.RESULT_OK,
                shadowOf(input).getResultIntent());

        AppFlow.tap(activity, R.id.right_txt);
        // The editor finishes only after the save succeeds, and only then is the toast read.
        AppFlow.until(activity::isFinishing);
        assertEquals("编辑成功", AppFlow.toast());
        String sent = AppFlow.request(api, "edu/save");
        // The request must carry the new major together with the school that came from the server.
        assertTrue(sent, sent.contains("计算机") && sent.contains("北京大学"));
    }

    /** The profile lists the server's ways to earn points; a banner that names no button colour shows too. */
    @Test
    public void pointsBannerWithoutAButtonColourIsShown() throws Exception {
        api.answer(ApiConfig.userInfoUrl, "{\"code\":0,\"user\":{\"uid\":15,\"name\":\"王五\",\"weixin\":\"\"},\"userGeek\":{}}");
        // The point item has a title and a button text but no colour field; it must still produce
        // a row.
        api.answer(ApiConfig.api("add/points"), "{\"code\":0,\"addPoints\":[{\"title\":\"完善工作经历\",\"button\":\"去完善\"}]}");
        GeekEditInfoMyAct profile = openProfile(15L, "王五");
        ListView points = (ListView) profile.findViewById(R.id.lv_plus_part);
        // Waits for one child view in the list, so the row has actually been laid out.
        AppFlow.until(() -> points.getChildCount() == 1);
        assertEquals("去完善", ((TextView) points.getChildAt(0).findViewById(R.id.button_item)).getText().toString());
    }

    /**
     * Signs the job seeker in and opens the profile as the user does: the my tab, once the server's user info shows
     * the name, then "编辑资料".
     */
    static GeekEditInfoMyAct openProfile(long uid, String name) throws Exception {
        // The stored user needs only a uid and an empty weixin; the rest comes from the user info
        // reply that the caller must script before calling.
        UserBean user = new UserBean();
        user.uid = uid;
        user.weixin = "";
        user.save();
        MainActivity main = AppFlow.start(ROLE.GEEK, uid);
        AppFlow.tap(main, R.id.main_tab_my);
        TextView title = (TextView) main.findViewById(R.id.tv_title);
        // Seeing the given name in the my tab's title shows that the user info reply has been
        // applied; only then is the edit button tapped.
        AppFlow.until(() -> name.equals(title.getText().toString()));
        AppFlow.tap(main, R.id.tv_profile_edit);
        return AppFlow.next(main, GeekEditInfoMyAct.class);
    }

    /** The school input as the education editor opens it: at most 15 characters, not empty. */
    @Test
    public void schoolInputChecksEmptyAndLengthThenReturnsTheTrimmedText() {
        // Builds the intent the education editor would send for a school, so the input screen runs
        // on its own: limit 15, single line, no saving by the screen itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputActivity.class);
        intent.putExtra("INPUT_TITLE", "填写学校");
        intent.putExtra("IS_INPUT_SAVE", false);
        intent.putExtra("INPUT_DATA", "");
        intent.putExtra("INPUT_LENGTH", 15);
        intent.putExtra("IS_INPUT_MORE", false);
        InputActivity activity = Robolectric.buildActivity(InputActivity.class, intent).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.et_input);

        // Saving empty text must toast and leave the screen open.
        AppFlow.tap(AppFlow.find(activity.getWindow().getDecorView(), "保存"));
        // Idling the main looper lets the posted toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // This school name has 17 characters, over the limit of 15, so it is refused and the
        // screen stays open.
        input.setText("北京市第一百六十六中学附属实验学校");
        AppFlow.tap(AppFlow.find(activity.getWindow().getDecorView(), "保存"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多输入15个字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Leading and trailing spaces are dropped: the result is the name without them, and the
        // screen finishes with RESULT_OK.
        input.setText("  北京大学 ");
        AppFlow.tap(AppFlow.find(activity.getWindow().getDecorView(), "保存"));
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("北京大学", shadow.getResultIntent().getStringExtra("INPUT_DATA"));
    }

    @Test
    public void hotCitiesComeFromTheServerAndATapReturnsTheCity() throws Exception {
        // Two cities come back; the grid must show exactly two entries.
        api.answer(ApiConfig.URL_HOT_CITY, "{\"code\":0,\"result\":[{\"name\":\"北京\"},{\"name\":\"上海\"}]}");
        HotCitySelectAct activity = Robolectric.buildActivity(HotCitySelectAct.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.hot_city_list);
        // The adapter is set only when the reply arrives, so the test waits for it.
        AppFlow.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the second city in the reply.
        grid.performItemClick(grid, 1, 1);
        assertTrue(activity.isFinishing());
        // The chosen city comes back as a serializable HotCity under the extra "city".
        HotCity city = (HotCity) shadowOf(activity).getResultIntent().getSerializableExtra("city");
        assertEquals("上海", city.name);
    }

    @Test
    public void partTimeHoursMustEndAfterTheyStart() {
        // Start 18:00 (1800) and end 9:00 (900): the end comes before the start, so confirming
        // must be refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekPartJobIntentionTimeAct.class);
        intent.putExtra("time_start", "18:00");
        intent.putExtra("time_start_int", "1800");
        intent.putExtra("time_end", "9:00");
        intent.putExtra("time_end_int", "900");
        intent.putExtra("timeType", 2);
        GeekPartJobIntentionTimeAct activity = Robolectric.buildActivity(GeekPartJobIntentionTimeAct.class, intent).setup().get();
        // ic_share is this screen's confirm button.
        activity.findViewById(R.id.ic_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结束时间要大于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void partTimeHoursDefaultToNineToSixAndReturnTheChosenDays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekPartJobIntentionTimeAct.class);
        // With only timeType given, confirming must return the default hours 900 to 1800 and the
        // same timeType 2.
        intent.putExtra("timeType", 2);
        GeekPartJobIntentionTimeAct activity = Robolectric.buildActivity(GeekPartJobIntentionTimeAct.class, intent).setup().get();
        activity.findViewById(R.id.ic_share).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("timeType", 0));
        assertEquals("900", result.getStringExtra("time_start_int"));
        assertEquals("1800", result.getStringExtra("time_end_int"));
    }

    /** "只看兼职" from the part-time switch of the profile: sent to the server, then kept on the user. */
    @Test
    public void lookingOnlyForPartTimeIsSentAndKept() throws Exception {
        UserBean user = new UserBean();
        user.uid = 8L;
        user.userGeek = new GeekInfoBean();
        // The stored viewWay 3 makes the switch read "只看兼职"; the tap is expected to store 1.
        user.userGeek.viewWay = 3;
        user.userGeek.partimeIntent = new PartTimeIntent();
        user.save();
        // UserSession is set directly, so the screen runs without the launcher.
        UserSession.setUid(8L);
        UserSession.setRole(ROLE.GEEK);
        // A plain Activity is the caller that start launches from; the intent it starts is then
        // built into the real screen.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        JobIntentSelectActivity.start(profile, "type_part_time_job", "i-part-resume");
        Intent started = shadowOf(profile).getNextStartedActivity();
        JobIntentSelectActivity activity = Robolectric.buildActivity(JobIntentSelectActivity.class, started).setup().get();
        assertEquals("只看兼职", ((android.widget.TextView) activity.findViewById(R.id.tv_look_type)).getText().toString());

        activity.findViewById(R.id.tv_look_type).performClick();
        // The screen finishes only after the update returns; the toast, the stored viewWay and the
        // request are checked after that.
        AppFlow.until(activity::isFinishing);
        assertEquals("状态已更新", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserBean.getLoginUser(8L).userGeek.viewWay);
        String sent = AppFlow.request(api, "part/jobIntention");
        assertTrue(sent, sent.contains("viewWay"));
    }

    /** The expected monthly salary from the find tab: the top may be at most twice the low, then it is saved. */
    @Test
    public void expectedSalaryKeepsTheTopWithinTwiceTheLowThenIsSaved() throws Exception {
        UserBean user = new UserBean();
        user.uid = 9L;
        user.userGeek = new GeekInfoBean();
        user.save();
        UserSession.setUid(9L);
        UserSession.setRole(ROLE.GEEK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalaryRangeAct.class);
        intent.putExtra("INPUT_TITLE", "薪资范围");
        intent.putExtra("SALARYTYPE", 0);
        // FROM names the find tab, which is where this screen is opened from in this test.
        intent.putExtra("FROM", "GFindFragentNew");
        SalaryRangeAct activity = Robolectric.buildActivity(SalaryRangeAct.class, intent).setup().get();
        EditText low = (EditText) activity.findViewById(R.id.et_input);
        EditText top = (EditText) activity.findViewById(R.id.top);

        // 7000 is more than twice 3000 (6000), so it is refused and no salary request is sent.
        low.setText("3000");
        top.setText("7000");
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最高月工资不能高于最低月工资的两倍", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppFlow.request(api, "salary"));

        // 6000 is exactly twice 3000 and is accepted, so the limit includes the double.
        top.setText("6000");
        activity.findViewById(R.id.btn_confirm).performClick();
        AppFlow.until(activity::isFinishing);
        // After the save, the stored user holds both bounds as ints.
        GeekInfoBean saved = UserBean.getLoginUser(9L).userGeek;
        assertEquals(3000, saved.salaryLow);
        assertEquals(6000, saved.salaryTop);
    }

    /**
     * Opened for the photos (complete_type 3) and the salary task, the profile opens both editors at once; "拍照"
     * hands the camera a content URI of the photo file that it may write.
     */
    @Test
    public void profileOpensTheEditorsItIsAskedFor() {
        UserBean user = new UserBean();
        user.uid = 16L;
        user.weixin = "";
        user.userGeek = new GeekInfoBean();
        user.save();
        UserSession.setUid(16L);
        UserSession.setRole(ROLE.GEEK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekEditInfoMyAct.class);
        // complete_type 3 together with subTaskSalary makes the profile open the photo dialog and
        // start the salary editor when it is created.
        intent.putExtra("complete_type", 3).putExtra("subTaskSalary", true);
        GeekEditInfoMyAct profile = Robolectric.buildActivity(GeekEditInfoMyAct.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoChooseDialog);
        // The salary editor must be the next activity started by the profile.
        assertEquals(SalaryRangeAct.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        AppFlow.tapInLatestDialog("拍照");
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera gets a content URI, not a file path, for its output.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The intent must carry the write grant so the camera can fill that URI.
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    /** The part-time resume: the saved intention comes from the server, the identity is required, then it is sent. */
    @Test
    public void partTimeResumeIsFilledFromTheServerAndSavedWithTheChosenIdentity() throws Exception {
        UserBean user = new UserBean();
        user.uid = 11L;
        user.userGeek = new GeekInfoBean();
        user.userGeek.partimeIntent = new PartTimeIntent();
        user.save();
        UserSession.setUid(11L);
        UserSession.setRole(ROLE.GEEK);
        // The saved intention has identity 0, which the test expects to leave no identity chosen,
        // hours 900 to 1800 and one selected position.
        api.answer("/api/geek/intentionDetail", "{\"code\":0,\"partimeIntentInfo\":{\"identity\":0,\"partimeStatus\":1,"
                + "\"partTimeStatusStr\":\"工作日\",\"startTime4\":900,\"endTime4\":1800,"
                + "\"userPosition\":[{\"code\":11,\"name\":\"服务员\",\"selected\":1}]},\"userGeekExtra\":{\"allPartJob\":1}}");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        PartTimeJobResumeCreateActivity.launch(profile, "1");
        Intent started = shadowOf(profile).getNextStartedActivity();
        PartTimeJobResumeCreateActivity activity = Robolectric.buildActivity(PartTimeJobResumeCreateActivity.class, started).setup().get();
        android.widget.TextView wantDo = (android.widget.TextView) activity.findViewById(R.id.tv_want_do);
        // The form is filled once the reply arrives; the selected position's name is what the test
        // waits for.
        AppFlow.until(() -> "服务员".contentEquals(wantDo.getText()));

        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        // Without an identity there is a toast and no part/jobIntention request.
        assertEquals(null, AppFlow.request(api, "part/jobIntention"));

        ((android.widget.RadioButton) activity.findViewById(R.id.rb_student)).setChecked(true);
        AppFlow.enableTaps();
        activity.findViewById(R.id.tv_submit).performClick();
        AppFlow.until(activity::isFinishing);
        PartTimeIntent saved = UserBean.getLoginUser(11L).userGeek.partimeIntent;
        // After a save with an identity, the stored intention counts as completed.
        assertTrue(saved.isCompletedFlag());
        String sent = AppFlow.request(api, "part/jobIntention");
        // The hours from the server reply are sent back in the request.
        assertTrue(sent, sent.contains("900") && sent.contains("1800"));
    }
}
