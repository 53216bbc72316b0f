/*
 * Handler callback driving the contacts list. Message 0 starts the contact-loading task on the app
 * thread pool. Message 1, posted with the loaded list, updates paging and refresh state, toggles
 * the top view and displays the contacts. Messages 2, 3 and any others do nothing beyond being
 * reported as handled.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mitera.directhires.base.App;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.monch.lbase.util.SP;

import java.util.List;

class GContactsFragment$7 implements Handler.Callback {
  final GContactsFragment fragment;

  GContactsFragment$7(GContactsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Every path returns true, so no message goes on to the handler's own handleMessage.
    switch(msg.what) {
      case 0:
        App.get().getThreadPool().execute(GContactsFragment.getLoadContactsTask(this.fragment));
        break;
      case 1:
        if(GContactsFragment.getListView(this.fragment) != null) {
          // The stored flag is kept per user id and role; when true the list keeps auto-loading
          // more pages, otherwise it shows its end marker and stops auto-loading.
          if(SP.get().getBoolean("contact_has_more_" + UserSession.getUid() + "_" + UserSession.getRole().get())) {
            GContactsFragment.getListView(this.fragment).setOnAutoLoadingListener(this.fragment);
          } else {
            GContactsFragment.getListView(this.fragment).showNoMoreData();
            GContactsFragment.getListView(this.fragment).setOnAutoLoadingListener(null);
          }

          GContactsFragment.getListView(this.fragment).refreshComplete();
        }

        // A missing list, or a missing top view, returns early. showContacts is then
        // skipped and the top view keeps its state.
        List list = (List)msg.getData().getSerializable("ContactList");
        if(list == null) {
          return true;
        } else if(this.fragment.contactTopView == null) {
          return true;
        } else {
          // A lone contact with friendId 1000 hides the top view, while one with 1001, or two
          // contacts with any ids, shows it.
          if(list.size() == 0) {
            this.fragment.contactTopView.setVisibility(View.GONE);
          } else if(list.size() == 1 && ((ContactBean)list.get(0)).friendId <= 1000L) {
            this.fragment.contactTopView.setVisibility(View.GONE);
          } else {
            this.fragment.contactTopView.setVisibility(View.VISIBLE);
          }

          GContactsFragment.showContacts(this.fragment, list);
        }
      // After showContacts, case 1 runs on into this shared break.
      case 2:
      default:
        break;
      case 3:
        return true;
    }

    return true;
  }
}
