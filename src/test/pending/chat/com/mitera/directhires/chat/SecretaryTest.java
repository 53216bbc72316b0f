package com.mitera.directhires.chat;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.ChatSecretaryActivity;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the secretary's system messages, the feedback chat and the FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretaryTest extends ChatTestBase {
    private static final long SECRETARY = 1000L;

    @Test
    public void systemMessagesFeedbackAndFaq() throws Exception {
        friend.subscribe(ChatConnection.userTopic(SECRETARY), 1);
        ChatProtocol.TechwolfMessage.Builder notice = message(7001, ChatProtocol.TechwolfMessageBody.newBuilder().setType(1)
                .setText("欢迎使用，有问题随时找我"));
        notice.setFrom(ChatProtocol.TechwolfUser.newBuilder().setUid(SECRETARY).setName("小秘书").setIdentity(ROLE.BOSS.get()));
        friendSends(messages(notice));

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ChatBeanStore.getInstance().queryById(7001) != null;
            }
        });

        ChatBaseActivity.startChat(RuntimeEnvironment.getApplication(), SECRETARY, 0, ROLE.BOSS.get(), "", "");
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatSecretaryActivity.class.getName(), intent.getComponent().getClassName());
        ChatSecretaryActivity activity = open(ChatSecretaryActivity.class, intent);
        ListView list = ((SwipeRefreshListView) activity.findViewById(R.id.secretary_system_list)).getRefreshableView();
        assertEquals(1, rows(list));

        activity.findViewById(R.id.secretary_tab_feedback).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id.chat_input);
        input.setText("   ");
        activity.findViewById(R.id.send_btn).performClick();
        input.setText("希望增加夜班职位");
        activity.findViewById(R.id.send_btn).performClick();
        ChatProtocol.TechwolfChatProtocol out = next(friendInbox, 1);
        assertEquals("blank input is not sent", "希望增加夜班职位", out.getMessages(0).getBody().getText());
        assertEquals(SECRETARY, out.getMessages(0).getTo().getUid());

        activity.findViewById(R.id.secretary_tab_faq).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.secretary_faq_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.equals(ApiConfig.getWebHost() + "common/page/commonQuestionAndroidB"));
    }
}
