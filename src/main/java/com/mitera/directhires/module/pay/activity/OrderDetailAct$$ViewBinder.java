/*
 * Connects OrderDetailAct's annotated view fields and its click handler to the inflated layout
 * through Butter Knife. bind creates an OrderDetailBinding, whose constructor looks up every view
 * by resource id and stores it into the activity's package-visible fields. For the five clickable
 * views it also attaches a debouncing listener that forwards to target.onClick. The binding keeps
 * its own references to those five views so that unbind can detach their listeners after clearing
 * every field on the activity. A binding is single-use: unbind clears the target, and a second
 * call throws.
 */
package com.mitera.directhires.module.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class OrderDetailAct$$ViewBinder<T extends OrderDetailAct> implements ViewBinder<T> {
	/**
	 * ButterKnife.bind(this) in onCreate reaches this after setContentView, so every lookup
	 * happens against the already inflated layout. Binding before the content view is set would
	 * fail the required lookups in the constructor.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		return new OrderDetailBinding<>(target, finder, source);
	}

	/**
	 * Unbinder that owns the references needed to undo the binding; target stays non-null from
	 * construction until unbind runs.
	 */
	protected static class OrderDetailBinding<T extends OrderDetailAct> implements Unbinder {
		protected T target;

		/**
		 * These five fields hold the views that received click listeners, kept only so unbind can
		 * remove those listeners again.
		 */
		private View ivBackView;

		private View tvCancelView;

		private View tvOkView;

		private View tvRepayView;

		private View tvSecondPayView;

		/**
		 * Every lookup is required: if an id is absent from the layout or the view has an
		 * incompatible type, Butter Knife throws with the given description instead of leaving a
		 * field null.
		 */
		protected OrderDetailBinding(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			// A view bound to both a field and the click method is fetched once, cast into the
			// field, then remembered in a binding field for cleanup.
			view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
			target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
			ivBackView = view;
			// All five click views route into the same target.onClick, which switches on the view
			// id; the debouncing listener suppresses rapid repeat taps before they reach doClick.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
			// Views with only a field binding are checked against the declared class (TextView,
			// SimpleDraweeView or LinearLayout) as they are looked up.
			target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
			target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
			target.llNeedPay = finder.findRequiredViewAsType(source, R.id.ll_need_pay, "field 'llNeedPay'", LinearLayout.class);
			target.tvResultNeedPayLine1 = finder.findRequiredViewAsType(source, R.id.tv_result_need_pay_line_1, "field 'tvResultNeedPayLine1'", TextView.class);
			target.tvResultNeedPayLine2 = finder.findRequiredViewAsType(source, R.id.tv_result_need_pay_line_2, "field 'tvResultNeedPayLine2'", TextView.class);
			view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
			target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
			tvCancelView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
			target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
			tvOkView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.llCancel = finder.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
			target.tvResultCancelLine1 = finder.findRequiredViewAsType(source, R.id.tv_result_cancel_line_1, "field 'tvResultCancelLine1'", TextView.class);
			target.tvResultCancelLine2 = finder.findRequiredViewAsType(source, R.id.tv_result_cancel_line_2, "field 'tvResultCancelLine2'", TextView.class);
			view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onClick'");
			target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
			tvRepayView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.llSuccess = finder.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
			target.tvResultSuccessLine1 = finder.findRequiredViewAsType(source, R.id.tv_result_success_line_1, "field 'tvResultSuccessLine1'", TextView.class);
			target.tvResultSuccessLine2 = finder.findRequiredViewAsType(source, R.id.tv_result_success_line_2, "field 'tvResultSuccessLine2'", TextView.class);
			view = finder.findRequiredView(source, R.id.tv_second_pay, "field 'tvSecondPay' and method 'onClick'");
			target.tvSecondPay = finder.castView(view, R.id.tv_second_pay, "field 'tvSecondPay'");
			tvSecondPayView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
			target.llReback = finder.findRequiredViewAsType(source, R.id.ll_reback, "field 'llReback'", LinearLayout.class);
			target.tvResultRebackLine1 = finder.findRequiredViewAsType(source, R.id.tv_result_reback_line_1, "field 'tvResultRebackLine1'", TextView.class);
			target.tvResultRebackLine2 = finder.findRequiredViewAsType(source, R.id.tv_result_reback_line_2, "field 'tvResultRebackLine2'", TextView.class);
			target.tvResultRebackAmount = finder.findRequiredViewAsType(source, R.id.tv_result_reback_amount, "field 'tvResultRebackAmount'", TextView.class);
			target.tvOrderLine1 = finder.findRequiredViewAsType(source, R.id.tv_order_line_1, "field 'tvOrderLine1'", TextView.class);
			target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
			target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
			target.tvDiscountTip = finder.findRequiredViewAsType(source, R.id.tv_discount_tip, "field 'tvDiscountTip'", TextView.class);
			target.tvDiscountPrice = finder.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
			target.tvPriceFinal = finder.findRequiredViewAsType(source, R.id.tv_price_final, "field 'tvPriceFinal'", TextView.class);
			target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
			target.tvOrderPayMode = finder.findRequiredViewAsType(source, R.id.tv_order_payment_mode, "field 'tvOrderPayMode'", TextView.class);
			target.tvHelp = finder.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
			target.llHelp = finder.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
			target.tvOrderLine3 = finder.findRequiredViewAsType(source, R.id.tv_order_line_3, "field 'tvOrderLine3'", TextView.class);
			target.tvOrderLine4 = finder.findRequiredViewAsType(source, R.id.tv_order_line_4, "field 'tvOrderLine4'", TextView.class);
			target.llOrderLine2 = finder.findRequiredViewAsType(source, R.id.ll_order_line_2, "field 'llOrderLine2'", LinearLayout.class);
			// line4 is declared as a plain View, so it needs no type check and uses
			// findRequiredView directly.
			target.line4 = finder.findRequiredView(source, R.id.line_4, "field 'line4'");
			target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
			target.llUnpayTip = finder.findRequiredViewAsType(source, R.id.ll_unpay_tip, "field 'llUnpayTip'", LinearLayout.class);
			target.tvUnpayTip = finder.findRequiredViewAsType(source, R.id.tv_unpay_tip, "field 'tvUnpayTip'", TextView.class);
		}

		/**
		 * Clears every field on the activity and detaches the five click listeners; each listener
		 * holds target, so leaving them attached keeps the activity referenced from its views.
		 */
		@Override public void unbind() {
			T target = this.target;
			// target doubles as the already-unbound flag, so a binding can be undone only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.ivBack = null;
			target.tvTitle = null;
			target.ivIcon = null;
			target.llNeedPay = null;
			target.tvResultNeedPayLine1 = null;
			target.tvResultNeedPayLine2 = null;
			target.tvCancel = null;
			target.tvOk = null;
			target.llCancel = null;
			target.tvResultCancelLine1 = null;
			target.tvResultCancelLine2 = null;
			target.tvRepay = null;
			target.llSuccess = null;
			target.tvResultSuccessLine1 = null;
			target.tvResultSuccessLine2 = null;
			target.tvSecondPay = null;
			target.llReback = null;
			target.tvResultRebackLine1 = null;
			target.tvResultRebackLine2 = null;
			target.tvResultRebackAmount = null;
			target.tvOrderLine1 = null;
			target.tvPrice = null;
			target.tvJobTitle = null;
			target.tvDiscountTip = null;
			target.tvDiscountPrice = null;
			target.tvPriceFinal = null;
			target.tvOrderNo = null;
			target.tvOrderPayMode = null;
			target.tvHelp = null;
			target.llHelp = null;
			target.tvOrderLine3 = null;
			target.tvOrderLine4 = null;
			target.llOrderLine2 = null;
			target.line4 = null;
			target.tvOrderTime = null;
			target.llUnpayTip = null;
			target.tvUnpayTip = null;

			ivBackView.setOnClickListener(null);
			ivBackView = null;
			tvCancelView.setOnClickListener(null);
			tvCancelView = null;
			tvOkView.setOnClickListener(null);
			tvOkView = null;
			tvRepayView.setOnClickListener(null);
			tvRepayView = null;
			tvSecondPayView.setOnClickListener(null);
			tvSecondPayView = null;

			// Nulling target last marks the binding as cleared, so a repeat call hits the check at
			// the top.
			this.target = null;
		}
	}
}
