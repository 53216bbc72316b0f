/*
 * Shows a guide page and dismisses it on tap. Dismissal writes two per-user preference flags, pops
 * the fragment off the back stack, notifies subscribers through EventBus and records a tracking
 * event.
 */
package com.mitera.directhires.module.hrmoment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.hrmoment.entity.MomentPlaceholder;
import com.monch.lbase.util.SP;

import org.greenrobot.eventbus.EventBus;

public class FragmentHrMomentGuide extends Fragment {

    /**
     * Created in onCreateView and released in onDestroyView. The two must run as a pair, since
     * unbinding twice throws.
     */
    Unbinder unbinder;

    public static FragmentHrMomentGuide newInstance() {

        Bundle args = new Bundle();
        FragmentHrMomentGuide fragment = new FragmentHrMomentGuide();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_r_moment_guide, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.tv_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guide:
                // Both keys append the current user id, so uid 42 gives "hr_moment_guide42". The
                // flags written here therefore apply only to the signed-in user.
                SP.get().putBoolean("hr_moment_guide".concat(UserSession.getUid().toString()), false);
                SP.get().putBoolean("b_my_fragment_hr_moment_guide_".concat(UserSession.getUid().toString()), false);
                // popBackStack is asynchronous, so subscribers may receive MomentPlaceholder
                // before the guide has actually left the screen.
                getFragmentManager().popBackStack();
                EventBus.getDefault().post(new MomentPlaceholder());
                EventTracker.track("F3_b_circle_of_recruit_enter", null, null);
                break;

        }
    }
}
