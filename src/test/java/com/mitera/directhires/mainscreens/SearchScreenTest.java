/*
 * Exercises the search screen reached from a signed-in job seeker's main screen, with answers
 * registered for the suggest and job search endpoints. The search helper types text, presses Enter
 * and idles the main looper, so key handling and any posted work finish before assertions. Each
 * test enters through open(): AppFlow.start signs in, the search entry is tapped, and AppFlow.next
 * picks up the started SearchAct. Checks combine view visibility with the request bodies that
 * AppFlow.request returns.
 */
package com.mitera.directhires.mainscreens;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.activity.SearchAct;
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

/**
 * Search, from the job seeker's find tab: the recommended words at first, suggestions while typing, empty input
 * refused, results for the job seeker's keyword, whose job opens its detail, and the server's suggestions when
 * nothing matched.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * One /api/search/suggest answer serves both lists: recommendSuggestList fills the first
     * screen's words, and suggestList's single item gives the one suggestion row.
     */
    static final String WORDS = "{\"code\":0,\"recommendSuggestList\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"服务员\"}}]}],"
            + "\"suggestList\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"服务员兼职\"},\"tag\":\"职位\",\"type\":1,\"lid\":\"s1\"}]}]}";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Searches through a hardware Enter key event; the soft keyboard's action takes a separate
     * path, tested below.
     */
    private static void search(SearchAct activity, String text) {
        EditText edit = (EditText) activity.findViewById(R.id.et_search);
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling runs the queued main-thread tasks, so the toast or request caused by the key
        // exists when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(SearchAct activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Signs a job seeker in and taps the find tab's search entry. */
    private static SearchAct open() {
        MainActivity main = AppFlow.start(ROLE.GEEK, 1);
        AppFlow.tap(main, R.id.rl_search_c);
        return AppFlow.next(main, SearchAct.class);
    }

    @Test
    public void refusesEmptyInputThenListsTheJobsOfAKeyword() throws Exception {
        api.answer("/api/search/suggest", WORDS);
        api.answer("/api/search/job", "{\"code\":0,\"hasNextPage\":true,\"searchDetail\":[{\"job\":{\"jobId\":5,"
                + "\"userId\":9,\"kind\":1,\"salaryDesc\":\"4000元\",\"jobTitle\":{\"name\":\"服务员\"},"
                + "\"user\":{\"name\":\"王店长\",\"userBoss\":{\"companyName\":\"小面馆\"}}}}],"
                + "\"benefits\":[{\"code\":\"b1\",\"title\":\"包吃\"}]}");
        SearchAct activity = open();
        // The recommend box is filled asynchronously from the suggest answer; it has children only
        // once that answer is bound.
        AppFlow.until(() -> ((ViewGroup) activity.findViewById(R.id.kv_search_recommend)).getChildCount() > 0);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_search_recommend));

        // Input of spaces only counts as empty: the toast shows and no job search request is
        // recorded.
        search(activity, "   ");
        assertEquals("请输入搜索内容", AppFlow.toast());
        assertNull(AppFlow.request(api, "/api/search/job"));

        ((EditText) activity.findViewById(R.id.et_search)).setText("服务员");
        AppFlow.until(() -> visibility(activity, R.id.lv_search_suggest) == View.VISIBLE
                && ((ListView) activity.findViewById(R.id.lv_search_suggest)).getAdapter().getCount() == 1);
        String suggest = AppFlow.request(api, "/api/search/suggest");
        assertTrue(suggest, suggest.contains("\"query\":\"服务员\""));

        search(activity, "服务员");
        AppFlow.until(() -> visibility(activity, R.id.lv_search_list) == View.VISIBLE);
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_search_list)).getAdapter().getCount());
        String sent = AppFlow.request(api, "/api/search/job");
        // A new keyword asks for page 1, and this job seeker session sends identity "1".
        assertTrue(sent, sent.contains("\"query\":\"服务员\"") && sent.contains("\"page\":\"1\"")
                && sent.contains("\"identity\":\"1\""));
        // The answer's benefits array is what fills the tag row.
        assertEquals(View.VISIBLE, visibility(activity, R.id.rv_search_tags));

        ListView results = (ListView) activity.findViewById(R.id.lv_search_list);
        // A row is built fresh from the adapter and its job area tapped; the detail is started
        // with jobid 5, taken from the answer's jobId as a long.
        AppFlow.tap(results.getAdapter().getView(0, null, results).findViewById(R.id.ll_job_info));
        Intent job = shadowOf(activity).getNextStartedActivity();
        assertEquals(BossJobDetailAct.class.getName(), job.getComponent().getClassName());
        assertEquals(5L, job.getLongExtra("jobid", 0));
    }

    @Test
    public void nothingFoundShowsTheSuggestedWords() throws Exception {
        // An empty searchDetail together with a suggest list shows the empty view, and both the
        // result list and the clear-filter link stay hidden.
        api.answer("/api/search/job", "{\"code\":0,\"searchDetail\":[],"
                + "\"suggest\":[{\"geekSuggestItemList\":[{\"highlightVO\":{\"name\":\"厨师\"}}]}]}");
        SearchAct activity = open();
        search(activity, "宇航员");
        AppFlow.until(() -> visibility(activity, R.id.ll_search_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, R.id.lv_search_list));
        assertEquals(View.GONE, visibility(activity, R.id.tv_clear_filter));
    }

    /** The soft keyboard's search key, which comes without a key event, searches the typed word. */
    @Test
    public void theKeyboardsSearchKeySearches() throws Exception {
        api.answer("/api/search/job", "{\"code\":0,\"searchDetail\":[{\"job\":{\"jobId\":5,\"userId\":9,\"kind\":1,"
                + "\"jobTitle\":{\"name\":\"服务员\"},\"user\":{\"name\":\"王店长\",\"userBoss\":{\"companyName\":\"小面馆\"}}}}]}");
        SearchAct activity = open();
        EditText edit = (EditText) activity.findViewById(R.id.et_search);
        edit.setText("服务员");
        // onEditorAction calls the editor action listener directly, so the screen must search on
        // the action id alone.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.until(() -> visibility(activity, R.id.lv_search_list) == View.VISIBLE);
        assertTrue(AppFlow.request(api, "/api/search/job").contains("\"query\":\"服务员\""));
    }

    /** A job whose boss gave no shop details is listed with its title (its user carries no userBoss). */
    @Test
    public void aJobWithoutShopDetailsIsListed() throws Exception {
        // The user carries no userBoss, so binding the row must not depend on shop fields; the
        // title still goes to tv_codedec.
        api.answer("/api/search/job", "{\"code\":0,\"searchDetail\":[{\"job\":{\"jobId\":5,\"userId\":9,\"kind\":1,"
                + "\"jobTitle\":{\"name\":\"服务员\"},\"user\":{\"name\":\"王店长\"}}}]}");
        SearchAct activity = open();
        search(activity, "服务员");
        AppFlow.until(() -> visibility(activity, R.id.lv_search_list) == View.VISIBLE);
        ListView results = (ListView) activity.findViewById(R.id.lv_search_list);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.tv_codedec)).getText().toString());
    }
}
