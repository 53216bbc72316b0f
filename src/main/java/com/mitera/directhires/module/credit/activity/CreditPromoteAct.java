package com.mitera.directhires.module.credit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.credit.fragment.CreditAuthenticationFragmentB;
import com.mitera.directhires.module.credit.fragment.CreditBehaviorFragmentB;
import com.mitera.directhires.module.credit.fragment.CreditPunchCardFragmentB;
import com.mitera.directhires.module.credit.view.ViewPagerForScrollView;
import com.mitera.directhires.views.MScrollView;

import java.util.ArrayList;

import net.api.BossCreditUpgradeResponse;

/**
 * How to raise the credit score: the current and the next level, and three tabs (authentication, daily punch card,
 * behaviour) that tell what raises it.
 */
public class CreditPromoteAct extends BaseActivity {
    TextView tvLevelCurrentTitle;
    TextView tvLevelCurrent;
    TextView tvLevelNextTitle;
    TextView tvLevelNext;
    TextView tvNextTime;
    ViewPagerForScrollView viewPager;
    TextView tv_authentication;
    View indicator_authentication;
    TextView tv_punch_card;
    View indicator_punch_card;
    TextView tv_behavior;
    View indicator_behavior;
    MScrollView mScrollView;
    LinearLayout mLlNextIndicate;
    LinearLayout mLlLevelNext;

    /** The server's answer: the punch card record and the authentication items. */
    public BossCreditUpgradeResponse.CreditUpgrade creditUpgrade;
    private int currentIndex;

    /** Opens the screen on the tab (0 authentication, 1 punch card, 2 behaviour). */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, CreditPromoteAct.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit_promote);
        ButterKnife.bind(this);
        currentIndex = getIntent().getIntExtra("tab", 0);
        tv_authentication.setText("认证");
        tv_punch_card.setText("打卡");
        tv_behavior.setText("行为");
        viewPager.addOnPageChangeListener(new CreditPromoteAct$2(this));
        HttpExecutor.execute(new ApiRequest<BossCreditUpgradeResponse>(new CreditPromoteAct$1(this)) {
            @Override
            public String getUrl() {
                return ApiConfig.api("credit/upgrade");
            }
        });
    }

    /** Fills the tabs from the server's answer and shows the tab that the screen was opened on. */
    static void showCreditUpgrade(CreditPromoteAct act) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CreditAuthenticationFragmentB.newInstance(act.creditUpgrade.creditStaticItems));
        fragments.add(CreditPunchCardFragmentB.newInstance(act.creditUpgrade.bossClockRecordVO));
        fragments.add(CreditBehaviorFragmentB.newInstance());
        act.viewPager.setAdapter(new CreditPromoteAct$VPAdapter(act.getSupportFragmentManager(), fragments));
        act.viewPager.setOffscreenPageLimit(fragments.size());
        act.viewPager.setCurrentItem(act.currentIndex);
        switchTab(act, act.currentIndex);
    }

    static void setCurrentIndex(CreditPromoteAct act, int index) {
        act.currentIndex = index;
    }

    /** Marks the tab of the shown page. */
    static void switchTab(CreditPromoteAct act, int index) {
        act.tv_authentication.setSelected(index == 0);
        act.tv_punch_card.setSelected(index == 1);
        act.tv_behavior.setSelected(index == 2);
        act.indicator_authentication.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        act.indicator_punch_card.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        act.indicator_behavior.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Sizes the pager to the shown page once the page has been laid out. */
    public void refreshPagerLayout() {
        viewPager.updateHeightForPage(currentIndex);
    }

    /** The back button, the tabs and the next level's row. */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_tab_authentication) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rl_tab_punch_card) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.rl_tab_behavior) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.ll_credit_next_level) {
            startActivity(new Intent(this, CreditLevelIntroAct.class));
        } else {
            finish();
        }
    }
}
