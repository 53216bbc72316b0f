package com.mitera.directhires.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
     * Keeps the two clickable views so unbind can detach their listeners. A null target marks the
     * bindings as already cleared.
     */
    protected static class PayResultSuccessBinder<T extends PayResultSuccessAct> implements Unbinder {
        private View backView;
        private View btnView;
        protected T target;

        protected PayResultSuccessBinder(final T target, Finder finder, Object source) {
            this.target = target;
            // This id and the button id below are the two cases PayResultSuccessAct.onClick
            // handles. Changing either one here alone leaves its click falling to the switch's
            // default.
            View view = finder.findRequiredView(source, 2131755962, "field 'ivBack' and method 'onClick'");
            target.ivBack = (ImageView) finder.castView(view, 2131755962, "field 'ivBack'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvTitle = (TextView) finder.findRequiredViewAsType(source, 2131755955, "field 'tvTitle'", TextView.class);
            // This requires a SimpleDraweeView, while the fail screen's binder accepts an
            // ImageView under the same id.
            target.ivIcon = (SimpleDraweeView) finder.findRequiredViewAsType(source, 2131756611, "field 'ivIcon'", SimpleDraweeView.class);
            target.tvResultLine1 = (TextView) finder.findRequiredViewAsType(source, 2131756677, "field 'tvResultLine1'", TextView.class);
            target.tvResultLine2 = (TextView) finder.findRequiredViewAsType(source, 2131756678, "field 'tvResultLine2'", TextView.class);
            target.tvResultLine3 = (TextView) finder.findRequiredViewAsType(source, 2131756679, "field 'tvResultLine3'", TextView.class);
            view = finder.findRequiredView(source, 2131755225, "field 'tvBtn' and method 'onClick'");
            target.tvBtn = (TextView) finder.castView(view, 2131755225, "field 'tvBtn'");
            this.btnView = view;
            // Debounced: further taps are ignored until the listener re-enables itself, so a quick
            // double tap does not broadcast and finish twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvOrderLine1 = (TextView) finder.findRequiredViewAsType(source, 2131756629, "field 'tvOrderLine1'", TextView.class);
            target.tvPrice = (TextView) finder.findRequiredViewAsType(source, 2131756103, "field 'tvPrice'", TextView.class);
            target.llOrderLine2 = (LinearLayout) finder.findRequiredViewAsType(source, 2131756630, "field 'llOrderLine2'", LinearLayout.class);
            target.tvJobTitle = (TextView) finder.findRequiredViewAsType(source, 2131755563, "field 'tvJobTitle'", TextView.class);
            target.tvDiscountTip = (TextView) finder.findRequiredViewAsType(source, 2131756632, "field 'tvDiscountTip'", TextView.class);
            target.tvDiscountPrice = (TextView) finder.findRequiredViewAsType(source, 2131756633, "field 'tvDiscountPrice'", TextView.class);
            target.tvPriceFinal = (TextView) finder.findRequiredViewAsType(source, 2131756635, "field 'tvPriceFinal'", TextView.class);
            target.tvOrderNo = (TextView) finder.findRequiredViewAsType(source, 2131756636, "field 'tvOrderNo'", TextView.class);
            target.tvOrderTime = (TextView) finder.findRequiredViewAsType(source, 2131756637, "field 'tvOrderTime'", TextView.class);
            target.tvOrderPayMode = (TextView) finder.findRequiredViewAsType(source, 2131756638, "field 'tvOrderPayMode'", TextView.class);
            target.tvOrderLine3 = (TextView) finder.findRequiredViewAsType(source, 2131756631, "field 'tvOrderLine3'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, because target is cleared last.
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
            // Detaching the listeners stops the views from keeping the activity reachable after
            // unbind.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.btnView.setOnClickListener(null);
            this.btnView = null;
            this.target = null;
        }
    }
}
