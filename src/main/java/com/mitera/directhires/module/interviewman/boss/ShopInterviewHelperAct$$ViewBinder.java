/*
 * Binds the views of ShopInterviewHelperAct. The constructor looks up four required views by id,
 * stores them in the activity's fields, and sends taps on the add-time row to the activity's
 * onClick through a debouncing listener. The Unbinder it returns clears those fields and that
 * click listener, and it can only be used once.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class ShopInterviewHelperAct$$ViewBinder<T extends com.mitera.directhires.module.interviewman.boss.ShopInterviewHelperAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends com.mitera.directhires.module.interviewman.boss.ShopInterviewHelperAct> implements Unbinder {
    protected T target;

    private View addTimeView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the layout lacks the id, so the activity's layout must hold
      // all four ids before binding.
      view = finder.findRequiredView(source, R.id.ll_add_time, "field 'mLlAddTime' and method 'onClick'");
      target.mLlAddTime = finder.castView(view, R.id.ll_add_time, "field 'mLlAddTime'");
      // The row is kept here so unbind can still remove its click listener after the activity's
      // field has been cleared.
      addTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRlInShopTime = finder.findRequiredViewAsType(source, R.id.rl_in_shop_time, "field 'mRlInShopTime'", ListView.class);
      target.mTvAddMostTimeDes = finder.findRequiredViewAsType(source, R.id.tv_add_most_time_des, "field 'mTvAddMostTimeDes'", TextView.class);
      target.mTvAddTimeDes = finder.findRequiredViewAsType(source, R.id.tv_add_time_des, "field 'mTvAddTimeDes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so this check makes a second call fail instead
      // of running on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLlAddTime = null;
      target.mRlInShopTime = null;
      target.mTvAddMostTimeDes = null;
      target.mTvAddTimeDes = null;

      addTimeView.setOnClickListener(null);
      addTimeView = null;

      this.target = null;
    }
  }
}
