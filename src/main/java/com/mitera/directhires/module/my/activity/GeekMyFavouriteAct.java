package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.PagerSlidingTabStrip;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The job seeker's favourites ("我的收藏"), opened from the my tab: one tab of saved jobs and one of
 * saved shopkeepers. The first page of both comes in one batch request ({@link GeekMyFavouriteAct$1});
 * the tabs then page on their own.
 */
public class GeekMyFavouriteAct extends BaseActivity {

    PagerSlidingTabStrip ptTabs;
    ViewPager vpFragmentTabs;
    LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_geek_my_favourite);
        ButterKnife.bind(this);
        initTitle("我的收藏", true);
        loadingLayout.showLoading();
        loadFirstPages();
    }

    /** Asks for the first page of saved jobs and saved shopkeepers together. */
    private void loadFirstPages() {
        String url = ApiConfig.URL_BATCH;
        Params params = new Params();
        params.put("batchMethodFeed", "[\"method=user.geekFollowJob&page=1\",\"method=user.geekFollowBoss&page=1\"]");
        getHttpClient().get(url, Request.buildParams(url, params), new GeekMyFavouriteAct$1(this));
    }

    /** Builds the two tabs around the first pages that the batch request brought. */
    static void initData(GeekMyFavouriteAct act, ArrayList<Job> jobs, int jobTotal, int jobPage, boolean jobHasNext,
                         ArrayList<User> users, int bossTotal, int bossPage, boolean bossHasNext) {
        List<String> titles = new ArrayList<>();
        titles.add("工作(" + jobTotal + ")");
        titles.add("店长(" + bossTotal + ")");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(GeekFavJobFrag.newInstance(jobs, jobPage, jobHasNext));
        fragments.add(GeekFavBossFrag.newInstance(users, bossPage, bossHasNext));
        TabPagerAdapter adapter = new TabPagerAdapter(act.getSupportFragmentManager(), act, titles, fragments);
        act.vpFragmentTabs.setAdapter(adapter);
        act.vpFragmentTabs.addOnPageChangeListener(adapter);
        act.ptTabs.setViewPager(act.vpFragmentTabs);
    }
}
