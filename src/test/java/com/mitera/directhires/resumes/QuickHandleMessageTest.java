package com.mitera.directhires.resumes;

import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.quickHandleMessage.activity.QuickHandleMessageAct;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;
import com.mitera.directhires.start.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 5, quick handling of messages: on the job seeker's messages tab the unanswered messages open as cards (the
 * screen is started as the tab's quick-handle answer, GContactsFragment$3, starts it: the tab does not fetch that
 * list or wire its quick-handle button yet); handling the front card drops it, and the screen closes when none is
 * left.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickHandleMessageTest {

    private static QuickHandleMessageBean message(String name) {
        QuickHandleMessageBean bean = new QuickHandleMessageBean();
        bean.friendName = name;
        bean.lastChatText = "你好";
        bean.size = 2;
        return bean;
    }

    @Test
    public void handledCardsAreDroppedUntilTheScreenCloses() {
        MainActivity main = AppFlow.start(ROLE.GEEK, 7);
        AppFlow.tap(main, R.id.main_tab_contacts);
        QuickHandleMessageAct.start(main, Arrays.asList(message("张三"), message("李四")));
        QuickHandleMessageAct act = AppFlow.next(main, QuickHandleMessageAct.class);
        ListView list = (ListView) act.findViewById(R.id.lv_quick_handle_message);
        assertEquals(2, AppFlow.rows(list));

        AppFlow.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message));
        assertEquals(1, AppFlow.rows(list));
        assertFalse(act.isFinishing());

        AppFlow.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message));
        assertTrue(act.isFinishing());
    }
}
