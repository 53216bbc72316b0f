package com.mitera.directhires.module.pay.wx;

import android.app.Activity;
import android.content.Context;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.widget.T;
import com.mitera.directhires.wxapi.WxAppIds;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Pays the app's orders through WeChat pay. An order is created on the server ({@link #submitOrder}), its WeChat
 * payment is prepared on the server, with or without a coupon ({@link #startPay}, {@link #pay(String, long)}), and the
 * prepared payment is handed to WeChat ({@link #pay(String, String)}, {@link #payWithCoupon}). WeChat answers through
 * the app's wxapi pay activity; the pay result screens then ask the server for the order's state.
 */
public class WxPayHelper {

    /** Told when the server has created an order. */
    public interface OrderSubmitListener {
        void onOrderSubmitted(String orderId, String orderNo, int payType);
    }

    /** Told when the server has prepared an order's WeChat payment: its prepay id, nonce and sign. */
    public interface PayResultCallback {
        void onPayResult(String prepayId, String nonceStr, String sign);
    }

    private static WxPayHelper instance;

    /** The coupon used on the order being paid; -1 for none. */
    public long couponId = -1L;
    /** The product type of the order being paid. */
    public int payType;
    /** Where the payment was started from (1: my orders). */
    public int paySource;
    /** Told when {@link #startPay} has the payment prepared; the screen that starts a payment sets it. */
    public PayResultCallback payResultCallback;
    /** The order being paid. */
    public String orderId;

    private final Context context;
    private final IWXAPI api;
    private final Request request = new Request("WxPayHelper");

    private WxPayHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = WXAPIFactory.createWXAPI(this.context, WxAppIds.getAppId(), false);
        this.api.registerApp(WxAppIds.getAppId());
    }

    /** The one helper of the app (made again only for another application, as each test under Robolectric has). */
    public static synchronized WxPayHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext() && context.getApplicationContext() != null) {
            instance = new WxPayHelper(context);
        }
        return instance;
    }

    /**
     * Creates an order of the given product type on the server; the listener gets the order's id and number.
     */
    public void submitOrder(final int orderType, Params params, final OrderSubmitListener listener) {
        Params p = params != null ? params : new Params();
        p.put("orderType", String.valueOf(orderType));
        request.post(ApiConfig.api("order/submit"), Request.buildParams(ApiConfig.api("order/submit"), p), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws org.json.JSONException, com.monch.lbase.net.AutoLoginException {
                Request.RequestMessage message = Request.parseErrorMessage(json);
                if (message != null) {
                    return new Object[]{message};
                }
                return new Object[]{null, json.optString("orderId"), json.optString("orderNo"), json.optInt("payType", orderType)};
            }

            @Override
            protected void onComplete(Object... results) {
                if (results[0] != null) {
                    T.ss(((Request.RequestMessage) results[0]).message);
                    return;
                }
                payType = (Integer) results[3];
                if (listener != null) {
                    listener.onOrderSubmitted((String) results[1], (String) results[2], payType);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss("下单失败，请稍后重试");
            }
        });
    }

    /**
     * Starts paying a submitted order: keeps it as the order being paid and asks the server to prepare its WeChat
     * payment with {@link #couponId}; {@link #payResultCallback} then gets the prepared payment.
     */
    public void startPay(Activity activity, String orderId, String orderNo, int payType, String source, String from) {
        this.orderId = orderId;
        this.payType = payType;
        prepare(orderId, couponId, payResultCallback);
    }

    /**
     * Prepares the submitted order's payment with the coupon couponId on the server; the callback gets the prepared
     * payment. source names the screen that uses the coupon.
     */
    public void useCoupon(String orderId, String couponId, int source, PayResultCallback callback) {
        this.orderId = orderId;
        prepare(orderId, Long.parseLong(couponId), callback);
    }

    /**
     * Pays an order again (from the order screens): prepares its payment on the server with the coupon (-1 for none)
     * and hands it to WeChat.
     */
    public void pay(final String headerNum, final long couponId) {
        this.orderId = headerNum;
        this.couponId = couponId;
        prepare(headerNum, couponId, new PayResultCallback() {
            @Override
            public void onPayResult(String prepayId, String nonceStr, String sign) {
                payWithCoupon(prepayId, nonceStr, sign, couponId < 0 ? "" : String.valueOf(couponId));
            }
        });
    }

    /** Hands a prepared payment without a coupon to WeChat. */
    public void pay(String orderId, String prepayId) {
        this.orderId = orderId;
        sendPayReq(prepayId, "", "", orderId);
    }

    /** Hands a prepared payment of the product type payType, without a coupon, to WeChat. */
    public void pay(int payType, String prepayId) {
        this.payType = payType;
        sendPayReq(prepayId, "", "", orderId);
    }

    /** Hands a prepared payment with its coupon (empty for none) to WeChat. */
    public void payWithCoupon(String prepayId, String nonceStr, String sign, String couponId) {
        sendPayReq(prepayId, nonceStr, sign, orderId);
    }

    /** Asks the server to prepare the order's WeChat payment with the coupon (-1 for none). */
    private void prepare(String orderId, long couponId, final PayResultCallback callback) {
        Params p = new Params();
        p.put("orderId", orderId);
        if (couponId >= 0) {
            p.put("couponId", String.valueOf(couponId));
        }
        request.post(ApiConfig.api("pay/prepare"), Request.buildParams(ApiConfig.api("pay/prepare"), p), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws org.json.JSONException, com.monch.lbase.net.AutoLoginException {
                Request.RequestMessage message = Request.parseErrorMessage(json);
                if (message != null) {
                    return new Object[]{message};
                }
                return new Object[]{null, json.optString("prepayId"), json.optString("nonceStr"), json.optString("sign")};
            }

            @Override
            protected void onComplete(Object... results) {
                if (results[0] != null) {
                    T.ss(((Request.RequestMessage) results[0]).message);
                    return;
                }
                if (callback != null) {
                    callback.onPayResult((String) results[1], (String) results[2], (String) results[3]);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss("支付失败，请稍后重试");
            }
        });
    }

    /** Sends the pay request to WeChat; the order id rides along as extData. */
    private void sendPayReq(String prepayId, String nonceStr, String sign, String orderId) {
        if (!api.isWXAppInstalled()) {
            T.ss("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WxAppIds.getAppId();
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.sign = sign;
        req.packageValue = "Sign=WXPay";
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = orderId;
        api.sendReq(req);
    }
}
