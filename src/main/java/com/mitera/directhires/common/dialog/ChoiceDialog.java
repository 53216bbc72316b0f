package com.mitera.directhires.common.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.OtherTag;

/**
 * After the user typed a name of his own (a shop or job type), offers the server's close matches
 * to pick instead, plus a last row that keeps the typed name ({@link #name}, {@link #code}).
 */
public class ChoiceDialog extends DialogFrame {

    /**
     * Told what was picked: the dialog calls {@link #onTagSelected(OtherTag)},
     * {@link #onNoneSelected(OtherTag)} or {@link #onTagCancelled()}.
     */
    public interface ChoiceListener {
        /** One of the offered tags was picked. */
        default void onTagSelected(OtherTag tag) {
        }

        /** None of them: {@code typed} holds the typed name and its code. */
        default void onNoneSelected(OtherTag typed) {
        }

        /** The dialog was left without a pick. */
        default void onTagCancelled() {
        }
    }

    /** The typed name and the code of the entry it was typed under. */
    public String name;
    public String code;
    /** 1 when the server found the typed name itself among the tags. */
    public int fullMatchFlag;
    private final ChoiceListener listener;
    private final List<OtherTag> tags = new ArrayList<>();

    public ChoiceDialog(Context context, ChoiceListener listener) {
        super(context);
        this.listener = listener;
        put(titleView, "您是不是要找");
        put(leftButton, "取消");
        leftAction = new Runnable() {
            @Override
            public void run() {
                if (ChoiceDialog.this.listener != null) {
                    ChoiceDialog.this.listener.onTagCancelled();
                }
            }
        };
    }

    public void setTags(List<OtherTag> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
    }

    public void setItems(List<OtherTag> list) {
        setTags(list);
    }

    /** Shows the tags, the last row keeping the typed name ("都不是，就用…"). */
    public void showDialog() {
        show(name != null ? "都不是，就用“" + name + "”" : "都不是");
    }

    /** Shows the tags with {@code noneText} as the last row. */
    public void show(String noneText) {
        body.removeAllViews();
        for (final OtherTag tag : tags) {
            addRow(tag.name, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTagSelected(tag);
                    }
                }
            });
        }
        addRow(noneText, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    OtherTag typed = new OtherTag();
                    typed.name = name;
                    typed.code = code;
                    listener.onNoneSelected(typed);
                }
            }
        });
        show();
    }
}
