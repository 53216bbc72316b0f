/*
 * Binds MemberRenewFeeDialog's list and submit-button fields from its view tree, ButterKnife
 * style, and routes clicks on the submit button and the close icon to the dialog's onClick. bind
 * creates a DialogUnbinder, which does the lookup and wiring in its constructor; a later call to
 * unbind reverses that work, and it can do so once.
 */
package com.mitera.directhires.module.member.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class MemberRenewFeeDialog$$ViewBinder<T extends MemberRenewFeeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DialogUnbinder<T>(target, finder, source);
    }

    protected static class DialogUnbinder<T extends MemberRenewFeeDialog> implements Unbinder {
        protected T target;
        private View submitButton;
        private View closeView;

        protected DialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The findRequired lookups throw when the id is absent, and the quoted text names the
            // field or method in that error.
            target.mLvRenewFee = finder.findRequiredViewAsType(source, R.id.lv_member_renew_fee, "field 'mLvRenewFee'", ListView.class);
            View view = finder.findRequiredView(source, R.id.btn_submit_member_renew_fee, "field 'mBtnMemberRenewFee' and method 'onClick'");
            target.mBtnMemberRenewFee = finder.castView(view, R.id.btn_submit_member_renew_fee, "field 'mBtnMemberRenewFee'");
            submitButton = view;
            // DebouncingOnClickListener drops a click that arrives right after another one, so a
            // fast double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_close_member_renew_fee, "method 'onClick'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one sets target to null at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLvRenewFee = null;
            target.mBtnMemberRenewFee = null;

            // Removing the listeners stops the views from holding references back to the dialog.
            submitButton.setOnClickListener(null);
            submitButton = null;
            closeView.setOnClickListener(null);
            closeView = null;

            this.target = null;
        }
    }
}
