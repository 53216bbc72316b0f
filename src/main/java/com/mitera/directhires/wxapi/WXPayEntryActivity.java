package com.mitera.directhires.wxapi;

import android.content.Intent;

import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.pay.activity.PayResultFailAct;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Receives WeChat's answer to a pay request sent by {@link WxPayHelper} (the order id rides along as extData).
 * A paid answer opens the order's result screen, {@link PayResultFailAct}, which asks the server for the order's
 * trade state and, once the server confirms it, the success screen that tells the paying screens. Any other answer
 * tells the paying screens at once through the "action.wx.pay.result.ok.finish" broadcast: status -1, payStatus -100,
 * type (the order's product type) and orderNum. Taking the answer from the launching intent is as in
 * {@link WXEntryActivity}.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    /** The broadcast that the paying screens listen to. */
    private static final String ACTION_PAY_RESULT = "action.wx.pay.result.ok.finish";

    /** Hands a pay answer on to the paying screens, then closes. */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayHelper helper = WxPayHelper.getInstance(this);
            String orderId = resp instanceof PayResp && ((PayResp) resp).extData != null ? ((PayResp) resp).extData : helper.orderId;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent(this, PayResultFailAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("headerNum", orderId);
                intent.putExtra("couponId", helper.couponId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ACTION_PAY_RESULT);
                intent.putExtra("status", -1);
                intent.putExtra("payStatus", -100);
                intent.putExtra("type", helper.payType);
                intent.putExtra("orderNum", orderId);
                ActionTracker.getInstance().sendBroadcast(this, intent);
            }
        }
        finish();
    }
}
