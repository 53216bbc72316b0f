/*
 * Binds PosterCompanyIntroDialog's views for ButterKnife. bind builds a CompanyIntroBinding, which
 * looks up the text field and the cancel and submit views in the source and sends both clicks to
 * the dialog's onClick. The binding keeps the two clickable views so that unbind can detach their
 * listeners. Calling unbind clears everything, and a second call throws.
 */
package com.mitera.directhires.module.main.fragment.boss.dialog;

import android.view.View;
import android.widget.EditText;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PosterCompanyIntroDialog$$ViewBinder<T extends PosterCompanyIntroDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CompanyIntroBinding<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind. A null target marks the
     * binding as already cleared.
     */
    protected static class CompanyIntroBinding<T extends PosterCompanyIntroDialog> implements Unbinder {
        protected T target;
        private View view2131756006;
        private View view2131756261;

        protected CompanyIntroBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails with the quoted description if the layout lacks the id, so
            // the dialog's layout must contain tv_content as an EditText.
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EditText.class);
            View view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
            this.view2131756006 = view;
            // The debouncing listener drops repeat taps that arrive before the first one is
            // handled, so a double tap cannot run onClick twice.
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
            if (t != null) {
                t.mTvContent = null;
                this.view2131756006.setOnClickListener(null);
                this.view2131756006 = null;
                this.view2131756261.setOnClickListener(null);
                this.view2131756261 = null;
                this.target = null;
                return;
            }
            // Reached only when unbind is called a second time, after target was set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
