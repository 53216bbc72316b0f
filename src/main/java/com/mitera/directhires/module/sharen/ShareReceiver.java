/*
 * Receives share-event broadcasts on a single action and turns them into analytics reports and log
 * lines, while the static send helpers build those broadcasts and deliver them through
 * ActionTracker. SHARE_ACTION_TYPE selects the event: 1 popup shown, 2 channel chosen, 3 share
 * result, 4 popup failed to show. For results, ShareHelper.shareKey picks the reported action
 * name, and the other ShareHelper fields supply the rest of the parameters. Those static fields
 * therefore have to be set before a result broadcast arrives if the report is to carry them.
 */
package com.mitera.directhires.module.sharen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.techwolf.lib.tlog.Logger;

public class ShareReceiver extends BroadcastReceiver {
    public static final String TAG = "ShareReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is matched ignoring case; a broadcast with any other action is dropped.
        if (!"ACTION_HPBR_DIRECTHIRES_SHARE".equalsIgnoreCase(intent.getAction())) {
            return;
        }

        int actionType = intent.getIntExtra("SHARE_ACTION_TYPE", 0);
        // A missing or zero action type carries no event, so it is ignored.
        if (actionType == 0) {
            return;
        }

        // Channel id; defaults to 0 when the extra is absent.
        int type = intent.getIntExtra("SHARE_TYPE_KEY", 0);
        String busType = intent.getStringExtra("share_bus_type");
        String h5LinkExtra = intent.getStringExtra("share_h5_link");

