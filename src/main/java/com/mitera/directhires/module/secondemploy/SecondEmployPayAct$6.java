/*
 * Loads the pay packs and their description lines and fills the pay screen with them. onStart
 * shows a progress dialog, and onComplete dismisses it. On success, each pack goes to the activity
 * field for its subtype, the silver pack becomes selectedPack through selectPack(0), and up to
 * five description strings are copied into the intro views. A failure, or a null or empty pack
 * list, calls T.sl with a message and finishes the activity.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;

import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.SecondEmployPackResponse;
import net.callback.ApiCallback;

class SecondEmployPayAct$6 extends ApiCallback<SecondEmployPackResponse> {
    final SecondEmployPayAct activity;

    SecondEmployPayAct$6(SecondEmployPayAct act) {
        activity = act;
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        T.sl(errorReason.getErrReason());
        activity.finish();
    }

    @Override
    public void onSuccess(ApiData<SecondEmployPackResponse> response) {
        if (response.resp.result != null && response.resp.result.size() > 0) {
            // Subtypes 1, 2 and 3 go to silverPack, goldenPack and diamondPack. Other subtypes are
            // skipped, and a later item with the same subtype replaces an earlier one.
            for (SecondEmployPackResponse.Pack item : response.resp.result) {
                if (item.subtype == 1) {
                    activity.silverPack = item;
                } else if (item.subtype == 2) {
                    activity.goldenPack = item;
                } else if (item.subtype == 3) {
                    activity.diamondPack = item;
                }
            }
            // Silver is selected by default; if no item had subtype 1, selectedPack takes whatever
            // silverPack already held.
            activity.selectedPack = activity.silverPack;
            activity.selectPack(0);
        } else {
            T.sl("接口访问异常！");
            activity.finish();
        }

        // The list size picks how many intro views are shown and filled, in order. For example,
        // three entries fill tv_intro1 to tv_intro3 and leave tv_intro4 and tv_intro5 as they
        // were. A null or empty list, or one with more than five entries, changes none of them.
        if (response.resp.description != null && response.resp.description.size() > 0) {
            if (response.resp.description.size() == 1) {
                activity.tv_intro1.setVisibility(View.VISIBLE);
                activity.tv_intro1.setText(response.resp.description.get(0));
            } else if (response.resp.description.size() == 2) {
                activity.tv_intro1.setVisibility(View.VISIBLE);
                activity.tv_intro1.setText(response.resp.description.get(0));
                activity.tv_intro2.setVisibility(View.VISIBLE);
                activity.tv_intro2.setText(response.resp.description.get(1));
            } else if (response.resp.description.size() == 3) {
                activity.tv_intro1.setVisibility(View.VISIBLE);
                activity.tv_intro1.setText(response.resp.description.get(0));
                activity.tv_intro2.setVisibility(View.VISIBLE);
                activity.tv_intro2.setText(response.resp.description.get(1));
                activity.tv_intro3.setVisibility(View.VISIBLE);
                activity.tv_intro3.setText(response.resp.description.get(2));
            } else if (response.resp.description.size() == 4) {
                activity.tv_intro1.setVisibility(View.VISIBLE);
                activity.tv_intro1.setText(response.resp.description.get(0));
                activity.tv_intro2.setVisibility(View.VISIBLE);
                activity.tv_intro2.setText(response.resp.description.get(1));
                activity.tv_intro3.setVisibility(View.VISIBLE);
                activity.tv_intro3.setText(response.resp.description.get(2));
                activity.tv_intro4.setVisibility(View.VISIBLE);
                activity.tv_intro4.setText(response.resp.description.get(3));
            } else if (response.resp.description.size() == 5) {
                activity.tv_intro1.setVisibility(View.VISIBLE);
                activity.tv_intro1.setText(response.resp.description.get(0));
                activity.tv_intro2.setVisibility(View.VISIBLE);
                activity.tv_intro2.setText(response.resp.description.get(1));
                activity.tv_intro3.setVisibility(View.VISIBLE);
                activity.tv_intro3.setText(response.resp.description.get(2));
                activity.tv_intro4.setVisibility(View.VISIBLE);
                activity.tv_intro4.setText(response.resp.description.get(3));
                activity.tv_intro5.setVisibility(View.VISIBLE);
                activity.tv_intro5.setText(response.resp.description.get(4));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog("请稍后");
    }

    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public void handleInChildThread(ApiData<SecondEmployPackResponse> data) {

    }
}
