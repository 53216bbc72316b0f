/*
 * Shows the three normal membership grades as swipeable pages and keeps the rest of the screen in
 * step with the visible page. onCreateView binds views, reads the grade list that newInstance
 * stored under "member_info", then runs initViewPager before selectCurrentPage; the order matters
 * because selectCurrentPage calls pageChangeListener, which initViewPager creates. Each selection
 * maps pager position 0, 1, 2 to grade 1, 2, 3 through setSelectedGrade, lights one dot, shifts
 * the pager margins and posts a v_choice_bg action. mVpMember, pageChangeListener, payInfo,
 * selectedPosition, memberGrades and activity are not declared here and come from
 * MemberBuyBaseFragment or its ancestors.
 */
package com.mitera.directhires.module.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.member.adaper.MemberGradeViewPageAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.util.Scale;

import java.io.Serializable;
import java.util.List;

import net.api.MemberGradeInfoResponse;

/**
 * 普通会员购买
 */
public class NormalMemberBuyFragment extends MemberBuyBaseFragment {

    @BindView(R.id.iv_member_one_dot)
    ImageView mIvMemberOneDot;
    @BindView(R.id.iv_member_two_dot)
    ImageView mIvMemberTwoDot;
    @BindView(R.id.iv_member_three_dot)
    ImageView mIvMemberThreeDot;

    @BindView(R.id.ll_view_page_container)
    LinearLayout mLlViewPageContainer;

    MemberGradeViewPageAdapter adapter;

    /**
     * One icon resource per page, passed to the adapter in pager-position order.
     */
    private int[] pageIconIds = {R.mipmap.ic_normal_member_page_3, R.mipmap.ic_normal_member_page_1, R.mipmap.ic_normal_member_page_2};

    public static NormalMemberBuyFragment newInstance(List<MemberGradeInfoResponse.MemberGradeInfoItem> memberGradeInfo) {

        NormalMemberBuyFragment fragment = new NormalMemberBuyFragment();
        Bundle args = new Bundle();
        // The cast needs the caller's list to be Serializable at run time; a null list is stored
        // as null, so selectCurrentPage later returns without choosing a page.
        args.putSerializable("member_info", (Serializable) memberGradeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {

        if (adapter == null) {

            adapter = new MemberGradeViewPageAdapter(activity, pageIconIds);
        }
        mVpMember.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive instead of recreating pages while
        // swiping.
        mVpMember.setOffscreenPageLimit(3);
        mVpMember.setPageMargin(25);

        // Touches on the surrounding container are forwarded to the pager, so a swipe that starts
        // outside the pager's bounds still turns pages.
        mLlViewPageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mVpMember.dispatchTouchEvent(event);
            }
        });


        // Kept in an inherited field so selectCurrentPage can call onPageSelected directly when
        // setCurrentItem would not fire it.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The cast assumes the pager sits in a LinearLayout. The first two pages use 30 dp
                // left and 50 dp right margins, the last page the mirror 50 and 30.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVpMember.getLayoutParams();
                if (position == 0) {

                    //银卡会员
                    setSelectedGrade(1);
                    mIvMemberOneDot.setEnabled(true);
                    mIvMemberTwoDot.setEnabled(false);
                    mIvMemberThreeDot.setEnabled(false);
                    layoutParams.leftMargin = Scale.dip2px(activity, 30);
                    layoutParams.rightMargin = Scale.dip2px(activity, 50);
                    // Button text is reported only when payStatus is 1, otherwise empty; the last
                    // value is selectedPosition minus one with -1 passed through, so 3 becomes
                    // "2".
                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "baiyin", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "baiyin", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                } else if (position == 1) {

                    //金卡会员
                    setSelectedGrade(2);
                    mIvMemberOneDot.setEnabled(false);
                    mIvMemberTwoDot.setEnabled(true);
                    mIvMemberThreeDot.setEnabled(false);
                    layoutParams.leftMargin = Scale.dip2px(activity, 30);
                    layoutParams.rightMargin = Scale.dip2px(activity, 50);

                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "huangjin", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "huangjin", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                } else if (position == 2) {

                    //钻石会员
                    setSelectedGrade(3);
                    mIvMemberOneDot.setEnabled(false);
                    mIvMemberTwoDot.setEnabled(false);
                    mIvMemberThreeDot.setEnabled(true);
                    layoutParams.leftMargin = Scale.dip2px(activity, 50);
                    layoutParams.rightMargin = Scale.dip2px(activity, 30);

                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "zuanshi", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "zuanshi", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                }
                // Reassigning the params makes the margin edits lay out; a position outside 0 to 2
                // only reapplies them.
                mVpMember.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        };
        mVpMember.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Picks the starting page from the first grade whose selected flag is 1, by its type 1, 2 or
     * 3. setCurrentItem fires onPageSelected only when the page changes, and a new pager already
     * shows page 0, so type 1 calls the listener itself.
     */
    private void selectCurrentPage() {

        if (memberGrades == null) {

            return;
        }
        boolean selected = false;
        for (MemberGradeInfoResponse.MemberGradeInfoItem gradeInfoItem : memberGrades) {

            if (gradeInfoItem.getSelected() != 1) {

                continue;
            }
            selected = true;

            switch (gradeInfoItem.getType()) {

                case 1: {

                    mVpMember.setCurrentItem(0);
                    pageChangeListener.onPageSelected(0);
                    break;
                }
                case 2: {

                    mVpMember.setCurrentItem(1);

                    break;
                }
                case 3: {

                    mVpMember.setCurrentItem(2);

                    break;
                }
            }

            // Only the first flagged grade counts; a flagged grade of another type still blocks
            // the fallback below without moving the pager.
            break;
        }
        if (!selected) {

            // No grade is flagged, so page 0 is announced directly; the setCurrentItem(0) that
            // follows does not fire it again.
            pageChangeListener.onPageSelected(0);
            mVpMember.setCurrentItem(0);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_normal_member_buy, container, false);

        ButterKnife.bind(this, view);

        // Assumes the fragment came from newInstance; the unchecked cast yields null when the key
        // is absent.
        memberGrades = (List<MemberGradeInfoResponse.MemberGradeInfoItem>) getArguments().getSerializable("member_info");

        initViewPager();
        selectCurrentPage();

        return view;
    }

}
