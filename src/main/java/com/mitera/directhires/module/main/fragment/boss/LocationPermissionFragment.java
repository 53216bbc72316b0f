/*
 * Shows a page asking for location permission: the header's back and share controls are hidden,
 * and the app name is the title. Its one button, bound through ButterKnife, opens the system
 * settings screen; if starting that screen throws, a fixed string is passed to T.ss instead.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;

public class LocationPermissionFragment extends BaseFragment {

  @BindView(R.id.ic_back) ImageView mIcBack;

  @BindView(R.id.tv_title) MTextView mTvTitle;

  @BindView(R.id.ic_share) TextView mIcShare;

  public void doNothing() {}

  @OnClick({R.id.tv_open_permission})
  public void onClick() {
    // Any exception from starting the settings activity, such as no activity being able to handle
    // the intent, is caught here.
    try {
      openLocationSettings();
    } catch (Exception e) {
      T.ss("请到设置页面打开定位权限");
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_location_permission, container, false);
    ButterKnife.bind(this, view);

    mIcBack.setVisibility(View.GONE);
    // The title string comes from the R class of the com.lordera.http package, not from this
    // module's R.
    mTvTitle.setText(com.lordera.http.R.string.app_name);
    mIcShare.setVisibility(View.GONE);
    return view;
  }

  private void openLocationSettings() {
    // 跳转系统设置页
    startActivity(new Intent(Settings.ACTION_SETTINGS));
  }
}
