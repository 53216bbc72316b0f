/*
 * Puts the views of a SetAct layout into the activity's fields and connects two rows to the
 * activity's onClick, returning a holder that undoes this. bind creates a BindingHolder. Its
 * constructor looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. unbind nulls those fields, clears both click listeners and drops the
 * target, so it can run only once per holder.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MSwitchButton;

public class SetAct$$ViewBinder<T extends SetAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BindingHolder<T>(target, finder, source);
  }

  protected static class BindingHolder<T extends SetAct> implements Unbinder {
    protected T target;

    private View viewNightNoDisturbingTime;

    /**
     * The service-protocol row has no field on the activity, so this reference is the only way
     * unbind can reach it to clear its listener.
     */
    private View viewServiceProtocol;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mSbNightNoDisturbing = finder.findRequiredViewAsType(source, R.id.sb_night_no_disturbing, "field 'mSbNightNoDisturbing'", MSwitchButton.class);
      target.mTvNightNoDisturbingTime = finder.findRequiredViewAsType(source, R.id.tv_night_no_disturbing_time, "field 'mTvNightNoDisturbingTime'", TextView.class);
      // One lookup serves both the field and the click binding, and the message names both uses,
      // so a missing view reports everything that needed it.
      view = finder.findRequiredView(source, R.id.rl_night_no_disturbing_time, "field 'mRlNightNoDisturbingTime' and method 'onClick'");
      target.mRlNightNoDisturbingTime = finder.castView(view, R.id.rl_night_no_disturbing_time, "field 'mRlNightNoDisturbingTime'");
      viewNightNoDisturbingTime = view;
      // Each click is passed to target.onClick with the clicked view, so the activity's id switch
      // decides what happens; the debouncing listener drops rapid repeat clicks.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.rl_job_state = finder.findRequiredViewAsType(source, R.id.rl_job_state, "field 'rl_job_state'", RelativeLayout.class);
      target.sb_hide = finder.findRequiredViewAsType(source, R.id.sb_hide, "field 'sb_hide'", MSwitchButton.class);
      target.mRlVoice = finder.findRequiredView(source, R.id.ll_voice, "field 'mRlVoice'");
      target.mSbVoice = finder.findRequiredViewAsType(source, R.id.sb_voice, "field 'mSbVoice'", MSwitchButton.class);
      target.mRlShopShield = finder.findRequiredViewAsType(source, R.id.rl_shop_shield, "field 'mRlShopShield'", RelativeLayout.class);
      target.mTvShopShieldNumber = finder.findRequiredViewAsType(source, R.id.tv_shop_shield_number, "field 'mTvShopShieldNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_service_protocol, "method 'onClick'");
      viewServiceProtocol = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind ends by setting target to null, so a second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSbNightNoDisturbing = null;
      target.mTvNightNoDisturbingTime = null;
      target.mRlNightNoDisturbingTime = null;
      target.rl_job_state = null;
      target.sb_hide = null;
      target.mRlVoice = null;
      target.mSbVoice = null;
      target.mRlShopShield = null;
      target.mTvShopShieldNumber = null;

      // The holder's own references are used because the target's fields were already nulled
      // above.
      viewNightNoDisturbingTime.setOnClickListener(null);
      viewNightNoDisturbingTime = null;
      viewServiceProtocol.setOnClickListener(null);
      viewServiceProtocol = null;

      this.target = null;
    }
  }
}
