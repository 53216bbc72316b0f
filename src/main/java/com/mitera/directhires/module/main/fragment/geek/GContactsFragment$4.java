/*
 * Handles the contact-list ad response by filling the fragment's cycling banner. Server items,
 * when present, are shown and cycled as they are. With no items, the banner is hidden only when
 * both isFlashOpen and isInfoComplete hold; otherwise one local card is added, the flash card if
 * flash is off or else the complete-data card, an event is reported with a matching parameter, and
 * that single card is cycled.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.cycle.f2viewpager.viewpager.F2CycleBean;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.ContactListResponse;
import net.callback.ApiCallback;

class GContactsFragment$4 extends ApiCallback<ContactListResponse> {
  final GContactsFragment fragment;

  GContactsFragment$4(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleInChildThread(ApiData<ContactListResponse> data) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onFailed(ErrorReason reason) {
    // A failure only shows the reason text; the banner keeps its current state.
    T.ss(reason.getErrReason());
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onSuccess(ApiData<ContactListResponse> data) {
    // A null response body leaves the banner untouched.
    if(data.resp != null) {
      // An answer without a list counts as an empty one, which gets the local card below.
      List listBean = data.resp.list == null ? new ArrayList() : data.resp.list;
      if(listBean != null && listBean.size() > 0) {
        this.fragment.cycleView.setVisibility(View.VISIBLE);
        this.fragment.cycleView.setData(listBean);
        this.fragment.cycleView.startCycle();
      } else {
        // For example, flash off and profile incomplete gives the flash card with parameter "1";
        // the complete-data card with "2" appears only once flash is on.
        boolean canGoOn = this.fragment.isFlashOpen();
        boolean isInfoComplete = this.fragment.isInfoComplete();
        if(canGoOn && isInfoComplete) {
          this.fragment.cycleView.setVisibility(View.GONE);
        } else {
          this.fragment.cycleView.setVisibility(View.VISIBLE);
          F2CycleBean cycleBean;
          if(!canGoOn) {
            cycleBean = new F2CycleBean();
            cycleBean.title = "闪电求职助手";
            cycleBean.subTitle = "一键就开，坐等好工作上门";
            cycleBean.buttonTitle = "去开启";
            // pic and url both hold the same keyword rather than a link, and the other card
            // follows the same pattern.
            cycleBean.pic = "openFlash";
            cycleBean.url = "openFlash";
            // When the server sent an empty list, the card is added to that same list object.
            listBean.add(cycleBean);
            ActionReporter.postActionWithParam("F2_gear_appear", "1");
          } else if(!isInfoComplete) {
            cycleBean = new F2CycleBean();
            cycleBean.title = "完善资料";
            cycleBean.subTitle = "完善资料可拿黄金头像";
            cycleBean.buttonTitle = "去完善";
            cycleBean.pic = "completeData";
            cycleBean.url = "completeData";
            listBean.add(cycleBean);
            ActionReporter.postActionWithParam("F2_gear_appear", "2");
          }

          this.fragment.cycleView.setData(listBean);
          this.fragment.cycleView.startCycle();
        }
      }
    }

  }
}
