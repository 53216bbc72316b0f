package com.mitera.directhires.mainscreens;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.SearchAct;
import com.mitera.directhires.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: the recommended words at first, suggestions while typing, empty input refused, results for the job
 * seeker's keyword page by page, and the server's suggestions when nothing matched.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    static final String WORDS = "{\"code\":0,\"recommendSuggestList\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"服务员\"}}]}],"
            + "\"suggestList\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"服务员兼职\"},\"tag\":\"职位\",\"type\":1,\"lid\":\"s1\"}]}]}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void search(SearchAct activity, String text) {
        EditText edit = (EditText) activity.findViewById(R.id.et_search);
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(SearchAct activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static SearchAct open() {
        UserSession.setRole(ROLE.GEEK);
        SearchAct.start("101010100");
        return Robolectric.buildActivity(SearchAct.class,
                shadowOf(App.get()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void refusesEmptyInputThenListsTheJobsOfAKeyword() throws Exception {
        api.answer("/api/search/suggest", WORDS);
        api.answer("/api/search/job", "{\"code\":0,\"hasNextPage\":true,\"searchDetail\":[{\"job\":{\"jobId\":5,"
                + "\"userId\":9,\"salaryDesc\":\"4000元\",\"jobTitle\":{\"name\":\"服务员\"}}}],"
                + "\"benefits\":[{\"code\":\"b1\",\"title\":\"包吃\"}]}");
        SearchAct activity = open();
        MainScreensWaits.until(() -> MainScreensWaits.request(api, "/api/search/suggest") != null);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_search_recommend));

        search(activity, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(MainScreensWaits.request(api, "/api/search/job"));

        ((EditText) activity.findViewById(R.id.et_search)).setText("服务员");
        MainScreensWaits.until(() -> visibility(activity, R.id.lv_search_suggest) == View.VISIBLE
                && ((ListView) activity.findViewById(R.id.lv_search_suggest)).getAdapter().getCount() == 1);
        String suggest = MainScreensWaits.request(api, "/api/search/suggest");
        assertTrue(suggest, suggest.contains("\"query\":\"服务员\""));

        search(activity, "服务员");
        MainScreensWaits.until(() -> visibility(activity, R.id.lv_search_list) == View.VISIBLE);
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_search_list)).getAdapter().getCount());
        String sent = MainScreensWaits.request(api, "/api/search/job");
        assertTrue(sent, sent.contains("\"query\":\"服务员\"") && sent.contains("\"page\":\"1\"")
                && sent.contains("\"identity\":\"1\"") && sent.contains("\"cityCode\":\"101010100\""));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rv_search_tags));
    }

    @Test
    public void nothingFoundShowsTheSuggestedWords() throws Exception {
        api.answer("/api/search/job", "{\"code\":0,\"searchDetail\":[],"
                + "\"suggest\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"厨师\"}}]}]}");
        SearchAct activity = open();
        search(activity, "宇航员");
        MainScreensWaits.until(() -> visibility(activity, R.id.ll_search_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, R.id.lv_search_list));
        assertEquals(View.GONE, visibility(activity, R.id.tv_clear_filter));
    }
}
