/*
 * Click handler tied to one contact: a view tagged 0 opens the fragment's segment popup for that
 * contact, and any other tag does nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;

import com.mitera.directhires.module.main.entity.ContactBean;

class ContactClickListener implements View.OnClickListener {
    private ContactBean contact;
    final GContactsFragment fragment;

    ContactClickListener(GContactsFragment fragment, ContactBean contactBean) {
        this.fragment = fragment;
        this.contact = contactBean;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag; a missing or non-Integer tag fails at this
        // unboxing.
        switch (((Integer) v.getTag()).intValue()) {
            case 0:
                GContactsFragment.showSegmentPopWindow(this.fragment, this.contact);
                return;
            default:
                return;
        }
    }
}
