/*
 * Requests a configuration response from the server and copies its URL fields into static
 * ApiConfig fields, where other code reads them. fetchConfig only queues the request through
 * HttpExecutor, so the fields change later, inside onSuccess; code that reads ApiConfig before
 * then sees the earlier values. A null data object or a null resp leaves every field untouched,
 * and a failure is only logged under TAG.
 */
package com.mitera.directhires.module.login.service2;

import com.mitera.directhires.config.ApiConfig;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.ConfigRequest;
import net.api.ConfigResponse;
import net.callback.ApiCallback;

public class ConfigLoader {
    public static final String TAG = "a";

    public void fetchConfig(){

        HttpExecutor.execute(new ConfigRequest(new ApiCallback<ConfigResponse>() {
            @Override
            public void onSuccess(ApiData<ConfigResponse> data) {
                // Returning here keeps the previous ApiConfig values instead of clearing them.
                if(null == data || data.resp == null)
                    return;

                // Each field is overwritten with whatever the response holds, so a key missing
                // from the response sets its ApiConfig field to null.
                ApiConfig.successUseUrl = data.resp.success_use;
                ApiConfig.authUrl = data.resp.auth;
                ApiConfig.uploadUrl = data.resp.upload;
                ApiConfig.intentionAgreementUrl = data.resp.interests;

                ApiConfig.rejectUrl = data.resp.reject;
                ApiConfig.rzResultUrl = data.resp.rz_result;
                ApiConfig.couponQuessionUrl = data.resp.couponQuession;

                ApiConfig.memberQuessionUrl = data.resp.memberQuession;
                ApiConfig.cardUrl = data.resp.card;
                ApiConfig.interestsUrl = data.resp.interests;
                ApiConfig.shopAuthUrl = data.resp.shopAuth;
                ApiConfig.taskCenterUrl = data.resp.taskCenter;
                ApiConfig.oneKeyInvitationUrl = data.resp.oneKeyInvitation;
                ApiConfig.hotJobIntroductionUrl = data.resp.hotJobIntroduction;
                ApiConfig.myMemberUrl = data.resp.myMember;
                ApiConfig.fastCallUrl = data.resp.fastCall;
                ApiConfig.fastCallIntroUrl = data.resp.fastCallIntro;
                ApiConfig.userOrderInvoiceUrl = data.resp.userOrderInvoice;
                ApiConfig.signInUrl = data.resp.signIn;
                ApiConfig.dCoinUrl = data.resp.D_Coin;
                ApiConfig.userCancelUrl = data.resp.userCancel;
                ApiConfig.chatGreenPageUrl = data.resp.chatGreenPage;
                ApiConfig.dzRulerPublishUrl = data.resp.dzRulerPublishUrl;

            }

            @Override
            public void handleInChildThread(ApiData<ConfigResponse> data) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailed(ErrorReason error) {
                // No retry happens here; ApiConfig keeps its earlier values until fetchConfig is
                // called again.
                Logger.log(TAG, error.getErrReason());
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
