package com.mitera.directhires.common.dialog;

import android.content.Context;

/**
 * Asks for the gender: "男" (2) or "女" (1); the current one ({@link #selectedGender}) is marked.
 */
public class GenderDialog extends DialogFrame {

    /**
     * Told the picked gender (2 man, 1 woman), or that the dialog was left: the dialog calls
     * {@link #onGenderPicked(int)} and {@link #onGenderCanceled(int)}.
     */
    public interface GenderPickListener {
        default void onGenderPicked(int gender) {
        }

        default void onGenderCanceled(int gender) {
        }
    }

    /** The gender shown as chosen (0 none). */
    public int selectedGender;
    private GenderPickListener listener;

    public GenderDialog(Context context) {
        super(context);
        put(titleView, "性别");
        put(leftButton, "取消");
        leftAction = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGenderCanceled(selectedGender);
                }
            }
        };
    }

    public void setListener(GenderPickListener listener) {
        this.listener = listener;
    }

    public void setGenderPickListener(GenderPickListener listener) {
        setListener(listener);
    }

    @Override
    public void show() {
        body.removeAllViews();
        String[] names = {"男", "女"};
        for (int i = 0; i < names.length; i++) {
            final int gender = 2 - i;
            addRow(gender == selectedGender ? names[i] + " ✓" : names[i], new Runnable() {
                @Override
                public void run() {
                    selectedGender = gender;
                    if (listener != null) {
                        listener.onGenderPicked(gender);
                    }
                }
            });
        }
        super.show();
    }
}
