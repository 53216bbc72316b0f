/*
 * Pager adapter that builds one BossTinyFragment page for each city group in the list, handing
 * each page its group and the tag set through setTag. The page count follows the list's size.
 */
package com.mitera.directhires.module.hrmoment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitera.directhires.module.hrmoment.BossTinyFragment;
import com.mitera.directhires.module.main.entity.ResBossGroup;

import java.util.List;

public class BossAdapter extends FragmentPagerAdapter {

    List<ResBossGroup.CityActiveBossListBean> groups;
    private String tag;

    public BossAdapter(FragmentManager fm, List<ResBossGroup.CityActiveBossListBean> groups) {
        super(fm);
        this.groups = groups;
    }

    /**
     * The tag is read only when getItem creates a page, so set it before the pager asks for pages.
     * Pages built earlier keep the value they were given.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BossTinyFragment.newInstance(groups.get(position), this.tag);
    }
}
