package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.service.LocationService;

/**
 * The boss's find tab while the boss has no job yet: a prompt to publish the first job. A boss who
 * is not certified is located first and then certified (BPrePubFragment$1 handles the answer); a
 * certified boss goes on to pick the job's kind.
 */
public class BPrePubFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "BPrePubFragment";
    /** The source the publish flow is started with; the job-kind screen checks it against TAG. */
    static String source = TAG;

    private LocationService locationService;

    public static BPrePubFragment newInstance(Bundle bundle) {
        BPrePubFragment fragment = new BPrePubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_boss_pre_pub, container, false);
        ((TextView) view.findViewById(R.id.tv_pre_pub_tip)).setText("发布职位，马上招到附近的人");
        TextView pub = view.findViewById(R.id.tv_pub_job);
        pub.setText("发布职位");
        pub.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (BossAuthNavigator.needsLocationCheck()) {
            locationService = new LocationService(getActivity(), true);
            locationService.setOnLocationCallback(new BPrePubFragment$1(this));
            locationService.start();
            return;
        }
        BossAuthNavigator.startPublishJob(getActivity(), "", source, "", TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.stop();
        }
    }
}
