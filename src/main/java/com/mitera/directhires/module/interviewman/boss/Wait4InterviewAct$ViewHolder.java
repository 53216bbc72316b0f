package com.mitera.directhires.module.interviewman.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

/**
 * Holds the views of one section. ButterKnife fills the fields in the constructor, so the given
 * view must contain every bound id.
 */
class Wait4InterviewAct$ViewHolder {
  @BindView(R.id.line)
  View mLine;
  @BindView(R.id.tv_tip)
  TextView mTip;

  @BindView(R.id.tv_show_hide_common_time_tip)
  TextView mTvTimeTip;
  @BindView(R.id.tv_interview_time_desc)
  TextView mTvTimeDesc;

  @BindView(R.id.tv_show_hide_common_suite_tip)
  TextView mTvSuitTip;
  @BindView(R.id.tv_common_interview_suite_desc)
  TextView mTvSuiteDesc;

  @BindView(R.id.tv_interview_evaluate)
  TextView mTvEvaluate;
  @BindView(R.id.xlh_rating_bar)
  XLHRatingBar mRatingBar;

  Wait4InterviewAct$ViewHolder(View view) {
    // The returned Unbinder is discarded, so these fields are never cleared.
    ButterKnife.bind(this, view);
  }
}
