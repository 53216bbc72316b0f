/*
 * Handles the response of a payment-status query for PayResultFailAct. onParseByChildThread reads
 * the raw response text, stores the order number and the three decoded objects directly on the
 * activity, and returns the request message with the trade state. onComplete then reads obj[1] and
 * either opens the success screen with those stored values and finishes the activity, or marks the
 * payment failed through updatePayStatus. A failed request only dismisses the progress dialog.
 */
package com.mitera.directhires.module.pay.activity;

import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.module.member.entity.MemberPaySuccessBean;
import com.mitera.directhires.module.pay.entity.PayFinishOrderInfo;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultFailAct$2 extends RequestCallback {
    final PayResultFailAct activity;

    PayResultFailAct$2(PayResultFailAct activity) {
        this.activity = activity;
    }

    @Override
    protected void onComplete(Object... obj) {
        this.activity.dismissProgressDialog();
        // Only the exact string "SUCCESS" counts; an empty trade state or any other value takes
        // the failure path.
        if (obj[1].toString().equals("SUCCESS")) {
            PayResultSuccessAct.start(this.activity, this.activity.orderInfo, this.activity.messageVo, this.activity.memberPaySuccess, this.activity.orderNum);
            this.activity.finish();
            return;
        }
        PayResultFailAct.updatePayStatus(this.activity, false);
    }

    protected void onFaild(Failed failed) {
        this.activity.dismissProgressDialog();
    }

    protected Object[] onParseByChildThread(JSONObject result, String originContent) throws JSONException, AutoLoginException {
        if (result == null) {
            return null;
        }
        RequestMessage requestMessage = Request.parseMessage(result);
        if (requestMessage != null) {
            // Here the second element is the JSON object, whose string form starts with a brace
            // and so can never equal "SUCCESS"; a request message therefore always ends in the
            // failure branch.
            return new Object[]{requestMessage, result};
        }
        String tradeState = "";
        // With no raw content the trade state stays empty and the activity's stored order fields
        // keep their previous values.
        if (!TextUtils.isEmpty(originContent)) {
            JSONObject payResultObj = new JSONObject(originContent);
            tradeState = payResultObj.optString("tradeState");
            String messageVoStr = payResultObj.optString("messageVo");
            String memberPaySuccessStr = payResultObj.optString("member");
            String orderInfoStr = payResultObj.optString("orderInfo");
            this.activity.orderNum = payResultObj.optString("orderNum");
            this.activity.messageVo = (PackDecrVO) GsonHolder.getGson().fromJson(messageVoStr, PackDecrVO.class);
            this.activity.memberPaySuccess = (MemberPaySuccessBean) GsonHolder.getGson().fromJson(memberPaySuccessStr, MemberPaySuccessBean.class);
            this.activity.orderInfo = (PayFinishOrderInfo) GsonHolder.getGson().fromJson(orderInfoStr, PayFinishOrderInfo.class);
        }
        return new Object[]{requestMessage, tradeState};
    }
}
