/*
 * Loads the invite packs for the job while a progress dialog shows. Any failure, or an empty pack
 * list, shows a toast and ends the screen. On success it stores the response and the job title,
 * fills the pack views, and selects the default pack.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.OneBtnInvitePackResponse;
import net.callback.ApiCallback;

class OneBtnInviteAct$8 extends ApiCallback<OneBtnInvitePackResponse> {
    final OneBtnInviteAct act;

    OneBtnInviteAct$8(OneBtnInviteAct oneBtnInviteAct) {
        this.act = oneBtnInviteAct;
    }

    @Override
    public void onStart() {
        this.act.showProgressDialog("请稍后...");
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<OneBtnInvitePackResponse> data) {
        if (data == null || data.resp == null || data.resp.packs == null || data.resp.packs.size() == 0) {
            T.sl("数据异常");
            this.act.finish();
            return;
        }
        OneBtnInviteAct.setPackResponse(this.act, data.resp);
        OneBtnInviteAct.setJobTitle(this.act, OneBtnInviteAct.getPackResponse(this.act).jobTitle);
        this.act.tvTitle.setText(OneBtnInviteAct.getJobTitle(this.act));
        OneBtnInviteAct.updatePackViews(this.act);
        OneBtnInviteAct.setDefaultPackType(this.act, OneBtnInviteAct.getJobId(this.act), OneBtnInviteAct.getPackResponse(this.act).defaultType);
        // defaultType counts from 1, so a defaultType of 2 selects packs.get(1); a value of 0, or
        // one above the pack count, throws IndexOutOfBoundsException.
        OneBtnInviteAct.setSelectedPack(this.act, OneBtnInviteAct.getPackResponse(this.act).packs.get(OneBtnInviteAct.getPackResponse(this.act).defaultType - 1));
        this.act.selectPack(OneBtnInviteAct.getPackResponse(this.act).defaultType - 1, false);
    }

    @Override
    public void onFailed(ErrorReason reason) {
        T.sl("数据异常");
        this.act.finish();
    }

    @Override
    public void onComplete() {
        this.act.dismissProgressDialog();
    }
}
