/*
 * Robolectric tests of data class logic that goes beyond holding fields. They cover saving a
 * UserBean and reading it back through static queries keyed on UserSession's uid, GeekInfoBean's
 * profile percentage, ShareTextBean's JSON key mapping, and BossDetailRes.toUserBean. Each test
 * builds its objects by hand and checks the results against fixed values.
 */
package com.mitera.directhires.dataclasses;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the data classes that do more than hold the server's fields: the stored signed-in user, the profile
 * percentage, the share texts and the boss page turned into a user.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassesRulesTest {

    @Test
    public void savedUserIsReadBackAndAnswersTheSessionQuestions() {
        // Nothing is stored for uid 5 before save, so the later read must come from this save.
        assertNull(UserBean.getLoginUser(5L));
        UserBean user = new UserBean();
        user.uid = 5L;
        user.name = "李老板";
        user.openFlashHelper = true;
        user.userGeek = new GeekInfoBean();
        user.userGeek.viewWay = 2;

        // save returns the uid of the user it stored.
        assertEquals(5L, user.save());
        // The static queries below pick the user by UserSession's uid, so it is set to the saved
        // one; they then read the saved flags, helper on and view way 2.
        UserSession.setUid(5L);

        UserBean read = UserBean.getLoginUser(5L);
        assertEquals("李老板", read.name);
        assertTrue(UserBean.isOpenFlashHelper());
        assertFalse(UserBean.isCompletePersonalData());
        assertEquals(2, UserBean.getViewWay());
        // Uid 6 has no stored user, so the same queries fall back to false and 0.
        UserSession.setUid(6L);
        assertFalse(UserBean.isOpenFlashHelper());
        assertEquals(0, UserBean.getViewWay());
    }

    @Test
    public void geekPercentCountsTenPartsOfTheProfile() {
        GeekInfoBean geek = new GeekInfoBean();
        // An empty profile scores 0.
        assertEquals(0, geek.geekPercent(""));

        geek.declaration = "勤快";
        geek.wantUserPosition = new ArrayList<>(Collections.singletonList(new LevelBean()));
        geek.doneUserPosition = new ArrayList<>();
        geek.degree = 3;
        geek.workYear = 2;
        geek.salaryLow = 3000;
        geek.eduExperienceList = new ArrayList<>(Collections.singletonList(new EduExperienceBean()));
        geek.workExperienceList = new ArrayList<>(Collections.singletonList(new WorkExperienceBean()));
        // Seven of ten parts are filled, giving 70: declaration, wanted position, degree, work
        // years, low salary, education and work experience. The empty done-position list and the
        // null argument add nothing.
        assertEquals(70, geek.geekPercent(null));

        geek.doneUserPosition.add(new LevelBean());
        geek.userPictureList = new ArrayList<>(Collections.singletonList(new PicBigBean()));
        // A done position, a picture and a non-empty argument add the last three tens, reaching
        // 100.
        assertEquals(100, geek.geekPercent("河北"));
    }

    @Test
    public void shareTextsAreReadFromTheSharePlanKeys() throws Exception {
        ShareTextBean bean = new ShareTextBean();
        bean.parseJson(new JSONObject("{\"wxShareTitle\":\"微信标题\",\"wxShareDesc\":\"微信描述\","
                + "\"wbShareTitle\":\"微博标题\",\"smsShareTitle\":\"短信\"}"));

        // Each channel's ShareTitle and ShareDesc keys land in that channel's shorter Title and
        // Desc fields.
        assertEquals("微信标题", bean.wxTitle);
        assertEquals("微信描述", bean.wxDesc);
        assertEquals("微博标题", bean.wbTitle);
        assertEquals("短信", bean.smsTitle);
    }

    @Test
    public void bossPageBecomesAUserWithTheShopAsBossInfo() {
        BossDetailRes page = new BossDetailRes();
        // An empty page still converts: uid defaults to 0 and no boss info is made.
        assertEquals(0L, page.toUserBean().uid);
        assertNull(page.toUserBean().userBoss);

        page.user = new User();
        page.user.uid = 9L;
        page.user.name = "王店长";
        page.userBoss = new UserBoss();
        page.userBoss.companyName = "好味面馆";
        UserBean bean = page.toUserBean();

        // The page's user supplies uid and name, and its userBoss becomes the bean's userBoss.
        assertEquals(9L, bean.uid);
        assertEquals("王店长", bean.name);
        assertEquals("好味面馆", bean.userBoss.companyName);
    }
}
