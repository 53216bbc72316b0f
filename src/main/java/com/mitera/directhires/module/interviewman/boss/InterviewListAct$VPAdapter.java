/*
 * Serves a fixed list of BaseFragment pages to a ViewPager. getItem and getFragment both index
 * into the list given at construction, and getCount reports its size.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitera.directhires.base.BaseFragment;

import java.util.ArrayList;

public class InterviewListAct$VPAdapter extends FragmentPagerAdapter {

	ArrayList<BaseFragment> fragments;
	
	public InterviewListAct$VPAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	 /**
	  * Positions run from 0 to size minus 1; outside that range ArrayList.get throws
	  * IndexOutOfBoundsException.
	  */
	 public BaseFragment getFragment(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

}
