/*
 * Shows a fixed invite-friends promo. onCreateView inflates the layout, binds the annotated view
 * fields through ButterKnife, and then initView fills them with fixed images and text. Taps on
 * either clickable view go to onClick, which logs an action and opens a web page in
 * WebViewActivity. onDestroyView releases the binding, so the view fields are valid only between
 * these two callbacks.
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
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;

public class GInviteFriendFragment extends Fragment {

    private Unbinder mUnbinder;

    /**
     * Writes to every bound field, so it must run after binding. It hides tv_info_complete, which
     * leaves iv_tip_go as the visible tap target.
     */
    private void initView() {
        mTvInfoComplete.setVisibility(View.GONE);
        mIvTipGo.setImageResource(R.mipmap.ic_invite_tip_go);
        mIvTip.setImageResource(R.mipmap.ic_invite_tip);
        mTvCompleteTip.setText("邀请好友赚");
        mTvFindTip.setText("不设上限，邀多少赚多少");
        mIvGodTip.setImageResource(R.mipmap.ic_invite_god_tip);
    }

    @OnClick({R.id.iv_tip_go, R.id.tv_info_complete})
    public void onClick(View view) {
        // Both ids fall through to one branch, so either view reports the same action and opens
        // the same page.
        switch (view.getId()) {
            case R.id.iv_tip_go:
            case R.id.tv_info_complete: {
                ActionReporter.postActionWithParam("F3_recommend_reward", "baner");
                WebViewActivity.start(getActivity(), "https://app.example/html/spa/tuijian.html#/geek");
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_geek_invite_friend, container, false);
        // Must come before initView, or the fields are still null. The unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so this relies on each onDestroyView following exactly one
        // onCreateView.
        mUnbinder.unbind();
    }

    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.iv_dash_line)
    ImageView mIvDashLine;
    @BindView(R.id.tv_complete_tip)
    TextView  mTvCompleteTip;
    @BindView(R.id.iv_god_tip)
    ImageView mIvGodTip;
    @BindView(R.id.tv_find_tip)
    TextView  mTvFindTip;
    @BindView(R.id.tv_info_complete)
    TextView  mTvInfoComplete;
    @BindView(R.id.iv_tip_go)
    ImageView mIvTipGo;
}
