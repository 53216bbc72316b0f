/*
 * Broadcast receiver for the contacts fragment that opens its expose-phone dialog when the
 * matching action arrives and ignores every other action.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GContactsFragment$1 extends BroadcastReceiver {
  final GContactsFragment fragment;

  GContactsFragment$1(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  public void onReceive(Context context, Intent intent) {
    // The intent must carry an action, since a null action fails on equals.
    if(intent.getAction().equals("action.f1.expose.phone.dialog.open" )) {
      GContactsFragment.showExposePhoneDialog(this.fragment);
    }

  }
}
