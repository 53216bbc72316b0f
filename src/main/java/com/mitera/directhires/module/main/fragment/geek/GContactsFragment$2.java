/*
 * Callback that styles the fragment's quick-handle button by outcome. Success stores the returned
 * messages on the fragment and switches the button to its highlighted background and text color;
 * failure clears the stored messages and switches it to the other background and a grey text
 * color.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.graphics.Color;

import com.mitera.directhires.R;
import com.mitera.directhires.module.quickHandleMessage.data.QuickHandleCallback;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;

import java.util.List;

class GContactsFragment$2 implements QuickHandleCallback {
  final GContactsFragment fragment;

  GContactsFragment$2(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Object payload) {
    // A failure payload must be a String or null, or this cast throws.
    this.resetSelection((String)payload);
  }

  public void resetSelection(String noticeStr) {
    // The stored list is emptied in place rather than replaced, so any other reference to the same
    // list also sees it empty.
    if(GContactsFragment.getQuickHandleMessages(this.fragment) != null) {
      GContactsFragment.getQuickHandleMessages(this.fragment).clear();
    }

    this.fragment.tvQuickHandle.setBackgroundResource(R.drawable.rect_green_bg);
    this.fragment.tvQuickHandle.setTextColor(Color.parseColor("#999999"));
  }

  public void showSelection(List<QuickHandleMessageBean> list) {
    GContactsFragment.setQuickHandleMessages(this.fragment, list);
    this.fragment.tvQuickHandle.setBackgroundResource(R.drawable.rect_green_white_bg);
    this.fragment.tvQuickHandle.setTextColor(Color.parseColor("#2884ff"));
  }

  @Override
  public void onSuccess(Object payload) {
    // Unchecked cast: the element type of the payload list is not verified here.
    this.showSelection((List)payload);
  }
}
