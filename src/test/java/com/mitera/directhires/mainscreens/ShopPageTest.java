package com.mitera.directhires.mainscreens;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.activity.AuthCompanyInfoAct;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.my.activity.FeedBackAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's verification page: it shows the company from the boss that opens it, the boss record winning over the
 * signed-in boss's info; feedback opens for a result and the back icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {

    private static String text(AuthCompanyInfoAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVerifiedCompanyAndOpensFeedback() {
        UserBoss boss = new UserBoss();
        boss.companyName = "小面馆";
        boss.companySummary = "二十年老店";
        boss.bizAuthTime = "2018-10-30";
        boss.companyInfo = new UserBoss.CompanyInfo();
        boss.companyInfo.regNumber = "91110105MA01";
        boss.companyInfo.businessScope = "餐饮服务";
        BossInfoBean info = new BossInfoBean();
        info.companyName = "另一家店";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCompanyInfoAct.class);
        intent.putExtra("usrBoss", boss);
        intent.putExtra("BossInfoBean", info);
        AuthCompanyInfoAct activity = Robolectric.buildActivity(AuthCompanyInfoAct.class, intent).setup().get();

        assertEquals("小面馆", text(activity, R.id.tv_company_name));
        assertEquals("二十年老店", text(activity, R.id.tv_company_info));
        assertEquals("91110105MA01", text(activity, R.id.tv_business_license_registration_number));
        assertEquals("餐饮服务", text(activity, R.id.tv_business_scope));
        assertEquals("2018-10-30", text(activity, R.id.tv_auth_time));

        activity.findViewById(R.id.tv_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult feedback = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FeedBackAct.class.getName(), feedback.intent.getComponent().getClassName());
        assertEquals(1, feedback.requestCode);

        activity.findViewById(R.id.ic_back_hot_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACompanyRegistrationOnlyTheNameIsShown() {
        BossInfoBean info = new BossInfoBean();
        info.companyName = "小面馆";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCompanyInfoAct.class);
        intent.putExtra("BossInfoBean", info);
        AuthCompanyInfoAct activity = Robolectric.buildActivity(AuthCompanyInfoAct.class, intent).setup().get();
        assertEquals("小面馆", text(activity, R.id.tv_company_name));
        assertEquals("", text(activity, R.id.tv_business_scope));
    }
}
