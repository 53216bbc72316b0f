/*
 * Reads a title and an image path from the launching intent, registers with the installed Weibo
 * client in onCreate, and sends the share request on the first onResume. The client's answer
 * reaches onResponse through the SDK, either from onNewIntent or from onCreate when the activity
 * is recreated. Every outcome, including each early failure, goes through showResult, which shows
 * a toast, broadcasts the result on channel 2 via ShareReceiver.sendResult, and finishes.
 * shareState carries the sequence across resumes and is saved in the instance state so a recreated
 * activity keeps it.
 */
package com.mitera.directhires.module.share.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.sharen.ShareReceiver;
import com.monch.lbase.widget.T;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.techwolf.lib.tlog.Logger;

/**
 * Shares the title alone, or the image at filePath with the title when there is one, to Weibo,
 * then reports the outcome on channel 2 and finishes.
 */
public class ShareSinaActivity extends BaseActivity implements IWeiboHandler.Response {

    private String title;
    private String filePath;
    /**
     * Created in onCreate only after the title-or-file check passes; when that check fails,
     * onCreate returns before this is set.
     */
    private IWeiboShareAPI shareApi = null;
    /**
     * Set from isWeiboAppInstalled(), so it is true when the client is installed, before and
     * regardless of registerApp().
     */
    private boolean apiRegistered;
    /**
     * API level reported by the client; onCreate continues only when this is zero or more.
     */
    private int sdkVersion;

    /**
     * 0: 初始状态
     * 1: 注册成功，等待发起分享
     * 2: 已发起分享
     */
    private int shareState = 0;
    private final int initialState = 0;

    /**
     * Maps result 0 (success), 1 (cancel) and 2 (failure) to the same code in a channel-2
     * broadcast; any other value still shows the toast and finishes, but broadcasts nothing.
     */
    private void showResult(String content, int result) {
        T.ss(content);
        // 分享渠道 2 为微博
        switch (result) {
            case 0:
                ShareReceiver.sendResult(this, 2, 0);
                break;
            case 1:
                ShareReceiver.sendResult(this, 2, 1);
                break;
            case 2:
                ShareReceiver.sendResult(this, 2, 2);
                break;
        }

        ActivityLauncher.finish(this);
    }

    /**
     * Sends a single-message request carrying only the title, with the current time in
     * milliseconds as the transaction id.
     */
    private void shareText() {
        WeiboMessage weiboMessage = new WeiboMessage();
        TextObject textObject = new TextObject();
        textObject.text = title;
        weiboMessage.mediaObject = textObject;
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        shareApi.sendRequest(this, request);
    }

    /**
     * Decodes the file into a bitmap and sends it as a multi-message; the title is attached as a
     * text object only when it is non-empty, so an image-only share carries no text.
     */
    private void shareImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        TextObject textObject = new TextObject();
        textObject.text = title;
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMultiMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        weiboMultiMessage.imageObject = imageObject;
        weiboMultiMessage.textObject = TextUtils.isEmpty(title) ? null : textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;
        shareApi.sendRequest(this, request);
    }

    // 微博客户端返回的分享结果
    @Override
    public void onResponse(BaseResponse shareResponse) {
        // Codes 0, 1 and 2 pass through unchanged; any other code is reported as failure (2).
        switch (shareResponse.errCode) {
            case 0:
                showResult("分享成功", 0);
                break;
            case 1:
                showResult("分享被取消", 1);
                break;
            case 2:
                showResult("分享失败", 2);
                break;
            default:
                showResult("分享失败", 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        filePath = getIntent().getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            Logger.log(TAG, filePath);
        }
        // Nothing to share, so failure is reported before any SDK object is created.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(filePath)) {
            showResult("获取分享信息异常", 2);
            return;
        }

        // Each check below that fails reports failure (2) with its own message and finishes;
        // shareState then stays 0, so onResume sends nothing.
        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        apiRegistered = shareApi.isWeiboAppInstalled();
        sdkVersion = shareApi.getWeiboAppSupportAPI();
        if (apiRegistered) {
            if (sdkVersion >= 0) {
                // 注册到新浪微博
                if (shareApi.registerApp()) {
                    // Activity 被重新创建时，接收微博客户端返回的数据
                    if (savedInstanceState != null) {
                        // On recreation the intent is handed to the SDK in case it holds the
                        // client's answer, and the saved shareState is restored; if none was saved
                        // it defaults to 1, so onResume sends the request.
                        shareApi.handleWeiboResponse(getIntent(), this);
                        shareState = savedInstanceState.getInt("shareState", 1);
                    } else {
                        shareState = 1;
                    }
                } else {
                    showResult("注册应用失败", 2);
                }
            } else {
                showResult("当前版本微博客户端不支持分享", 2);
            }
        } else {
            showResult("未安装微博客户端", 2);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the state lets a recreated activity see that the request was already sent (2) and
        // not send it a second time.
        outState.putInt("shareState", shareState);
    }

    /**
     * The SDK routes the returned answer to onResponse, which ends in showResult and finishes the
     * activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从微博返回当前应用时，接收微博客户端返回的数据
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after a fresh onCreate sends the request. If this activity is resumed
        // again without a response having finished it, that return is treated as a cancel.
        if (shareState == 1) {
            // 只有文字时分享文字，有图片和文字时分享图文
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(filePath)) {
                shareText();
            }
            // A file path always wins: with both a title and an image, only this request is sent,
            // because the text branch above requires an empty path.
            if (!TextUtils.isEmpty(filePath)) {
                shareImage();
            }
            // Once sent, the next resume reports a cancel.
            shareState = 2;
        } else if (shareState == 2) {
            showResult("分享被取消", 1);
        }
    }
}
