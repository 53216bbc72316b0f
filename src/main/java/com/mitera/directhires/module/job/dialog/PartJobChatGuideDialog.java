/*
 * Shows a guide dialog with two actions, close and a link, and reports each step as a
 * "chat-back-guide-part" action keyed by contactId: 0 when created, 1 for the link and 2 for
 * close. The constructor stores the activity, callback, contact id and source tag, and onCreate
 * inflates the layout and binds the views so that clicks reach onClick. Closing tallies dismissals
 * per user in SP, sends a guide stat request on every fifth close and then posts a
 * ContactsRefreshEvent. The link path notifies the optional callback and opens boss authentication
 * with sourceTag.
 */
package com.mitera.directhires.module.job.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.contacts.event.ContactsRefreshEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.util.SP;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import net.api.GuideStatRequest;

import org.greenrobot.eventbus.EventBus;

public class PartJobChatGuideDialog extends Dialog {
    public static final String TAG = "PartJobChatGuideDialog";
    private Activity activity;
    public ImageView mIvClose;
    DialogCallback callback;
    long contactId = 0L;//这个是用于记录埋点

    String sourceTag = "";

    public PartJobChatGuideDialog(@NonNull Activity context, long contactId, String sourceTag, DialogCallback callback) {
        super(context, R.style.dialog_no_bg);
        this.activity = context;
        this.callback = callback;
        this.contactId = contactId;
        this.sourceTag = sourceTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_link_part_job);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; it also assigns mIvClose.
        ButterKnife.bind(this);
        ActionReporter.postActionWithTwoParams("chat-back-guide-part", contactId + "", 0 + "");
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                ActionReporter.postActionWithTwoParams("chat-back-guide-part", contactId + "", 2 + "");
                dismiss();
                // The count is stored under a key that includes the user id, so each account keeps
                // its own tally. For example, a stored 4 becomes 5, which sends the request and
                // resets the count to 0, while a stored 2 is saved as 3.
                int closeCount = SP.get().getInt("part_job_dialog_close_" + UserSession.getUid()) + 1;
                if (closeCount >= 5) { //点击5次后 激活一次
                    sendGuideRequest();
                    SP.get().putInt("part_job_dialog_close_" + UserSession.getUid(), 0);
                } else {
                    SP.get().putInt("part_job_dialog_close_" + UserSession.getUid(), closeCount);
                }
                EventBus.getDefault().post(new ContactsRefreshEvent());
                break;
            case R.id.tv_link:
                ActionReporter.postActionWithTwoParams("chat-back-guide-part", contactId + "", 1 + "");
                dismiss();
                // The callback may be null, and it runs before the navigation to the auth flow.
                if (callback != null) {
                    callback.onConfirm();
                }
                BossAuthNavigator.startAuth(activity, TAG, sourceTag, "", "boss_tab_part_job");
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(); a screenWidth of zero or less
        // falls back to a MATCH_PARENT width.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (com.mitera.directhires.config.ScreenConfig.screenWidth > 0) {
            lp.width = com.mitera.directhires.config.ScreenConfig.screenWidth * 375 / 375;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度，占满父容器
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度，自适应内容
        dialogWindow.setAttributes(lp); // 生效属性值
    }


    /**
     * Sends the stat request through HttpExecutor; its callbacks are empty, so nothing in the
     * dialog depends on the outcome.
     */
    private void sendGuideRequest() {
        GuideStatRequest request = new GuideStatRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason reason) {
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
            }
        });
        HttpExecutor.execute(request);
    }

}
