/*
 * Walks from the boss's my tab through the home page to the info editor, picks the first gender
 * item and checks the shown text, the update request and the stored user. The boss setup comes
 * from BossProfileAndJobsTest and is given this test's API rule, so its answers are registered
 * there.
 */
package com.mitera.directhires.myboss;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.activity.BossEditInfoMyAct;
import com.mitera.directhires.module.my.activity.BossHomePageAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gender row of the boss's info editor (my tab, "主页", "编辑资料"). */
@RunWith(RobolectricTestRunner.class)
public class BossGenderTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /** "男" is sent as 2, kept and shown. */
    @Test
    public void manIsSentAsTwoAndShown() throws Exception {
        BossProfileAndJobsTest.bossWithAShop(api);
        // Uid 20 is the same id later used to read back the stored user.
        MainActivity main = AppFlow.start(ROLE.BOSS, 20L);
        AppFlow.tap(main, R.id.main_tab_my);
        AppFlow.tap(main, R.id.tv_boss_detail);
        BossHomePageAct home = AppFlow.next(main, BossHomePageAct.class);
        AppFlow.tap(home, R.id.tv_edit_info);
        BossEditInfoMyAct info = AppFlow.next(home, BossEditInfoMyAct.class);

        AppFlow.tap(info, R.id.tv_boss_gender);
        // The gender choice is taken from the latest dialog as an AlertDialog list, whose item 0
        // must be the first option.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("男", items.getAdapter().getItem(0));
        // Only position 0 is given, with no row view passed.
        items.performItemClick(null, 0, 0);
        TextView gender = (TextView) info.findViewById(R.id.tv_boss_gender);
        // The test waits because the text changes only after the update has been handled.
        AppFlow.until(() -> "男".contentEquals(gender.getText()));
        // The picked first item goes to the server as gender "2".
        assertTrue(AppFlow.request(api, "user/info/update").contains("\"gender\":\"2\""));
        // The stored user read back by uid 20 carries the same 2.
        assertEquals(2, UserBean.getLoginUser(20L).gender);
    }
}
