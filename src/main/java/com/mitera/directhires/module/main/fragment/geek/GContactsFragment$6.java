/*
 * Broadcast receiver that, for any intent it receives, asks the fragment's handler to reload
 * contacts and then tells the fragment that contacts changed.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GContactsFragment$6 extends BroadcastReceiver {
  final GContactsFragment fragment;

  GContactsFragment$6(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  public void onReceive(Context context, Intent intent) {
    // The reload is queued as message 0 and runs later, so onContactsChanged is called before the
    // new list arrives.
    GContactsFragment.getHandler(this.fragment).sendEmptyMessage(0);
    GContactsFragment.onContactsChanged(this.fragment);
  }
}
