/*
 * Shows the three super membership grades as swipeable pages, mapping pager positions 0, 1, 2 to
 * grade codes 11, 12, 13 through setSelectedGrade, and adds two monthly counts to the figures the
 * base fragment refreshes. onCreateView binds views, reads the grade list from the "member_info"
 * argument, then runs initViewPager before selectCurrentPage, since the latter calls
 * superPageChangeListener, which the former creates. Each selection lights one dot, shifts the
 * pager margins and posts a v_choice_bg action. mVpMember, superPageChangeListener, payInfo,
 * selectedPosition, countInfo, memberGrades and activity are not declared here and come from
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.module.member.adaper.MemberGradeViewPageAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.util.Scale;

import java.io.Serializable;
import java.util.List;

import net.api.MemberGradeInfoResponse;

public class SuperMemberBuyFragment extends MemberBuyBaseFragment {

    @BindView(R.id.tv_member_chat_number)
    TextView mTvMemberChatNumber;
    @BindView(R.id.tv_member_chat_des)
    TextView mTvMemberChatDes;
    @BindView(R.id.tv_member_refresh_number)
    TextView mTvMemberRefreshNumber;
    @BindView(R.id.tv_member_refresh_des)
    TextView mTvMemberRefreshDes;
    @BindView(R.id.tv_member_publish_job_number)
    TextView mTvMemberPublishJobNumber;
    @BindView(R.id.tv_member_publish_job_des)
    TextView mTvMemberPublishJobDes;
    @BindView(R.id.tv_member_top_speed_phone_number)
    TextView mTvMemberTopSpeedPhoneNumber;
    @BindView(R.id.tv_member_top_speed_phone_des)
    TextView mTvMemberTopSpeedPhoneDes;
    @BindView(R.id.tv_member_weekly_new_paper_number)
    TextView mTvMemberWeeklyNewPaperNumber;
    @BindView(R.id.tv_member_to_pay_money)
    TextView mTvMemberToPayMoney;
    @BindView(R.id.iv_member_one_dot)
    ImageView mIvMemberOneDot;
    @BindView(R.id.iv_member_two_dot)
    ImageView mIvMemberTwoDot;
    @BindView(R.id.iv_member_three_dot)
    ImageView mIvMemberThreeDot;
    @BindView(R.id.ll_view_page_container)
    LinearLayout mLlViewPageContainer;
    @BindView(R.id.tv_member_super_job_number)
    TextView mTvMemberSuperJobNumber;
    @BindView(R.id.tv_member_job_top_number)
    TextView mTvMemberJobTopNumber;


    /**
     * One icon per page, passed to the adapter in pager-position order.
     */
    private int[] pageIconIds = {R.mipmap.ic_super_member_page_3, R.mipmap.ic_super_member_page_1, R.mipmap.ic_super_member_page_2};

    /**
     * Created once and reused when the view is rebuilt.
     */
    MemberGradeViewPageAdapter adapter;


    public static SuperMemberBuyFragment newInstance(List<MemberGradeInfoResponse.MemberGradeInfoItem> memberGradeInfo) {

        SuperMemberBuyFragment fragment = new SuperMemberBuyFragment();
        Bundle args = new Bundle();
        // A null list leaves the key out of the arguments, so onCreateView reads null and
        // selectCurrentPage returns without choosing a page; a non-null list must be Serializable
        // or the cast fails.
        if (memberGradeInfo != null) {

            args.putSerializable("member_info", (Serializable) memberGradeInfo);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moves the pager to the page of each grade whose selected flag is 1; the loop does not stop
     * at the first match, so when several grades are flagged the last one with type 11 to 13
     * decides the page. A flagged grade of any other type still blocks the fallback below.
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

                case 11: {

                    // Page 0 is where a new pager starts, and setCurrentItem fires onPageSelected
                    // only on a change, so the listener is called directly first.
                    superPageChangeListener.onPageSelected(0);
                    mVpMember.setCurrentItem(0);
                    break;
                }
                case 12: {

                    // When the pager is on another page, setCurrentItem below fires the registered
                    // listener, so it is called directly only when this page is already showing.
                    if (mVpMember.getCurrentItem() == 1) {
                        superPageChangeListener.onPageSelected(1);
                    }

                    mVpMember.setCurrentItem(1);
                    break;
                }
                case 13: {

                    if (mVpMember.getCurrentItem() == 2) {
                        superPageChangeListener.onPageSelected(2);
                    }
                    mVpMember.setCurrentItem(2);
                    break;
                }
            }
        }
        if (!selected) {

            // Nothing is flagged: page 0 is announced directly, then setCurrentItem(0) keeps the
            // page already shown without a second callback.
            superPageChangeListener.onPageSelected(0);
            mVpMember.setCurrentItem(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {

        if (adapter == null) {

            adapter = new MemberGradeViewPageAdapter(activity, pageIconIds);
        }
        mVpMember.setAdapter(adapter);
        // Three pages with a limit of 3 keep every page alive while swiping.
        mVpMember.setOffscreenPageLimit(3);
        mVpMember.setPageMargin(25);

        // Touches anywhere on the container are passed to the pager, so swipes starting outside
        // its bounds still turn pages.
        mLlViewPageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mVpMember.dispatchTouchEvent(event);
            }
        });

        // Held in an inherited field so selectCurrentPage can invoke onPageSelected without a page
        // change.
        superPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The cast assumes a LinearLayout parent; the first two pages get 30 dp left and
                // 50 dp right margins, the last the mirror 50 and 30, applied by setLayoutParams
                // at the end.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVpMember.getLayoutParams();
                if (position == 0) {

                    //超级银卡会员
                    setSelectedGrade(11);
                    mIvMemberOneDot.setEnabled(true);
                    mIvMemberTwoDot.setEnabled(false);
                    mIvMemberThreeDot.setEnabled(false);
                    layoutParams.leftMargin = Scale.dip2px(activity, 30);
                    layoutParams.rightMargin = Scale.dip2px(activity, 50);

                    // Button text is reported only when payStatus is 1; the last value is
                    // selectedPosition minus one with -1 passed through, so 2 becomes "1".
                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_baiyin", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_baiyin", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                } else if (position == 1) {

                    //超级金卡会员
                    setSelectedGrade(12);
                    mIvMemberOneDot.setEnabled(false);
                    mIvMemberTwoDot.setEnabled(true);
                    mIvMemberThreeDot.setEnabled(false);
                    layoutParams.leftMargin = Scale.dip2px(activity, 30);
                    layoutParams.rightMargin = Scale.dip2px(activity, 50);

                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_huangjin", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_huangjin", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                } else if (position == 2) {

                    //超级钻石会员
                    setSelectedGrade(13);
                    mIvMemberOneDot.setEnabled(false);
                    mIvMemberTwoDot.setEnabled(false);
                    mIvMemberThreeDot.setEnabled(true);
                    layoutParams.leftMargin = Scale.dip2px(activity, 50);
                    layoutParams.rightMargin = Scale.dip2px(activity, 30);

                    if (payInfo != null && payInfo.getPayStatus() == 1) {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_zuanshi", payInfo.getButtonText(), String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    } else {

                        ActionReporter.postActionWithThreeParamsNoLog("v_choice_bg", "super_zuanshi", "", String.valueOf(selectedPosition == -1 ? -1 : selectedPosition - 1));
                    }
                }
                // Reassigning the params is what makes the new margins lay out; a position outside
                // 0 to 2 only reapplies them.
                mVpMember.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        };

        mVpMember.addOnPageChangeListener(superPageChangeListener);
    }

    /**
     * The base refresh runs first, then the two counts only this layout has are written.
     */
    @Override
    protected void refreshCounts() {
        super.refreshCounts();

        StringBuilder superJobSb = new StringBuilder();
        superJobSb.append(countInfo.getSuperJobUpdateCount()).append("张/月");
        // highlightText receives the span after the digits: a count of 5 gives "5张/月" with start 1
        // and end 4, covering the unit suffix, plus 12 dp converted to pixels.
        mTvMemberSuperJobNumber.setText(highlightText(superJobSb.toString(), String.valueOf(countInfo.getSuperJobUpdateCount()).length(), superJobSb.toString().length(), Scale.dip2px(activity, 12)));
        StringBuilder jobTopSb = new StringBuilder();
        jobTopSb.append(countInfo.getJobTopCount()).append("张/月");
        mTvMemberJobTopNumber.setText(highlightText(jobTopSb.toString(), String.valueOf(countInfo.getJobTopCount()).length(), jobTopSb.toString().length(), Scale.dip2px(activity, 12)));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_super_member_buy, container, false);

        ButterKnife.bind(this, view);

        // Null when newInstance got a null list; the cast is unchecked.
        memberGrades = (List<MemberGradeInfoResponse.MemberGradeInfoItem>) getArguments().getSerializable("member_info");

        initViewPager();
        selectCurrentPage();
        return view;
    }
}
