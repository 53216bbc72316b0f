package com.mitera.directhires.module.hrmoment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.hrmoment.adapter.BossAdapter;
import com.mitera.directhires.module.hrmoment.adapter.GalleryAdapter;
import com.mitera.directhires.module.hrmoment.entity.MomentPlaceholder;
import com.mitera.directhires.module.hrmoment.entity.MomentTimestamp;
import com.mitera.directhires.module.main.entity.ResBossGroup;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The HR moments screen: the bosses of the city's recruiting circle in a gallery, the active bosses as pages of
 * small cards that can be shared, and how many shares the boss has made today (at most ten count). Started with
 * the lid of the link that leads here ("from" of the screen that starts it); the guide shows until the boss
 * closes it once.
 */
public class HRMomentAct extends BaseActivity {

    /** Shares that count in a day. */
    private static final int SHARE_TOTAL = 10;

    MTextView titleTvText;
    RecyclerView mRecyclerView;
    ViewPager viewPager;
    TextView tvBossCount;
    TextView tvCountShow;
    TextView tvCountPeople;
    LoadingLayout loadingView;
    TextView tvScore;
    TextView tvShareCount;
    View viewCountIndicator;
    LinearLayout linGuide;
    TextView tvCountShare;

    /** Shares counted so far, and the most that count. */
    int shareCount;
    int shareTotal = SHARE_TOTAL;

    private String lid;

    /** Opens the screen from a link with its lid. */
    public static void start(String lid) {
        Intent intent = new Intent(App.get(), HRMomentAct.class);
        intent.putExtra("lid", lid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }

    /** Opens the screen from another one; from is kept as the lid of the shares. */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, HRMomentAct.class);
        intent.putExtra("lid", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hr_moment);
        ButterKnife.bind(this);
        lid = getIntent().getStringExtra("lid");
        titleTvText.setText("招聘圈");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvShareCount.setText("(" + shareCount + "/" + shareTotal + ")");
        boolean showGuide = SP.get().getBoolean("hr_moment_guide".concat(UserSession.getUid().toString()), true);
        linGuide.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Loads the circle's bosses; HRMomentAct$1 shows them. */
    private void loadData() {
        loadingView.showLoading();
        String url = ApiConfig.api("boss/group");
        Params params = new Params();
        params.put("lid", lid);
        getHttpClient().get(url, Request.buildParams(url, params), new HRMomentAct$1(this));
    }

    /** Fills the gallery, the pages of active bosses and the counts. */
    static void showBossGroup(HRMomentAct act, ResBossGroup group) {
        int groupSize = group.bossGroupList == null ? 0 : group.bossGroupList.size();
        if (group.bossGroupList != null) {
            act.mRecyclerView.setAdapter(new GalleryAdapter(act, group.bossGroupList));
        }
        if (group.cityActiveBossList != null) {
            BossAdapter adapter = new BossAdapter(act.getSupportFragmentManager(), group.cityActiveBossList);
            adapter.setTag(act.lid);
            act.viewPager.setAdapter(adapter);
            act.tvCountPeople.setText(String.valueOf(group.cityActiveBossList.size()));
        }
        act.tvBossCount.setText(groupSize + "位店长");
        act.tvCountShow.setText(String.valueOf(groupSize));
    }

    /** A boss card was shared (the friend's id comes as the timestamp): reports it and counts it. */
    @Subscribe
    public void onShared(MomentTimestamp event) {
        String url = ApiConfig.api("boss/group/share");
        Params params = new Params();
        params.put("friendUserId", String.valueOf(event.timestamp));
        getHttpClient().post(url, Request.buildParams(url, params), new HRMomentAct$2(this));
    }

    /** The guide was closed. */
    @Subscribe
    public void onGuideClosed(MomentPlaceholder event) {
        linGuide.setVisibility(View.GONE);
    }

    /** Back closes the screen. */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }
}
