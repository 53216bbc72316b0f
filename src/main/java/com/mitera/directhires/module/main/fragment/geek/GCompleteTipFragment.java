/*
 * Shows a small card with the signed-in job seeker's profile completion percentage and fixed tip
 * texts and images, and opens GodAvatarTryActivity when the gear area is tapped. Views are bound
 * right after inflation and filled once in onCreateView, so the card reflects the profile as it
 * stood when the view was created.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarTryActivity;
import com.mitera.directhires.module.my.entity.GeekInfoBean;

public class GCompleteTipFragment extends Fragment {
    @BindView(R.id.tv_info_complete)
    TextView tvInfoComplete;

    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.iv_dash_line)
    ImageView mIvDashLine;
    @BindView(R.id.tv_complete_tip)
    TextView mTvCompleteTip;

    @BindView(R.id.iv_god_tip)
    ImageView mIvGodTip;
    @BindView(R.id.tv_find_tip)
    TextView mTvFindTip;
    @BindView(R.id.iv_tip_go)
    ImageView mIvTipGo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_complete, container, false);
        // Binding has to come before refreshTipText, which writes to the bound fields.
        ButterKnife.bind(this, v);
        refreshTipText();
        return v;
    }

    /**
     * Returns without touching the views when there is no logged-in user record, no host activity
     * or no seeker profile, leaving the layout's defaults in place.
     */
    private void refreshTipText() {
        UserBean mUserBean = UserBean.getLoginUser(UserSession.getUid());
        if (mUserBean == null) return;

        GeekInfoBean geekInfoBean = mUserBean.userGeek;
        if (getActivity() == null) return;
        if (geekInfoBean == null) return;

        // The percentage is computed from the seeker profile together with the user's hometown and
        // shown with a percent sign, so 80 becomes "80%".
        int percent = geekInfoBean.geekPercent(mUserBean.hometown);
        tvInfoComplete.setText(percent + "%");

        mIvTipGo.setImageResource(R.drawable.iv_completed_info_go);
        mIvTip.setImageResource(R.drawable.icon_gear_yellow);
        mTvCompleteTip.setText("完善资料赚");
        mTvFindTip.setText("助力更早找到工作");
        mIvGodTip.setImageResource(R.drawable.iv_go_tip);
    }

    /**
     * Reached through the generated binder's debouncing listener on the gear container.
     */
    @OnClick({R.id.ll_gear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gear:
                GodAvatarTryActivity.start(getActivity());
                break;
        }
    }
}
