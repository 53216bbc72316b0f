/*
 * Shows a two-button dialog asking the user to turn on voice notifications; confirming updates the
 * voice status through UserInfoManager, reports a voice_notify event and shows a toast, while
 * cancel does nothing.
 */
package com.mitera.directhires.utils;

import android.app.Activity;

import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.monch.lbase.widget.T;

/**
 * 语音通知提示，用于引导开启语音通知
 */
public class VoiceNotifyPrompt {

    /**
     * 显示语音通知开启提示弹窗
     *
     * @param activity 调用活动
     */
    public static void showVoiceNotifyPrompt(Activity activity) {
        if (activity == null) {
            return;
        }
        // No dialog is shown for a null or finishing Activity, since showing one on a closing
        // window can fail.
        if (activity.isFinishing()) {
            return;
        }

        // The listener runs on button taps after show(); onConfirm sends action voice_notify with
        // p=open and p2=interview_toast.
        DialogBtnMax2 dialogBtnMax2 = new DialogBtnMax2(activity, new DialogBtnMax2.DialogButtonListener() {
            @Override
            public void onCancel() {
                // 取消按钮点击事件
            }

            @Override
            public void onConfirm() {
                // 调用更新语音状态接口
                UserInfoManager userInfoManager = new UserInfoManager();
                userInfoManager.updateVoiceStatus(1); // 1表示开启语音通知

                // 上报埋点
                ActionReporter.postActionWithTwoParams("voice_notify", "open", "interview_toast");

                // 显示成功提示
                T.ss("开启成功若有需要可在设置里关闭");
            }
        });

        dialogBtnMax2
                .setTitle("语音通知助手")
                .setContent("开启语音通知助手，避免错过重要的面试申请和投递，是否现在开启？")
                .setCancelText("取消")
                .setConfirmText("开启")
                .show();
    }
}
