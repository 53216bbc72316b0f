/*
 * Binds the protocol text view into the open-credit dialog's field and sends taps on the protocol,
 * confirm and close views to its onClick. Only the protocol view becomes a field; confirm and
 * close are held only so that unbind can detach their listeners. Unbind clears the field and all
 * three listeners, and a second call throws.
 */
package com.mitera.directhires.module.credit.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class CreditOpenDialog$$ViewBinder<T extends CreditOpenDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CreditOpenDialogUnbinder<>(target, finder, source);
  }

  protected static class CreditOpenDialogUnbinder<T extends CreditOpenDialog> implements Unbinder {
    protected T target;

    private View creditProtocolView;

    private View confirmView;

    private View closeView;

    protected CreditOpenDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The protocol view is looked up once and used twice, cast into the field and given a
      // listener.
      creditProtocolView = finder.findRequiredView(source, R.id.tv_credit_protocol, "field 'tvCreditProtocol' and method 'onClick'");
      target.tvCreditProtocol = finder.castView(creditProtocolView, R.id.tv_credit_protocol, "field 'tvCreditProtocol'");
      creditProtocolView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      confirmView = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
      confirmView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      closeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding a second time throws rather than ignoring the call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCreditProtocol = null;

      creditProtocolView.setOnClickListener(null);
      creditProtocolView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
