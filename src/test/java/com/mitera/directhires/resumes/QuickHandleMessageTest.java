package com.mitera.directhires.resumes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.quickHandleMessage.activity.QuickHandleMessageAct;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: quick handling of unanswered messages. The messages handed over are shown as cards; handling the front
 * card drops it, and the screen closes when none is left.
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
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuickHandleMessageAct.start(from, Arrays.asList(message("张三"), message("李四")));
        Intent started = shadowOf(from).getNextStartedActivity();
        QuickHandleMessageAct act = Robolectric.buildActivity(QuickHandleMessageAct.class, started).setup().get();
        ListView list = (ListView) act.findViewById(R.id.lv_quick_handle_message);
        assertEquals(2, list.getAdapter().getCount());

        View card = list.getAdapter().getView(0, null, list);
        card.findViewById(R.id.tv_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(act.isFinishing());

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message).performClick();
        assertTrue(act.isFinishing());
    }
}
