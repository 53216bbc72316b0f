/*
 * Shows a company's logo, name, summary, registration number, business scope and auth time, taken
 * from whichever of two serialized extras is present, on a translucent window laid out full
 * screen. onCreate reads the extras, inflates the layout, binds the views, styles the window, then
 * fills the fields. The underlined feedback link opens FeedBackAct for a result, and the back icon
 * closes the screen.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.my.activity.FeedBackAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

public class AuthCompanyInfoAct extends BaseActivity implements View.OnClickListener {

  private UserBoss boss;
  private BossInfoBean bossInfo;

  @BindView(R.id.iv_company_auth)
  SimpleDraweeView ivCompanyAuth;
  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R.id.tv_company_info)
  TextView tvCompanyInfo;
  @BindView(R.id.tv_business_license_registration_number)
  TextView tvBusinessLicenseRegistrationNumber;
  @BindView(R.id.tv_business_scope)
  TextView tvBusinessScope;
  @BindView(R.id.tv_auth_time)
  TextView tvAuthTime;
  @BindView(R.id.tv_feedback)
  TextView tvFeedback;
  @BindView(R.id.ic_back_hot_pay)
  ImageView icBackHotPay;

  /**
   * Either extra may be absent. A missing extra leaves its field null, and when both are null
   * fillCompanyInfo leaves every view untouched.
   */
  private void readExtras() {
    Intent intent = getIntent();
    boss = (UserBoss) intent.getSerializableExtra("usrBoss");
    bossInfo = (BossInfoBean) intent.getSerializableExtra("BossInfoBean");
  }

  /**
   * On Lollipop and above, content is laid out behind the status bar, which is made translucent.
   */
  private void initWindow() {
    MTextView.setBottomLine(tvFeedback);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  /**
   * The UserBoss extra wins when both are present; BossInfoBean is used only when there is no
   * UserBoss. Registration number and business scope are set only when companyInfo is non-null, so
   * otherwise they keep whatever text the layout gives them.
   */
  private void fillCompanyInfo() {
    if (boss != null) {
      ivCompanyAuth.setImageURI(ImageUrlHelper.toUri(boss.companyLogo));
      tvCompanyName.setText(boss.getCompanyName());
      tvCompanyInfo.setText(boss.companySummary);
      if (boss.companyInfo != null) {
        tvBusinessLicenseRegistrationNumber.setText(boss.companyInfo.regNumber);
        tvBusinessScope.setText(boss.companyInfo.businessScope);
      }
      tvAuthTime.setText(boss.bizAuthTime);
    } else if (bossInfo != null) {
      ivCompanyAuth.setImageURI(ImageUrlHelper.toUri(bossInfo.companyLogo));
      tvCompanyName.setText(bossInfo.companyName);
      tvCompanyInfo.setText(bossInfo.companySummary);
      if (bossInfo.companyInfo != null) {
        tvBusinessLicenseRegistrationNumber.setText(bossInfo.companyInfo.regNumber);
        tvBusinessScope.setText(bossInfo.companyInfo.businessScope);
      }
      tvAuthTime.setText(bossInfo.bizAuthTime);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras are read first. fillCompanyInfo must come after ButterKnife.bind, because it writes
    // into the bound view fields, which are null until then.
    readExtras();
    setContentView(R.layout.act_boss_auth_info);
    ButterKnife.bind(this);
    initWindow();
    fillCompanyInfo();
  }

  @Override
  @OnClick({R.id.tv_feedback ,R.id.ic_back_hot_pay})
  public void onClick(View view) {
    if (view.getId() == R.id.tv_feedback) {
      ActivityLauncher.startForResult(this, new Intent(this, FeedBackAct.class), 1);
    }else if(view.getId() == R.id.ic_back_hot_pay){
      finish();
    }
  }
}
