/*
 * Butter Knife binding for AuthCompanyInfoAct. bind returns a ViewBinding whose constructor finds
 * each view in source and stores it into the activity's fields. It also routes clicks on the
 * feedback text and the back icon to the activity's onClick through debouncing listeners. unbind
 * reverses all of this and works only once per binding.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class AuthCompanyInfoAct$$ViewBinder<T extends AuthCompanyInfoAct>
  implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  /**
   * Keeps the target and both clickable views so that unbind can remove their listeners; a null
   * target marks the binding as already cleared.
   */
  protected static class ViewBinding<T extends AuthCompanyInfoAct> implements Unbinder {
    protected T target;

    private View viewTvFeedback;

    private View viewIcBackHotPay;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when an id is missing or the view has another type, so the
      // layout must hold all of these ids.
      target.ivCompanyAuth = finder.findRequiredViewAsType(source, R.id.iv_company_auth, "field 'ivCompanyAuth'", SimpleDraweeView.class);
      target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
      target.tvCompanyInfo = finder.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
      target.tvBusinessLicenseRegistrationNumber = finder.findRequiredViewAsType(source, R.id.tv_business_license_registration_number, "field 'tvBusinessLicenseRegistrationNumber'", TextView.class);
      target.tvBusinessScope = finder.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
      target.tvAuthTime = finder.findRequiredViewAsType(source, R.id.tv_auth_time, "field 'tvAuthTime'", TextView.class);
      // Each clickable view is found once, cast into the activity field, and also kept here,
      // because unbind still needs it after the field is nulled.
      view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
      target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
      viewTvFeedback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ic_back_hot_pay, "field 'icBackHotPay' and method 'onClick'");
      target.icBackHotPay = finder.castView(view, R.id.ic_back_hot_pay, "field 'icBackHotPay'");
      viewIcBackHotPay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivCompanyAuth = null;
      target.tvCompanyName = null;
      target.tvCompanyInfo = null;
      target.tvBusinessLicenseRegistrationNumber = null;
      target.tvBusinessScope = null;
      target.tvAuthTime = null;
      target.tvFeedback = null;
      target.icBackHotPay = null;

      // Removing the listeners drops the anonymous classes, which hold target, so the views stop
      // referring to the activity.
      viewTvFeedback.setOnClickListener(null);
      viewTvFeedback = null;
      viewIcBackHotPay.setOnClickListener(null);
      viewIcBackHotPay = null;

      this.target = null;
    }
  }
}
