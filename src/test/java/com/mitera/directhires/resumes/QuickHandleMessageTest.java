package com.mitera.directhires.resumes;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.quickHandleMessage.activity.QuickHandleMessageAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5, quick handling of messages: on the job seeker's messages tab the quick-handle button, active while the
 * server has unanswered messages, fetches them and opens them as cards; handling the front card drops it, and the
 * screen closes when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickHandleMessageTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private static String message(String name) {
        return "{\"friendName\":\"" + name + "\",\"lastChatText\":\"你好\",\"size\":2}";
    }

    @Test
    public void handledCardsAreDroppedUntilTheScreenCloses() throws Exception {
        api.answer("/api/geek/quick/handle/list", "{\"code\":0,\"list\":[" + message("张三") + "," + message("李四") + "]}");
        QuickHandleMessageAct act = openQuickHandle();
        ListView list = (ListView) act.findViewById(R.id.lv_quick_handle_message);
        assertEquals(2, AppFlow.rows(list));

        AppFlow.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message));
        assertEquals(1, AppFlow.rows(list));
        assertFalse(act.isFinishing());

        AppFlow.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message));
        assertTrue(act.isFinishing());
    }

    /** The card that moves up after the front one is handled shows its own job seeker's position, here none. */
    @Test
    public void theNextCardShowsItsOwnPosition() throws Exception {
        api.answer("/api/geek/quick/handle/list", "{\"code\":0,\"list\":[" + message("张三").replace("{", "{\"geekPositionName\":\"服务员\",")
                + "," + message("李四") + "]}");
        QuickHandleMessageAct act = openQuickHandle();
        ListView list = (ListView) act.findViewById(R.id.lv_quick_handle_message);
        assertEquals("服务员", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_job)).getText().toString());

        AppFlow.tap(list.getChildAt(0).findViewById(R.id.tv_message));
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_job)).getText().toString());
    }

    /** The job seeker's contacts tab, then its quick-handle button once it lights up. */
    private static QuickHandleMessageAct openQuickHandle() throws Exception {
        MainActivity main = AppFlow.start(ROLE.GEEK, 7);
        AppFlow.tap(main, R.id.main_tab_contacts);
        TextView button = (TextView) main.findViewById(R.id.tv_quick_handle);
        AppFlow.until(() -> button.getCurrentTextColor() == Color.parseColor("#2884ff"));
        AppFlow.tap(button);
        AppFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppFlow.next(main, QuickHandleMessageAct.class);
    }
}
