package com.mitera.directhires.signin;

import android.content.Intent;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.regist.boss.BossRegistInfoAct;
import com.mitera.directhires.module.regist.boss.BossRegistShopInfoAct;
import com.mitera.directhires.module.regist.boss.BossResitInfoEntity;
import com.mitera.directhires.module.regist.boss.BossSelectShopTypeNewAct;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.util.SP;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A boss's registration: the shop step wants a name and a scale; the first screen sends the
 * collected answers once all are there (role, personal info, then the shop) and opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BossRegistTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Before
    public void signIn() {
        UserSession.setUid(9L);
        UserSession.setToken("tok");
        UserBean user = new UserBean();
        user.uid = 9L;
        user.save();
        BossResitInfoUtil.getInstance().initBossResitInfoEntityWithNew();
    }

    @Test
    public void completeSendsTheAnswersAndOpensTheApp() throws Exception {
        BossResitInfoEntity draft = new BossResitInfoEntity();
        draft.headerTiny = "http://localhost:18080/h.jpg";
        draft.name = "王老板";
        draft.gender = 2;
        draft.genderDesc = "男";
        draft.birthday = 19900101;
        draft.hometown = "河北 · 石家庄";
        draft.hometownId = 101;
        draft.companyName = "老王面馆";
        draft.companyScale = 2;
        draft.companyKind = 3;
        draft.address = "人民路1号";
        SP.get().putString("regist_boss_info_9", GsonHolder.getGson().toJson(draft));
        api.answer("/api/after/complete/settings", "{\"code\":0,\"afterComplete\":1}");

        BossRegistInfoAct activity = Robolectric.buildActivity(BossRegistInfoAct.class).setup().get();
        activity.findViewById(R.id.layout_complete).performClick();
        assertEquals("请选择您在店铺的职位", SignInWaits.toast());
        assertFalse(SignInWaits.requested(api, "/api/change/identity"));

        BossResitInfoUtil.getInstance().getBossResitInfoEntity().jobTitle = "店长";
        activity.findViewById(R.id.layout_complete).performClick();
        SignInWaits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ROLE.BOSS, UserSession.getRole());
        assertTrue(SignInWaits.request(api, "/api/user/update").contains("\"name\":\"王老板\""));
        assertTrue(SignInWaits.request(api, "/api/after/complete/settings").contains("\"companyName\":\"老王面馆\""));
    }

    @Test
    public void shopStepWantsAScale() {
        BossRegistShopInfoAct activity = Robolectric.buildActivity(BossRegistShopInfoAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_shop_name)).setText("老王面馆");
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择店铺规模", SignInWaits.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyScale = 2;
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals(BossSelectShopTypeNewAct.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("老王面馆", BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyName);
    }
}
