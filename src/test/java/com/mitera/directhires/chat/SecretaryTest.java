/*
 * A launcher-to-screen Robolectric test of the secretary contact, built on ChatTestBase's app
 * start and chat helpers. A notice sent over chat from the secretary's uid is awaited in
 * ChatBeanStore, then the contacts tab row opens ChatSecretaryActivity and its three tabs are
 * checked in turn. The feedback tab's send is read back from friendInbox, and the FAQ tab is
 * checked by the URL its WebView last loaded.
 */
package com.mitera.directhires.chat;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.contacts.activity.ChatSecretaryActivity;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatProtocol;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mqtt.chat.ChatConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the secretary's system messages, the feedback chat and the FAQ page, from the contacts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretaryTest extends ChatTestBase {
    /**
     * The secretary's uid: the notice is sent from it, and the feedback must be addressed to it.
     */
    private static final long SECRETARY = 1000L;

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Job 3 from the launcher: the secretary's notice arrives, the boss taps the secretary in the contacts tab and
     * sees it among the system messages, sends feedback (a blank one is not sent) and opens the FAQ.
     */
    @Test
    public void systemMessagesFeedbackAndFaq() throws Exception {
        MainActivity main = startApp();
        // The subscription on the secretary's user topic is made before anything is sent, so the
        // feedback later addressed to the secretary can be read back from friendInbox.
        friend.subscribe(ChatConnection.userTopic(SECRETARY), 1);
        ChatProtocol.TechwolfMessage.Builder notice = message(7001, ChatProtocol.TechwolfMessageBody.newBuilder().setType(1)
                .setText("欢迎使用，有问题随时找我"));
        notice.setFrom(ChatProtocol.TechwolfUser.newBuilder().setUid(SECRETARY).setName("小秘书").setIdentity(ROLE.BOSS.get()));
        friendSends(messages(notice));

        // Waiting until the notice is stored before opening the contacts tab makes sure the
        // secretary's row is there to tap.
        AppFlow.until(() -> ChatBeanStore.getInstance().queryById(7001) != null);

        AppFlow.tap(main, R.id.main_tab_contacts);
        tapRow(((SwipeRefreshListView) main.findViewById(R.id.lv_contacts)).getRefreshableView(), "小秘书");
        ChatSecretaryActivity activity = follow(main, ChatSecretaryActivity.class);
        ListView list = ((SwipeRefreshListView) activity.findViewById(R.id.secretary_system_list)).getRefreshableView();
        // The single notice must show as the single row of the system message list.
        AppFlow.until(() -> AppFlow.rows(list) == 1);

        AppFlow.tap(activity, R.id.secretary_tab_feedback);
        EditText input = activity.findViewById(R.id.chat_input);
        // Whitespace-only input is tried first; next reads one message and it holds the second
        // text, so the blank one cannot have gone out.
        input.setText("   ");
        AppFlow.tap(activity, R.id.send_btn);
        input.setText("希望增加夜班职位");
        AppFlow.tap(activity, R.id.send_btn);
        ChatProtocol.TechwolfChatProtocol out = next(friendInbox, 1);
        assertEquals("blank input is not sent", "希望增加夜班职位", out.getMessages(0).getBody().getText());
        assertEquals(SECRETARY, out.getMessages(0).getTo().getUid());

        AppFlow.tap(activity, R.id.secretary_tab_faq);
        WebView web = activity.findViewById(R.id.secretary_faq_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The FAQ page is the web host followed by a fixed path, compared exactly.
        assertTrue(url, url.equals(ApiConfig.getWebHost() + "common/page/commonQuestionAndroidB"));
    }
}
