/*
 * Receives WeChat SDK callbacks in a short-lived activity: each created or re-delivered intent
 * goes to the IWXAPI instance, which calls back onReq or onResp on this object. A sign-in response
 * passes the authorization code to WechatLoginManager or shows a cancel or denial message. A share
 * response is reduced to a target platform and a status code, which are sent through
 * ShareReceiver. The activity finishes itself after every response.
 */
package com.mitera.directhires.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.login.wechat.WechatLoginManager;
import com.mitera.directhires.module.sharen.ShareReceiver;
import com.monch.lbase.widget.T;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, WxAppIds.getAppId(), true);
        // 将应用的appId注册到微信
        wxApi.registerApp(WxAppIds.getAppId());
        wxApi.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes a later getIntent() return this newer intent rather
        // than the one that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 用户同意
                    String code = ((SendAuth.Resp) resp).code;
                    WechatLoginManager.getInstance().bindWechat(code, "weixin", this);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    T.sl(this, "微信登录已取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    T.sl(this, "授权被拒绝");
                    break;
                default:
                    // Any other sign-in error code shows nothing and only reaches the finish call
                    // below.
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            boolean isFriendShare = false;

            String transaction = resp.transaction;
            // Matching is by substring of the transaction string, so "webpage_123" gives target 1,
            // while "moment_123" or any unmatched string gives target 0.
            if (transaction.contains("webpage") || transaction.contains("imgshareappdata")){
                isFriendShare = true;
            } else if (transaction.contains("moment")){
                isFriendShare = false; // 朋友圈
            } else {
                isFriendShare = false;
            }

            int targetPlatform;

            if (isFriendShare){
                targetPlatform = 1;
            } else {
                targetPlatform = 0;
            }

            // The cases are the SDK's send-failed (-3), user-cancel (-2) and OK (0) codes,
            // reported as status 2, 1 and 0. Any other code shows no toast and sends no result.
            switch (resp.errCode) {
                case -3:
                    Toast.makeText(this, "取消失败", Toast.LENGTH_SHORT).show();
                    ShareReceiver.sendResult(this, targetPlatform, 2); // 取消失败
                    break;
                case -2:
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                    ShareReceiver.sendResult(this, targetPlatform, 1); // 取消
                    break;
                case 0:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    ShareReceiver.sendResult(this, targetPlatform, 0); // 成功
                    break;
            }
        }
        // Runs for every response type, including ones neither branch handles, so the activity
        // never stays open after a callback.
        ActivityLauncher.finishActivity(this);
    }
}
