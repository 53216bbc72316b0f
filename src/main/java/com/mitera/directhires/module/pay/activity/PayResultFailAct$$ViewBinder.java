/*
 * Wires the payment-failure screen's views into its activity fields and routes taps on the back,
 * repay and second-pay views to the activity's onClick. bind only creates a PayResultFailBinder,
 * whose constructor does every lookup against source through the Finder, so every view is required
 * and a missing id fails there. The binder keeps the three clickable views so that unbind can
 * detach their listeners. unbind then nulls all seven target fields and may run only once per
 * bind.
 */
package com.mitera.directhires.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PayResultFailAct$$ViewBinder<T extends PayResultFailAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new PayResultFailBinder<>(target, finder, source);
    }

    /**
     * The target field doubles as the bound flag: it is set in the constructor and nulled last in
     * unbind.
     */
    protected static class PayResultFailBinder<T extends PayResultFailAct> implements Unbinder {
        private View backView;
        protected T target;
        private View repayView;
        private View secondPayView;

        protected PayResultFailBinder(final T target, Finder finder, Object source) {
            this.target = target;
            View view = finder.findRequiredView(source, R.id.back_img, "field 'ivBack' and method 'onClick'");
            target.ivBack = finder.castView(view, R.id.back_img, "field 'ivBack'");
            this.backView = view;
            // All three clickable views forward to the same target.onClick, which must tell them
            // apart by the view passed in.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon'", ImageView.class);
            target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
            // view is reused for each clickable lookup, so its reference is copied into a field
            // before the next assignment; otherwise unbind could not reach it.
            view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onClick'");
            target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
            this.repayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_second_pay, "field 'tvSecondPay' and method 'onClick'");
            target.tvSecondPay = finder.castView(view, R.id.tv_second_pay, "field 'tvSecondPay'");
            this.secondPayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvHelp = finder.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws instead of touching fields already
            // cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivBack = null;
            target.tvTitle = null;
            target.ivIcon = null;
            target.tvTip = null;
            target.tvRepay = null;
            target.tvSecondPay = null;
            target.tvHelp = null;
            // Clearing the listeners drops the references to target held by the anonymous
            // listeners.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.repayView.setOnClickListener(null);
            this.repayView = null;
            this.secondPayView.setOnClickListener(null);
            this.secondPayView = null;
            this.target = null;
        }
    }
}
