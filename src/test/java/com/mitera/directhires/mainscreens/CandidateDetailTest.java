package com.mitera.directhires.mainscreens;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A candidate's detail as a boss sees it: the profile, collecting the candidate, and the packs offered when the
 * number is still locked; a failed first load shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateDetailTest {

    static final String GEEK = "{\"code\":0,\"geekDetaiResponse\":{\"code\":0,\"data\":{\"user\":{\"name\":\"李四\","
            + "\"genderDesc\":\"男\",\"age\":24,\"hometown\":\"河南\",\"userGeek\":{\"degreeDes\":\"高中\","
            + "\"workYearDes\":\"3年\",\"didJob\":[{\"name\":\"服务员\"}]}},\"wantJob\":\"厨师\","
            + "\"wantSalary\":\"5000元\",\"declaration\":\"肯吃苦\",\"collected\":false}}}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Before
    public void signInABoss() {
        UserSession.setUid(9);
        UserSession.setRole(ROLE.BOSS);
        UserBean boss = new UserBean();
        boss.uid = 9;
        boss.userBoss = new BossInfoBean();
        boss.userBoss.pubJobList = new ArrayList<>();
        boss.save();
    }

    private static GeekDetailNewAct open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekDetailNewAct.class);
        intent.putExtra(GeekDetailNewAct.DATA_GEEK_ID, 12L);
        intent.putExtra("lid", "F1-geek-list");
        return Robolectric.buildActivity(GeekDetailNewAct.class, intent).setup().get();
    }

    private static String text(GeekDetailNewAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(GeekDetailNewAct a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bossSeesTheCandidateCollectsAndIsOfferedPacksForTheNumber() throws Exception {
        api.answer("/api/geek/detail", GEEK);
        api.answer("/api/pack/list", "{\"code\":0,\"hashPack\":false,\"topTitle\":\"解锁电话\",\"result\":[{\"id\":77}]}");
        GeekDetailNewAct activity = open();
        MainScreensWaits.until(() -> "李四".equals(text(activity, R.id.tv_name)));
        assertEquals("厨师", text(activity, R.id.tv_job_want));
        assertEquals("5000元", text(activity, R.id.tv_want_salary));
        assertEquals("3年", text(activity, R.id.tv_exp));
        assertTrue(MainScreensWaits.request(api, "/api/geek/detail").contains("\"geekId\":\"12\""));

        click(activity, R.id.tv_geek_collect);
        MainScreensWaits.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(activity, R.id.tv_geek_collect));

        click(activity, R.id.tv_speed);
        MainScreensWaits.until(() -> MainScreensWaits.request(api, "/api/pack/list") != null);
        assertNotNull(MainScreensWaits.request(api, "/api/pack/list"));
    }

    @Test
    public void aFailedFirstLoadSaysWhy() throws Exception {
        api.answer("/api/geek/detail", "{\"code\":5,\"message\":\"求职者已隐藏简历\"}");
        GeekDetailNewAct activity = open();
        MainScreensWaits.until(() -> "求职者已隐藏简历".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }
}
