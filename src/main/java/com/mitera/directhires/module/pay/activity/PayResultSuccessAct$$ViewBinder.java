/*
 * Wires the payment-success screen's views into PayResultSuccessAct's fields and sends taps on the
 * back image and the bottom button to its onClick. bind hands everything to
 * PayResultSuccessBinder, whose constructor looks up each view by id in source through the Finder,
 * with every view required. Only the two clickable views are kept on the binder, since unbind must
 * detach their listeners. The other views are reached solely through the target's fields, which
 * unbind nulls before detaching listeners and clearing target.
 */
package com.mitera.directhires.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class PayResultSuccessAct$$ViewBinder<T extends PayResultSuccessAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new PayResultSuccessBinder<>(target, finder, source);
    }

    /**
     * target is non-null from construction until unbind finishes, so it marks whether the bindings
     * are still live.
     */
    protected static class PayResultSuccessBinder<T extends PayResultSuccessAct> implements Unbinder {
        private View backView;
        private View btnView;
        protected T target;

        protected PayResultSuccessBinder(final T target, Finder finder, Object source) {
            this.target = target;
            // The description names both the field and the click method bound to this id, and the
            // finder reports it if the view is missing.
            View view = finder.findRequiredView(source, R.id.back_img, "field 'ivBack' and method 'onClick'");
            target.ivBack = finder.castView(view, R.id.back_img, "field 'ivBack'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            // The icon is bound as a SimpleDraweeView, which the activity needs to load the
            // product picture by URI.
            target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon'", SimpleDraweeView.class);
            target.tvResultLine1 = finder.findRequiredViewAsType(source, R.id.tv_result_line1, "field 'tvResultLine1'", TextView.class);
            target.tvResultLine2 = finder.findRequiredViewAsType(source, R.id.tv_result_line2, "field 'tvResultLine2'", TextView.class);
            target.tvResultLine3 = finder.findRequiredViewAsType(source, R.id.tv_result_line3, "field 'tvResultLine3'", TextView.class);
            // view is reassigned here, so the back image was saved to backView above; the button
            // is saved to btnView for the same reason.
            view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
            target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
            this.btnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvOrderLine1 = finder.findRequiredViewAsType(source, R.id.tv_order_line1, "field 'tvOrderLine1'", TextView.class);
            target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
            // The job row is bound as a LinearLayout because the activity hides or shows the whole
            // row, not just its text.
            target.llOrderLine2 = finder.findRequiredViewAsType(source, R.id.ll_order_line2, "field 'llOrderLine2'", LinearLayout.class);
            target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
            target.tvDiscountTip = finder.findRequiredViewAsType(source, R.id.tv_discount_tip, "field 'tvDiscountTip'", TextView.class);
            target.tvDiscountPrice = finder.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
            target.tvPriceFinal = finder.findRequiredViewAsType(source, R.id.tv_price_final, "field 'tvPriceFinal'", TextView.class);
            target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
            target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
            target.tvOrderPayMode = finder.findRequiredViewAsType(source, R.id.tv_order_pay_mode, "field 'tvOrderPayMode'", TextView.class);
            target.tvOrderLine3 = finder.findRequiredViewAsType(source, R.id.tv_order_line3, "field 'tvOrderLine3'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binder throws, because the first one ends by nulling
            // target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivBack = null;
            target.tvTitle = null;
            target.ivIcon = null;
            target.tvResultLine1 = null;
            target.tvResultLine2 = null;
            target.tvResultLine3 = null;
            target.tvBtn = null;
            target.tvOrderLine1 = null;
            target.tvPrice = null;
            target.llOrderLine2 = null;
            target.tvJobTitle = null;
            target.tvDiscountTip = null;
            target.tvDiscountPrice = null;
            target.tvPriceFinal = null;
            target.tvOrderNo = null;
            target.tvOrderTime = null;
            target.tvOrderPayMode = null;
            target.tvOrderLine3 = null;
            // Listeners are removed after the fields are cleared, so the views stop holding the
            // target through the anonymous listeners.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.btnView.setOnClickListener(null);
            this.btnView = null;
            this.target = null;
        }
    }
}
