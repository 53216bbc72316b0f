/*
 * Callback for loading the quick-handle list. Either outcome closes the progress dialog; on
 * success it also opens the quick-handle screen with the list, sliding it in from the bottom.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.R;
import com.mitera.directhires.module.quickHandleMessage.activity.QuickHandleMessageAct;
import com.mitera.directhires.module.quickHandleMessage.data.QuickHandleCallback;
import com.mitera.directhires.module.quickHandleMessage.entity.QuickHandleMessageBean;
import com.lordera.http.error.ErrorReason;

import java.util.List;

class GContactsFragment$3 implements QuickHandleCallback {
  final GContactsFragment fragment;

  GContactsFragment$3(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  public void onError(ErrorReason reason) {
    this.fragment.dismissProgressDialog();
  }

  @Override
  public void onFailure(Object payload) {
    // The failure payload is cast to ErrorReason, so failures must deliver that type.
    this.onError((ErrorReason)payload);
  }

  public void onQuickHandleList(List<QuickHandleMessageBean> list) {
    this.fragment.dismissProgressDialog();
    // Skipped when the fragment no longer has an activity by the time the result arrives, so a
    // late reply starts no screen.
    if(this.fragment.getActivity() != null) {
      QuickHandleMessageAct.start(this.fragment.getActivity(), list);
      this.fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, 0);
    }

  }

  @Override
  public void onSuccess(Object payload) {
    this.onQuickHandleList((List)payload);
  }
}
