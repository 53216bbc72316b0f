/*
 * Callback for the pack list request shown when the boss tries to reach a geek. A progress dialog
 * covers the request, and on success with the activity alive and its views still bound, a
 * non-empty list opens one of two dialogs. When hashPack is set, a simple dialog spends the first
 * pack through usePack. Otherwise a purchase dialog lets the boss pick a pack, submits an order
 * for it, stores the order number and pack type on the activity, and starts payment. A failure
 * switches the page's loading layout to its error state.
 */
package com.mitera.directhires.module.main.activity;

import com.mitera.directhires.module.cardticket.dialog.CardTicketDialog;
import com.mitera.directhires.module.cardticket.dialog.CardTicketSimpleDialog;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.MiscUtils;
import com.monch.lbase.net.Params;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.PackListResponse;
import net.callback.ApiCallback;

class GeekDetailNewAct$4 extends ApiCallback<PackListResponse> {
    final GeekDetailNewAct activity;

    GeekDetailNewAct$4(GeekDetailNewAct activity) {
        this.activity = activity;
    }

    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog("加载中...");
    }

    public void onSuccess(ApiData<PackListResponse> apiData) {
        String personalPlan;
        this.activity.dismissProgressDialog();
        // mTvSelfIntro becomes null on unbind, so this skips the dialogs once the views are
        // released.
        if (!this.activity.isFinishing() && this.activity.mTvSelfIntro != null) {
            PackListResponse data = apiData.resp;
            final List<PackListResponse.PackItem> packs = data.result;
            // A null or empty list shows no dialog and reports nothing.
            if (packs != null && packs.size() != 0) {
                // Before the detail has loaded, the dialogs get an empty personal plan.
                if (GeekDetailNewAct.getGeekDetail(this.activity) == null) {
                    personalPlan = "";
                } else {
                    personalPlan = GeekDetailNewAct.getGeekDetail(this.activity).personalPlan;
                }
                CardTicketDialog cardTicketDialog;
                if (data.hashPack) {
                    // six_call is reported as "1" for the simple dialog and "0" for the purchase
                    // dialog.
                    ActionReporter.postActionWithParam("six_call", "1");
                    CardTicketSimpleDialog cardTicketSimpleDialog = new CardTicketSimpleDialog(this.activity, personalPlan, data.topTitle, packs);
                    cardTicketSimpleDialog.setOnConfirmClickListener(new CardTicketSimpleDialog.OnConfirmClickListener() {
                        public void onClick() {
                            if (packs != null && packs.size() > 0) {
                                // Only the first pack is used, with its id and the activity's geek
                                // id.
                                PackListResponse.PackItem packItem = packs.get(0);
                                GeekDetailNewAct.usePack(GeekDetailNewAct$4.this.activity, packItem.id, GeekDetailNewAct.getGeekId(GeekDetailNewAct$4.this.activity));
                            }
                        }
                    });
                    cardTicketSimpleDialog.show();
                    return;
                }
                ActionReporter.postActionWithParam("six_call", "0");
                cardTicketDialog = new CardTicketDialog(this.activity, personalPlan, data.topTitle, data.discountMsg, data.discount, packs);
                cardTicketDialog.setOnPackClickListener(new CardTicketDialog.OnPackClickListener() {
                    public void onClick(PackListResponse.PackItem packItem) {
                        // isFastClick drops repeated taps, so a quick double tap submits one order
                        // rather than two.
                        if (!MiscUtils.isFastClick()) {
                            Params params = new Params();
                            // The pack id is sent as text, so id 12 becomes "12".
                            params.put("packId", packItem.id + "");
                            WxPayHelper.getInstance(GeekDetailNewAct$4.this.activity).submitOrder(4, params, new WxPayHelper.OrderSubmitListener() {
                                @Override
                                public void onOrderSubmitted(String orderNumber, String orderId, int packType) {
                                    ActionReporter.postActionWithTwoParams("order_submit", "3", orderId);
                                    // The order number and pack type are stored before payment
                                    // starts, because the pay callback reads getOrderNumber and
                                    // the payment broadcast receiver reads getPackType when the
                                    // result comes back.
                                    GeekDetailNewAct.setOrderNumber(GeekDetailNewAct$4.this.activity, orderNumber);
                                    GeekDetailNewAct.setPackType(GeekDetailNewAct$4.this.activity, packType);
                                    WxPayHelper.getInstance(GeekDetailNewAct$4.this.activity).startPay(GeekDetailNewAct$4.this.activity, orderNumber, orderId, packType, "", "");
                                }
                            });
                        }
                    }
                });
                cardTicketDialog.show();
            }
        }
    }

    public void handleInChildThread(ApiData<PackListResponse> apiData) {
    }

    public void onComplete() {
        // The progress dialog is dismissed here as well as at the start of onSuccess.
        this.activity.dismissProgressDialog();
    }

    public void onFailed(ErrorReason reason) {
        // This replaces the page with the error view even when the detail was already showing.
        this.activity.mLoadingView.showError();
    }
}
