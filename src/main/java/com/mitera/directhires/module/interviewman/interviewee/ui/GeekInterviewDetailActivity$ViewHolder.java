/*
 * Holds the evaluation views of one layout; the constructor binds the annotated fields to views
 * under convertView, so every field is set as soon as the holder exists.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

class GeekInterviewDetailActivity$ViewHolder {
  @BindView(R.id.tv_shop_desc)
  TextView mTvShopDesc;
  @BindView(R.id.ratingBar_env)
  XLHRatingBar mRatingBarEnv;
  @BindView(R.id.ratingBar_shop_man)
  XLHRatingBar mRatingBarShopMan;
  @BindView(R.id.tv_evaluate)
  TextView mTvEvaluate;

  GeekInterviewDetailActivity$ViewHolder(View convertView) {
    // The Unbinder returned by bind is not kept, so these fields are never cleared through unbind.
    ButterKnife.bind(this, convertView);
  }
}
