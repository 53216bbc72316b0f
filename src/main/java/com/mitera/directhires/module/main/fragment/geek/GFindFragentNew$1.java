/*
 * Confirmation-dialog listener for GFindFragentNew: confirming starts GeekEditInfoMyAct from the
 * fragment's activity, and cancelling does nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.module.my.activity.GeekEditInfoMyAct;

class GFindFragentNew$1 implements ConfirmDialogListener {
    final GFindFragentNew fragment;

    GFindFragentNew$1(GFindFragentNew fragment) {
        this.fragment = fragment;
    }

    public void onConfirm() {
        GeekEditInfoMyAct.launch(this.fragment.getActivity());
    }

    public void onCancel() {
    }
}
