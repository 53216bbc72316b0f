/*
 * Binds PosterContactDialog's views for ButterKnife. The binding fills the dialog's name and phone
 * fields and the two error-tip TextViews. It also routes cancel and submit taps to the dialog's
 * onClick. unbind nulls all four dialog fields, detaches both click listeners and clears the
 * target. Any later unbind throws.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PosterContactDialog$$ViewBinder<T extends PosterContactDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ContactDialogBinding<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind. A null target means the
     * binding is already cleared.
     */
    protected static class ContactDialogBinding<T extends PosterContactDialog> implements Unbinder {
        protected T target;
        private View view2131756006;
        private View view2131756261;

        protected ContactDialogBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails with its quoted description if the id is missing or the
            // view has a different type. The layout therefore needs all four views with these
            // types.
            target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
            target.mEtTell = finder.findRequiredViewAsType(source, R.id.et_tell, "field 'mEtTell'", EditText.class);
            target.mTvNameWrongTip = finder.findRequiredViewAsType(source, R.id.tv_name_wrong_tip, "field 'mTvNameWrongTip'", TextView.class);
            target.mTvTellWrongTip = finder.findRequiredViewAsType(source, R.id.tv_tell_wrong_tip, "field 'mTvTellWrongTip'", TextView.class);
            View view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
            this.view2131756006 = view;
            // The debouncing listener ignores taps that arrive before the previous one is handled,
            // which keeps onClick from running twice per double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            View view2 = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
            this.view2131756261 = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            // The dialog's view fields are cleared along with the listeners, so any code that
            // touches them after unbind sees null.
            if (t != null) {
                t.mEtName = null;
                t.mEtTell = null;
                t.mTvNameWrongTip = null;
                t.mTvTellWrongTip = null;
                this.view2131756006.setOnClickListener(null);
                this.view2131756006 = null;
                this.view2131756261.setOnClickListener(null);
                this.view2131756261 = null;
                this.target = null;
                return;
            }
            // Only a repeated unbind gets here, since the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
