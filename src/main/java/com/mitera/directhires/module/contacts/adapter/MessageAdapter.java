/*
 * Renders a conversation's ChatBean list into recycled rows. getView decides each message's side
 * by comparing its sender with myUid and shows the summary text. For my messages it also shows a
 * state label from stateText, and failed ones can be tapped to resend through ChatCallback. A
 * dialog message gets one button per entry, and each button reports its 1-based index to the
 * callback. The callback, the listener, the presenter and the friend name are set after
 * construction. setData only swaps the list reference, so a notifyDataSetChanged call is needed
 * for the view to redraw.
 */
package com.mitera.directhires.module.contacts.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.contacts.callback.ChatCallback;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatDialogBean;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatMessageBodyBean;
import com.mitera.directhires.module.contacts.entity.store.ChatBeanStore;
import com.mitera.directhires.module.contacts.presenter.ContactPresenter;

import java.util.List;

/**
 * The rows of a conversation: the friend's messages on the left, mine on the right with their
 * state (sending, failed, delivered, read); a dialog message shows its buttons.
 */
public class MessageAdapter extends BaseAdapter {

    /** Told when a message row is tapped. */
    public interface ItemListener {
        void onItemClick(ChatBean chatBean);
    }

    private final Context context;
    /**
     * The current user's id; any message whose fromUserId equals it is drawn as mine.
     */
    private final long myUid;
    /**
     * May be null; getCount then reports 0, so getItem is never asked for a row.
     */
    private List<ChatBean> data;
    private final long jobId;
    private final long jobIntentId;
    private ChatCallback chatCallback;
    private ItemListener itemListener;
    private ContactPresenter presenter;
    private String friendName;

    public MessageAdapter(Context context, long myUid, List<ChatBean> data, long jobId, long jobIntentId) {
        this.context = context;
        this.myUid = myUid;
        this.data = data;
        this.jobId = jobId;
        this.jobIntentId = jobIntentId;
    }

    public void setChatCallback(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setData(List<ChatBean> data) {
        this.data = data;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ChatBean getItem(int position) {
        // Has no bounds or null check; it relies on callers staying below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The state text of a message I sent. */
    static String stateText(ChatBean bean) {
        // Sent messages show "已读" once read, otherwise "送达".
        if (bean.sendSuccess) {
            return bean.isRead ? "已读" : "送达";
        }
        // An unsent message older than 30000 ms shows "发送失败". For example, one sent 31 s ago is
        // failed, while one sent 10 s ago is still "发送中". The label is only recomputed when the
        // row is redrawn.
        return System.currentTimeMillis() - bean.messageSendTime > 30000L ? "发送失败" : "发送中";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
        }
        final ChatBean bean = getItem(position);
        // Comparing ids decides the bubble side, the name, the state label and the resend tap
        // together.
        boolean mine = bean.fromUserId == myUid;
        LinearLayout root = (LinearLayout) convertView;
        root.setGravity(mine ? Gravity.END : Gravity.START);
        TextView name = convertView.findViewById(R.id.chat_item_name);
        TextView text = convertView.findViewById(R.id.chat_item_text);
        TextView state = convertView.findViewById(R.id.chat_item_state);
        LinearLayout buttons = convertView.findViewById(R.id.chat_item_buttons);

        // The friend's name shows only on the friend's messages and only when a name has been set.
        name.setVisibility(mine || friendName == null ? View.GONE : View.VISIBLE);
        name.setText(friendName);
        text.setBackgroundResource(mine ? R.drawable.bg_chat_bubble_mine : R.drawable.bg_chat_bubble_friend);
        text.setText(ChatBeanStore.getInstance().getSummaryText(bean));
        state.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Friend rows get an empty state text so that a recycled row does not keep an old label.
        state.setText(mine ? stateText(bean) : "");
        // Any of my messages not marked sent can be tapped to resend, including one still under 30
        // s old; other rows get a null listener so that a recycled view loses the old one.
        state.setOnClickListener(mine && !bean.sendSuccess && chatCallback != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatCallback.onResend(bean);
            }
        } : null);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it may be set after the rows are drawn.
                if (itemListener != null) {
                    itemListener.onItemClick(bean);
                }
            }
        });

        // Old buttons are removed first, because a recycled row may still hold another message's
        // buttons.
        buttons.removeAllViews();
        // Each step of the message, body and dialog chain may be null, and any null gives no
        // buttons.
        ChatMessageBodyBean body = bean.message == null ? null : bean.message.messageBody;
        ChatDialogBean dialog = body == null ? null : body.dialog;
        // The buttons area shows only when there is at least one button.
        buttons.setVisibility(dialog != null && dialog.buttons != null && !dialog.buttons.isEmpty() ? View.VISIBLE : View.GONE);
        if (dialog != null && dialog.buttons != null) {
            for (int i = 0; i < dialog.buttons.size(); i++) {
                // The index is 1-based: the first button reports 1 and the second reports 2.
                final int index = i + 1;
                TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.item_chat_dialog_button, buttons, false);
                button.setText(dialog.buttons.get(i).text);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is read at tap time, so a tap before setChatCallback is
                        // simply ignored.
                        if (chatCallback != null) {
                            chatCallback.onDialogButtonClick(bean, index);
                        }
                    }
                });
                buttons.addView(button);
            }
        }
        return convertView;
    }
}
