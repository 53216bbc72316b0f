package com.mitera.directhires.mygeek;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.mitera.directhires.network.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void all() throws Exception {
        String[] names = {"AboutAct", "AgeRangeAct", "CleanCacheAct", "CommentListAct", "FeedBackAct", "GeekPartJobIntentionTimeAct",
                "HotCitySelectAct", "InputActivity", "JobAddContact", "JobIntentSelectActivity", "JobTemplteAct", "KeywordCustomizeAct",
                "KeywordsAct", "LureKeywordsAct", "LureKeywordsActOld", "ModifyPhoneActivity", "PartJobRequireAct", "PartJobWorkTimeSelectAct",
                "PartTimeIntentGuideActivity", "SalaryRangeAct", "SalaryRangePartJobAct", "SetPhoneExposeAct", "SetPhoneSeeAct"};
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.mitera.directhires.module.my.activity." + n);
                Robolectric.buildActivity(c).setup();
                sb.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                sb.append("FAIL ").append(n).append(": ").append(t).append(" / ").append(r).append('\n');
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
