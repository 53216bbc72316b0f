/*
 * Click listener that opens InterviewAllListAct from the held InterviewListAct.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;

class InterviewListAct$1
    implements View.OnClickListener {
  final InterviewListAct activity;

  InterviewListAct$1(InterviewListAct activity) {
    this.activity = activity;
  } 

  @Override
  public void onClick(View v) {
    InterviewAllListAct.start(activity);
  }
}