        switch (actionType) {
            case 1:

                Logger.log(TAG, "分享弹窗弹起");
                // A null or empty link is reported as an empty string, so the show report always
                // has its second value.
                String h5LinkTemp = h5LinkExtra;
                if (TextUtils.isEmpty(h5LinkExtra)) {
                    h5LinkTemp = "";
                }
                ActionReporter.postActionWithTwoParams("share_module_show", busType, h5LinkTemp);
                break;
            case 2:

                Logger.log(TAG, "分享选择,分享业务场景[%s],分享链接[%s],分享类型[%s]",
                        busType, h5LinkExtra, type + ",分享渠道：" + "0（朋友圈）" + "1（朋友）" + "2（微博）" + "3（QQ好友）" + "4（短信）" + "5（QQ空间）");
                // Channel 6 is reported under the same key as channel 1, so type 6 gives "1";
                // every other type reports its own number as text.
                String clickTypeKey = String.valueOf(type);
                if (type == 6) {
                    clickTypeKey = "1";
                }
                String h5Link = h5LinkExtra;
                if (TextUtils.isEmpty(h5LinkExtra)) {
                    h5Link = "";
                }
                ActionReporter.postActionWithThreeParams("share_module_clk", busType, h5Link, clickTypeKey);
                break;
            case 3:
                // The channel is read again with default -1, so a result without SHARE_TYPE_KEY is
                // dropped; sendResult always sets it.
                int shareType = intent.getIntExtra("SHARE_TYPE_KEY", -1);
                if (shareType < 0) {
                    break;
                }

                int shareResult = intent.getIntExtra("SHARE_RESULT", 0);
                String typeKey = String.valueOf(type);
                if (type == 6) {
                    typeKey = "1";
                }
                // A null or empty key becomes unknown-channel, which falls to the default branch
                // and yields webview-share-unknown-channel-res.
                String shareKey = ShareHelper.shareKey;
                if (TextUtils.isEmpty(shareKey)) {
                    shareKey = "unknown-channel";
                }
                String action;
                String label = null;
                // 根据不同的分享入口，上报不同的分享结果
                switch (shareKey) {
                    case "NA0":
                        action = "app-c-share-c-res";
                        break;
                    case "NA4":
                        action = "app-c-share-jd-res";
                        break;
                    case "NA5":
                        action = "app-c-share-b-res";
                        break;
                    case "NA1":
                        action = "app-b-share-c-res";
                        break;
                    case "NA2":
                        action = "app-b-share-b-res";
                        break;
                    // The four NA6 keys share one action and differ only by label, and a label
                    // routes the report to the four-parameter call below.
                    case "NA6-Job-detail-share":
                        action = "app-b-share-jd-res";
                        label = "Job-detail-share";
                        break;
                    case "NA6-Job-manage-share":
                        action = "app-b-share-jd-res";
                        label = "Job-manage-share";
                        break;
                    case "NA6-release-share":
                        action = "app-b-share-jd-res";
                        label = "release-share";
                        break;
                    case "NA6-online-share":
                        action = "app-b-share-jd-res";
                        label = "online-share";
                        break;
                    case "NA8" :
                        action = "geek-chat-call-share";
                        break;
                    case "NA9" :
                        action = "b-share-poster";
                        break;
                    case "NA10" :
                        action = "F3_circle_share_other";
                        break;
                    default:
                        // Any key not listed here, for example "abc", becomes
                        // "webview-share-abc-res", which the prefix check below sends as the
                        // five-parameter report.
                        action = String.format("webview-share-%s-res", shareKey);
                        break;
                }

                // Webview actions also send shareExtra and shareUrl. The NA6 keys add their label,
                // and all other keys send the three-parameter report.
                if (action.startsWith("webview-share-")) {
                    ActionReporter.postActionWithFiveParams(action, ShareHelper.shareDefault, String.valueOf(shareResult),
                            typeKey, ShareHelper.shareExtra, ShareHelper.shareUrl);
                } else if (TextUtils.isEmpty(label)) {
                    ActionReporter.postActionWithThreeParams(action, ShareHelper.shareDefault, String.valueOf(shareResult), typeKey);
                } else {
                    ActionReporter.postActionWithFourParams(action, ShareHelper.shareDefault, String.valueOf(shareResult),
                            typeKey, label);
                }

                Logger.log(TAG, "action[%s], 分享ID[%s], 分享结果[%s], 分享类型[%s],分享h5[%s]", action, ShareHelper.shareDefault
                        , shareResult, typeKey, ShareHelper.shareUrl);
                String typeDesc = type + ",分享渠道：" + "0（朋友圈）" + "1（朋友）" + "2（微博）" + "3（QQ好友）" + "4（短信）" + "5（QQ空间）";
                // Only results 0, 1 and 2 get an outcome log line; any other value has still been
                // reported above.
                switch (shareResult) {
                    case 0:
                        Logger.log(TAG, "分享[成功]分享类型[%s]", typeDesc);
                        break;
                    case 1:
                        Logger.log(TAG, "分享[取消]分享类型[%s]", typeDesc);
                        break;
                    case 2:
                        Logger.log(TAG, "分享[失败]分享类型[%s]", typeDesc);
                        break;
                }
                break;
            case 4:
                // A failed popup is only logged; no report is posted.
                Logger.log(TAG, "分享弹窗弹起失败");
                break;
        }
    }

    /**
     * Broadcasts event 4, which the receiver only logs.
     */
    public static void sendPopupFailed(Context context) {
        Intent intent = new Intent("ACTION_HPBR_DIRECTHIRES_SHARE");
        intent.putExtra("SHARE_ACTION_TYPE", 4);
        ActionTracker.getInstance().sendBroadcast(context, intent);
    }

    // type 为分享渠道，result 为分享结果（0 成功，1 取消，2 失败）
    public static void sendResult(Context context, int type, int result) {
        // No link or bus type is attached; the receiver takes the remaining report values from
        // ShareHelper.
        Intent intent = new Intent("ACTION_HPBR_DIRECTHIRES_SHARE");
        intent.putExtra("SHARE_ACTION_TYPE", 3);
        intent.putExtra("SHARE_TYPE_KEY", type);
        intent.putExtra("SHARE_RESULT", result);
        ActionTracker.getInstance().sendBroadcast(context, intent);
    }

    /**
     * Broadcasts event 2; the receiver reports the channel (6 mapped to 1) with the bus type and
     * the link.
     */
    public static void sendClick(Context context, int type, String h5Link, String busType) {
        Intent intent = new Intent("ACTION_HPBR_DIRECTHIRES_SHARE");
        intent.putExtra("SHARE_ACTION_TYPE", 2);
        intent.putExtra("SHARE_TYPE_KEY", type);
        intent.putExtra("share_h5_link", h5Link);
        intent.putExtra("share_bus_type", busType);
        ActionTracker.getInstance().sendBroadcast(context, intent);
    }

    /**
     * Broadcasts event 1, which the receiver reports as share_module_show with the bus type and
     * the link, using an empty string when the link is null.
     */
    public static void sendShow(Context context, String busType, String h5Link) {
        Intent intent = new Intent("ACTION_HPBR_DIRECTHIRES_SHARE");
        intent.putExtra("SHARE_ACTION_TYPE", 1);
        intent.putExtra("share_h5_link", h5Link);
        intent.putExtra("share_bus_type", busType);
        ActionTracker.getInstance().sendBroadcast(context, intent);
    }
}
