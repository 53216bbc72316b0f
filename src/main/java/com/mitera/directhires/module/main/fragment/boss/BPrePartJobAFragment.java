/*
 * Fills the radar screen a boss sees before publishing a part-time job. onCreateView binds the
 * views, hides the five avatar slots and starts the radar rotation. It posts the second ring's
 * runnable one second later and then requests page 1 of boss/near/geek. Static helpers let code
 * outside the instance set nearGeekNumber and geekList; buildGeekList trims a result to at most
 * five usable job seekers. handleClick either starts a location lookup or reports the action and
 * starts the auth flow. onDestroyView stops any lookup still running and releases the bound views.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * The boss's part-time tab while the boss has no part-time job: a radar that finds job seekers
 * nearby (up to five appear one after another, BPrePartJobAFragment$3) and a button to publish a
 * part-time job (BPrePartJobAFragment$4 answers the location check).
 */
public class BPrePartJobAFragment extends BaseFragment {

    public static final String TAG = "BPrePartJobAFragment";

    SimpleDraweeView imageview1;
    SimpleDraweeView imageview2;
    SimpleDraweeView imageview3;
    SimpleDraweeView imageview4;
    SimpleDraweeView imageview5;
    ImageView ivRadar;
    ImageView ivRadarReal1;
    ImageView ivRadarReal2;
    LinearLayout llImageview1;
    LinearLayout llImageview2;
    LinearLayout llImageview3;
    LinearLayout llImageview4;
    LinearLayout llImageview5;
    LinearLayout llImg1;
    LinearLayout llImg2;
    LinearLayout llImg3;
    LinearLayout llImg4;
    LinearLayout llImg5;
    TextView tvJob1;
    TextView tvJob2;
    TextView tvJob3;
    TextView tvJob4;
    TextView tvJob5;
    TextView tvPubPartJob;
    TextView tvNum;

    /**
     * Shared rotation; anim1 to anim5 are separate instances, so each avatar slot can fade in on
     * its own.
     */
    Animation radarAnimation;
    Animation anim1;
    Animation anim2;
    Animation anim3;
    Animation anim4;
    Animation anim5;

    /**
     * Starts empty and is replaced whole by setGeekList rather than filled in place.
     */
    private List<FindBossGeekV2> geekList = new ArrayList<>();
    private int nearGeekNumber;
    /**
     * Created only when handleClick needs a location check; stopped in onDestroyView.
     */
    private LocationService locationService;
    private Unbinder unbinder;

    public static BPrePartJobAFragment newInstance(Bundle bundle) {
        BPrePartJobAFragment fragment = new BPrePartJobAFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_boss_pre_part_job_a, container, false);
        // Must run before any bound field is used, or those fields are still null.
        unbinder = ButterKnife.bind(this, view);
        radarAnimation = newRadarAnimation();
        anim1 = newFadeIn();
        anim2 = newFadeIn();
        anim3 = newFadeIn();
        anim4 = newFadeIn();
        anim5 = newFadeIn();
        // INVISIBLE rather than GONE keeps each slot's space, so the layout does not shift when an
        // avatar appears.
        llImg1.setVisibility(View.INVISIBLE);
        llImg2.setVisibility(View.INVISIBLE);
        llImg3.setVisibility(View.INVISIBLE);
        llImg4.setVisibility(View.INVISIBLE);
        llImg5.setVisibility(View.INVISIBLE);
        tvPubPartJob.setText("发布兼职");
        tvPubPartJob.setOnClickListener(new BPrePartJobAFragment$1(this));
        ivRadarReal1.startAnimation(radarAnimation);
        // The second ring's work runs 1000 ms after the first ring starts turning.
        ivRadarReal2.postDelayed(new BPrePartJobAFragment$2(this), 1000);
        loadNearGeeks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationService != null) {
            // Stops a lookup started by handleClick so it ends with the view.
            locationService.stop();
        }
        if (unbinder != null) {
            // Releases the bound views; the view fields are not usable after this.
            unbinder.unbind();
        }
    }

    private static Animation newRadarAnimation() {
        // One full turn about the image's centre (0.5 of its own width and height) every 2000 ms,
        // repeating until stopped.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    private static Animation newFadeIn() {
        // Fades from transparent to opaque in 350 ms and plays once.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(350);
        return animation;
    }

    /** Asks the server for the job seekers near the boss. */
    private void loadNearGeeks() {
        String url = ApiConfig.api("boss/near/geek");
        Params params = new Params();
        // Only the first page is ever requested.
        params.put("page", "1");
        getHttpClient().get(url, Request.buildParams(url, params), new BPrePartJobAFragment$3(this));
    }

    /** The publish button: checks the location when needed, then opens the part-time publishing. */
    static void handleClick(BPrePartJobAFragment fragment) {
        // Returns early, so neither the report nor startAuth happens here; whatever follows is
        // left to the location callback.
        if (BossAuthNavigator.needsLocationCheck()) {
            fragment.locationService = new LocationService(fragment.getActivity(), true);
            fragment.locationService.setOnLocationCallback(new BPrePartJobAFragment$4(fragment));
            fragment.locationService.start();
            return;
        }
        // Reports the tap, then starts auth with the same "part_testA" source.
        ActionReporter.postActionWithParam("boss_part_job", "part_testA");
        BossAuthNavigator.startAuth(fragment.getActivity(), "part_testA", "", "", "boss_tab_part_job");
    }

    static void setNearGeekNumber(BPrePartJobAFragment fragment, int number) {
        fragment.nearGeekNumber = number;
    }

    /** The job seekers the radar shows: those that name a wanted job, at most five. */
    static List<FindBossGeekV2> buildGeekList(BPrePartJobAFragment fragment, ArrayList<FindBossGeekV2> result) {
        // A new list on each call; a null result gives an empty list.
        List<FindBossGeekV2> list = new ArrayList<>();
        if (result != null) {
            for (FindBossGeekV2 geek : result) {
                // Skips nulls and geeks without expect, and stops adding once five are kept. With
                // eight results where the second lacks expect, the kept ones are indices 0, 2, 3,
                // 4 and 5.
                if (geek != null && geek.expect != null && list.size() < 5) {
                    list.add(geek);
                }
            }
        }
        return list;
    }

    static List<FindBossGeekV2> getGeekList(BPrePartJobAFragment fragment) {
        return fragment.geekList;
    }

    static void setGeekList(BPrePartJobAFragment fragment, List<FindBossGeekV2> list) {
        fragment.geekList = list;
    }
}
