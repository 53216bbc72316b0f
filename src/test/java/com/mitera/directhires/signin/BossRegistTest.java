package com.mitera.directhires.signin;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.GuideAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.module.regist.boss.BossResitInfoEntity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A boss's registration, as a signed-in user without a role gets there: the guide's "surf now"
 * opens the role choice, the boss role opens the registration, whose answers (all but the
 * position, kept from earlier steps) are sent once the position is picked; the app opens anew.
 */
@RunWith(RobolectricTestRunner.class)
public class BossRegistTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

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
        draft.gender = 2;
        draft.genderDesc = "男";
        draft.birthday = 19900101;
        draft.hometown = "河北 · 石家庄";
        draft.companyName = "老王面馆";
        draft.companyScale = 2;
        draft.companyKind = 3;
        draft.address = "人民路1号";
        SP.get().putString("regist_boss_info_9", GsonHolder.getGson().toJson(draft));
        api.answer("/api/after/complete/settings", "{\"code\":0,\"afterComplete\":1}");

        GuideAct guide = Robolectric.buildActivity(GuideAct.class).setup().get();
        AppFlow.tap(guide, R.id.surf_now);
        IdentityChangeAct identity = AppFlow.next(guide, IdentityChangeAct.class);
        AppFlow.tap(identity, R.id.iv_boss);
        BossRegistInfoAct regist = AppFlow.next(identity, BossRegistInfoAct.class);

        AppFlow.tap(regist, R.id.layout_complete);
        assertEquals("请选择您在店铺的职位", AppFlow.toast());
        assertNull(AppFlow.request(api, "/api/after/complete/settings"));
        AppFlow.tap(regist, R.id.layout_position);
        AppFlow.tapInLatestDialog("店长");
        AppFlow.tap(regist, R.id.layout_complete);

        AppFlow.until(regist::isFinishing);
        MainActivity main = AppFlow.next(regist, MainActivity.class);
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertEquals(main.getString(R.string.main_tab_find_geek),
                ((android.widget.TextView) main.findViewById(R.id.main_tab_find)).getText().toString());
        assertTrue(AppFlow.request(api, "/api/user/update").contains("\"name\":\"王老板\""));
        String shop = AppFlow.request(api, "/api/after/complete/settings");
        assertTrue(shop, shop.contains("\"companyName\":\"老王面馆\"") && shop.contains("\"jobTitle\":\"店长\""));
    }
}
