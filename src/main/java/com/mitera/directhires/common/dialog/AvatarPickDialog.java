/*
 * Builds an avatar choice dialog on DialogFrame with the title "设置头像": the "拍照" row calls
 * onTakePhoto, the "从相册选择" row calls onPickFromAlbum, and the left "取消" button's action calls
 * onCancel.
 */
package com.mitera.directhires.common.dialog;

import android.content.Context;

/** Asks how to get a new avatar: take a photo, or pick one from the album. */
public class AvatarPickDialog extends DialogFrame {

    /** Told the choice. */
    public interface AvatarPickListener {
        /**
         * The only choice an implementer must handle; the other two default to doing nothing.
         */
        void onTakePhoto();

        default void onPickFromAlbum() {
        }

        default void onCancel() {
        }
    }

    public AvatarPickDialog(Context context, final AvatarPickListener listener) {
        super(context);
        put(titleView, "设置头像");
        addRow("拍照", new Runnable() {
            @Override
            public void run() {
                listener.onTakePhoto();
            }
        });
        addRow("从相册选择", new Runnable() {
            @Override
            public void run() {
                listener.onPickFromAlbum();
            }
        });
        put(leftButton, "取消");
        // The inherited left-button action, so the cancel button also reports to the listener.
        leftAction = new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        };
    }
}
