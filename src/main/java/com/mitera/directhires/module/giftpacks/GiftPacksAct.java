/*
 * Shows two gift-pack pages in a ViewPager, with a two-button RadioGroup acting as its tab bar.
 * onCreate binds the views, reads the launch extras and builds the pager. Only then does it attach
 * listeners, so the tab check made during setup fires no callback. After that, each page change
 * checks the matching button and each button check moves the pager. A "my_tel_gift_tab" broadcast,
 * registered through ActionTracker until onDestroy, jumps to page 1. setMyGiftCount lets other
 * code put a count in the second tab's label.
 */
package com.mitera.directhires.module.giftpacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.giftpacks.adapter.GiftViewPageAdapter;
import com.mitera.directhires.module.giftpacks.fragment.MyGiftPacksFragment;
import com.mitera.directhires.module.giftpacks.fragment.TelGiftPacksFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包页面：电话礼包与我的礼包
 */

public class GiftPacksAct extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Replaced in readIntentExtras by getStringExtra, which returns null when the extra is absent,
     * so these can be null after onCreate.
     */
    private String whichFragment = "";
    private String lid = "";

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.rb_tel)
    RadioButton mRbTel;
    @BindView(R.id.rb_my)
    RadioButton mRbMy;

    private void readIntentExtras() {
        Intent intent = getIntent();
        whichFragment = intent.getStringExtra("which_fragment");
        lid = intent.getStringExtra("lid");
    }

    private void updateTabChecked(int position) {
        // Parity picks the button: with the two pages built in setupViewPager, 0 checks rb_tel and
        // 1 checks rb_my.
        if(position % 2 == 0){
            rgBtn.check(R.id.rb_tel);
        }else{
            rgBtn.check(R.id.rb_my);
        }
    }

    private void setupViewPager() {
        // List order fixes the page indices (0 for tel, 1 for my), which updateTabChecked,
        // onCheckedChanged and the broadcast receiver all depend on.
        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(TelGiftPacksFragment.newInstance());
        mFragmentList.add(MyGiftPacksFragment.newInstance());
        GiftViewPageAdapter mPageAdapter = new GiftViewPageAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPageAdapter);
        // "order" opens page 0 and "mine" opens page 1. Any other value, including null, leaves
        // the pager on its default first page without checking a tab.
        if(!TextUtils.isEmpty(whichFragment) && "order".equals(whichFragment)){
            selectPage(0);
        }else if(!TextUtils.isEmpty(whichFragment) && "mine".equals(whichFragment)){
            selectPage(1);
        }
    }

    public void selectPage(int pos){
        mViewPager.setCurrentItem(pos);
        // Once listeners are attached, this check also fires onCheckedChanged, which only asks for
        // the same page again.
        updateTabChecked(pos);
    }

    public void setMyGiftCount(int myGiftCount){
        // Guards against calls that arrive before onCreate has bound the views.
        if(mRbMy == null){
            return;
        }
        // For example, a count of 3 gives the label "我的礼包(3)".
        mRbMy.setText("我的礼包(" + myGiftCount + ")");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabChecked(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Converts the checked button's position among the group's children into a page index. For
        // example, rb_my as the second child selects page 1. This relies on the buttons being the
        // group's children in page order.
        int position = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
        mViewPager.setCurrentItem(position);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_packs);
        ButterKnife.bind(this);
        readIntentExtras();
        setupViewPager();
        // Attached after setupViewPager so the initial selectPage does not echo back through these
        // callbacks.
        rgBtn.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        ActionTracker.getInstance().registerReceiver(this, myTelGiftTabReceiver, "my_tel_gift_tab");
    }

    // Switches to the "my gifts" page when the tab broadcast arrives
    private BroadcastReceiver myTelGiftTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("my_tel_gift_tab".equals(intent.getAction())){
                if(mViewPager != null) {
                    // Changing the page fires onPageSelected, which checks the matching tab
                    // button.
                    mViewPager.setCurrentItem(1);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is not left holding this
        // activity after it is destroyed.
        ActionTracker.getInstance().unregisterReceiver(this, this.myTelGiftTabReceiver);
    }
}
