/*
 * Starts WeChat authorization through the WeChat open SDK and binds the resulting code to the
 * account on the server. loginWithCallback stores a callback and sends the auth request.
 * bindWechat, given a code and token type by its caller, takes and clears the stored callback,
 * sends BindWechatRequest, shows a toast, notifies the callback and, on success, posts
 * BindSuccessEvent. The single instance from getInstance holds the callback between those two
 * calls.
 */
package com.mitera.directhires.module.login.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.login.event.BindSuccessEvent;
import com.mitera.directhires.wxapi.WxAppIds;
import com.monch.lbase.widget.T;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.BindWechatRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class WechatLoginManager {

    private static WechatLoginManager instance;

    /**
     * Set by loginWithCallback and handed to one bindWechat call, which clears it.
     */
    private LoginCallback<ActionResponse, ErrorReason> callback;

    private WechatLoginManager() {

    }

    public static WechatLoginManager getInstance() {
        // The second check inside the lock stops a thread that waited for the lock from creating
        // another instance.
        if (instance == null) {
            synchronized (WechatLoginManager.class) {
                if (instance == null) {
                    instance = new WechatLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动微信登录
     */
    public void startWechatLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxAppIds.getAppId(), true);
        // Returns after a toast; a callback stored by loginWithCallback stays set and is not
        // called.
        if (!api.isWXAppInstalled()) {
            T.sl(App.get(), "未检测到微信，请安装微信后进行第三方登录!");
            return;
        }
        // The app id is registered before sendReq so the request is sent under it.
        api.registerApp(WxAppIds.getAppId());
        final SendAuth.Req sendAuthReq = new SendAuth.Req();
        // This scope requests access to the user's profile; state is returned unchanged with the
        // authorization result.
        sendAuthReq.scope = "snsapi_userinfo";
        sendAuthReq.state = "wechat_sdk_demo";
        api.sendReq(sendAuthReq);
    }

    public void loginWithCallback(Context context, LoginCallback<ActionResponse, ErrorReason> callback) {
        // Replaces any earlier callback. It is cleared when the next bindWechat call starts, so
        // only that call's result reaches it.
        this.callback = callback;
        startWechatLogin(context);
    }

    /**
     * 绑定微信
     */
    public void bindWechat(String code, String tokenType, final Context context) {
        // The local copy keeps this request's callback for its response even after the field is
        // cleared or replaced by a later loginWithCallback.
        final LoginCallback<ActionResponse, ErrorReason> callback = this.callback;
        this.callback = null;
        BindWechatRequest bindWechatRequest = new BindWechatRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                // The toast shows before the callback runs, and the event is posted after it.
                T.sl(context, "绑定成功");
                if (callback != null) {
                    callback.onSuccess(data.resp);
                }
                EventBus.getDefault().post(new BindSuccessEvent());
            }

            @Override
            public void onFailed(ErrorReason error) {
                // The toast is skipped for an empty reason, but the callback still receives the
                // error.
                if (!TextUtils.isEmpty(error.getErrReason())) {
                    T.sl(context, error.getErrReason());
                }
                if (callback != null) {
                    callback.onFailure(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

        // Both values are set after the callback is built and before execute.
        bindWechatRequest.code = code;
        bindWechatRequest.tokenType = tokenType;

        HttpExecutor.execute(bindWechatRequest);
    }
}
