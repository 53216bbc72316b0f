/*
 * Onboarding pager. onCreate binds the views with ButterKnife, fills the ViewPager from
 * GuideAdapter and links the dot indicator to it. Selecting the page at index 2 fades in the
 * surf_now button, and selecting any other page hides it. Tapping the button sets guide_app to
 * false in shared preferences, then opens the getting-started, identity-choice, profile-editing or
 * main screen depending on the stored user and role.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.activity.GetStartedActivity;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.adapter.GuideAdapter;
import com.mitera.directhires.module.my.activity.GeekEditInfoAct;
import com.mitera.directhires.module.regist.boss.BossEditInfoAct;
import com.monch.lbase.util.SP;

import me.relex.circleindicator.CircleIndicator;

public class GuideAct extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.surf_now)
    TextView surfNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        ButterKnife.bind(this);

        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the third page. Swiping back to 0 or 1 hides the button, and returning to 2
        // plays the fade again.
        if (position == 2) {
            playSurfAnimation();
        } else {
            surfNow.setVisibility(View.INVISIBLE);
        }
    }

    private void playSurfAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is set VISIBLE only when the fade has finished.
                surfNow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        surfNow.startAnimation(animation);
    }


    @OnClick(R.id.surf_now)
    public void onClick() {
        // Written before any branch below, so it is stored whichever screen opens next.
        SP.get().putBoolean("guide_app", false);
        dismissProgressDialog();
        Intent intent;
        long userId = UserSession.getUid();
        UserBean user = UserBean.getLoginUser(userId);
        // A negative uid or no stored user for it leads to the getting-started screen, and no
        // intent is built.
        if (userId < 0 || user == null) {
            GetStartedActivity.start(this, null);
            return;
        }
        /* 选择身份*/
        if (user.userGeek == null && user.userBoss == null) {
            intent = new Intent(this, IdentityChangeAct.class);
        } else if (UserSession.getRole().get() == 1 && user.userGeek == null) {
            // Role 1 without a geek profile goes to geek profile editing, tagged from=wel, and
            // role 2 mirrors this with the boss profile. For example, role 2 with a boss profile
            // present falls through to MainActivity.
            intent = new Intent(this, GeekEditInfoAct.class);
            intent.putExtra("from", "wel");
        } else if (UserSession.getRole().get() == 2 && user.userBoss == null) {
            intent = new Intent(this, BossEditInfoAct.class);
            intent.putExtra("from", "wel");
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        ActivityLauncher.startWithOptions(this, intent, true, 0);
    }

}
