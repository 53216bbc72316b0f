/*
 * Routes a click on a contact row to the fragment for the ContactBean captured at construction.
 * The choice depends on the clicked view's Integer tag.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.module.main.entity.ContactBean;

class ItemClickListener implements View.OnClickListener {

    final BContactsFragment fragment;
    private ContactBean bean;


    ItemClickListener(BContactsFragment fragment, ContactBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Integer isAdd = (Integer) v.getTag();
        // Only tag 0 calls handleContactClick; tag 1 and any other value do nothing.
        switch (isAdd) {
            case 0:
                fragment.handleContactClick(bean);
                break;
            case 1:
                break;
            default:
                break;

        }
    }
}
