/*
 * Handles the response to a geek list request and plays a staged reveal of five entries.
 * onParseByChildThread turns the JSON into either an error message or a parsed FindBossGeekResV2.
 * It stores the near count on the fragment and returns a two-slot array holding the message and
 * the list from buildGeekList. onComplete replaces the fragment's list with slot 1. If at least
 * five entries all have expect, it schedules five delayed card updates, and the last card's
 * animation end stops the radar pulses.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.FindBossGeekResV2;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BPrePartJobAFragment$3 extends RequestCallback {
    final BPrePartJobAFragment fragment;

    BPrePartJobAFragment$3(final BPrePartJobAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object[] onParseByChildThread(final JSONObject jsonObject, final String json) throws JSONException, AutoLoginException, MException {
        // A null object yields a null result, and onComplete then returns at its results == null
        // check.
        if (jsonObject == null) {
            return null;
        }
        // With an error message, slot 1 stays null and slot 0 carries the message to the success
        // check in onComplete.
        final Request.RequestMessage message = Request.parseErrorMessage(jsonObject);
        if (message != null) {
            return new Object[]{message, null};
        }
        // The raw string is parsed with Gson; if that yields null, result stays null and
        // buildGeekList receives null.
        FindBossGeekResV2 findBossGeekResV2 = GsonHolder.getGson().fromJson(json, FindBossGeekResV2.class);
        ArrayList result = null;
        if (findBossGeekResV2 != null) {
            result = findBossGeekResV2.result;
            BPrePartJobAFragment.setNearGeekNumber(this.fragment, findBossGeekResV2.nearGeekNumber);
        }
        return new Object[]{
                message, BPrePartJobAFragment.buildGeekList(this.fragment, result)
        };
    }

    @Override
    protected void onFaild(final Failed failed) {
        // A failure passes the error text to T.ss and leaves the list and views unchanged.
        T.ss(failed.error());
    }

    @Override
    protected void onComplete(final Object... results) {
        // Skips all work once the activity is gone or finishing, so no views are touched after
        // teardown.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing() || results == null) {
            return;
        }
        if (Request.isSuccess((Request.RequestMessage) results[0])) {
            BPrePartJobAFragment.getGeekList(this.fragment).clear();
            BPrePartJobAFragment.setGeekList(this.fragment, (List) results[1]);

            // Fewer than five entries skip the reveal but still reach the label update below.
            if (BPrePartJobAFragment.getGeekList(this.fragment) != null && BPrePartJobAFragment.getGeekList(this.fragment).size() >= 5) {
                // If any of the first five entries lacks expect, the method returns before the
                // label update and tvNum keeps its old text; checking up front keeps the delayed
                // runnables from reading a null expect.name.
                if (BPrePartJobAFragment.getGeekList(this.fragment).get(0).expect == null || BPrePartJobAFragment.getGeekList(this.fragment).get(1).expect == null || BPrePartJobAFragment.getGeekList(this.fragment).get(2).expect == null || BPrePartJobAFragment.getGeekList(this.fragment).get(3).expect == null) {
                    return;
                }

                if (BPrePartJobAFragment.getGeekList(this.fragment).get(4).expect == null) {
                    return;
                }

                //小伙伴1应该第一个跳出来
                new Handler().postDelayed(() -> {
                    // Cards appear 350 ms apart in the order 1, 3, 4, 2, 5 (at 2000, 2350, 2700,
                    // 3050 and 3400 ms); each runnable reads its index from the list as it is when
                    // it fires.
                    this.fragment.llImg1.setVisibility(View.VISIBLE);
                    // Each card shows headImg through ImageUrlHelper.toUri and expect.name from
                    // the same index, and is made visible before its animation starts.
                    this.fragment.imageview1.setImageURI(ImageUrlHelper.toUri(BPrePartJobAFragment.getGeekList(this.fragment).get(0).headImg));
                    this.fragment.tvJob1.setText(BPrePartJobAFragment.getGeekList(this.fragment).get(0).expect.name);
                    this.fragment.llImg1.startAnimation(this.fragment.anim1);
                }, 2000);

                new Handler().postDelayed(() -> {
                    this.fragment.llImg3.setVisibility(View.VISIBLE);
                    this.fragment.imageview3.setImageURI(ImageUrlHelper.toUri(BPrePartJobAFragment.getGeekList(this.fragment).get(2).headImg));
                    this.fragment.tvJob3.setText(BPrePartJobAFragment.getGeekList(this.fragment).get(2).expect.name);
                    this.fragment.llImg3.startAnimation(this.fragment.anim3);
                }, 2350);

                new Handler().postDelayed(() -> {
                    this.fragment.llImg4.setVisibility(View.VISIBLE);
                    this.fragment.imageview4.setImageURI(ImageUrlHelper.toUri(BPrePartJobAFragment.getGeekList(this.fragment).get(3).headImg));
                    this.fragment.tvJob4.setText(BPrePartJobAFragment.getGeekList(this.fragment).get(3).expect.name);
                    this.fragment.llImg4.startAnimation(this.fragment.anim4);
                }, 2700);

                new Handler().postDelayed(() -> {
                    this.fragment.llImg2.setVisibility(View.VISIBLE);
                    this.fragment.imageview2.setImageURI(ImageUrlHelper.toUri(BPrePartJobAFragment.getGeekList(this.fragment).get(1).headImg));
                    this.fragment.tvJob2.setText(BPrePartJobAFragment.getGeekList(this.fragment).get(1).expect.name);
                    this.fragment.llImg2.startAnimation(this.fragment.anim2);
                }, 3050);

                //5结束
                new Handler().postDelayed(() -> {
                    this.fragment.llImg5.setVisibility(View.VISIBLE);
                    this.fragment.imageview5.setImageURI(ImageUrlHelper.toUri(BPrePartJobAFragment.getGeekList(this.fragment).get(4).headImg));
                    this.fragment.tvJob5.setText(BPrePartJobAFragment.getGeekList(this.fragment).get(4).expect.name);
                    this.fragment.llImg5.startAnimation(this.fragment.anim5);
                    this.fragment.anim5.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(final Animation animation) {
                            // Card 5 fires last, so the end of its animation stops both radar
                            // pulses and swaps ivRadar to icon_main_radar.
                            fragment.ivRadarReal1.clearAnimation();
                            fragment.ivRadarReal2.clearAnimation();
                            fragment.ivRadar.setImageResource(R.mipmap.icon_main_radar);
                        }

                        public void onAnimationRepeat(final Animation animation) {
                        }

                        public void onAnimationStart(final Animation animation) {
                        }
                    });
                }, 3400);
            }
            // The label is set to a fixed text, not to nearGeekNumber or the list size.
            this.fragment.tvNum.setText("一大批");
        }
    }
}
