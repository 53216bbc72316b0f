/*
 * Binds InterViewShareDialog's four share rows and its cancel row to the dialog's fields by view
 * id and clears them on unbind(). No listeners are attached here, because the dialog sets them
 * after binding. The binding tracks its state through target, so unbind() works once and throws
 * after that.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InterViewShareDialog$$ViewBinder<T extends InterViewShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InterViewShareDialogBinding(target, finder, source);
  }

  protected static class InterViewShareDialogBinding<T extends InterViewShareDialog> implements Unbinder {
    protected T target;

    protected InterViewShareDialogBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.tvShareWechat = finder.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'tvShareWechat'", MTextView.class);
      target.tvShareMoment = finder.findRequiredViewAsType(source, R.id.tv_share_moment, "field 'tvShareMoment'", MTextView.class);
      target.tvShareQq = finder.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'tvShareQq'", MTextView.class);
      target.tvShareWeibo = finder.findRequiredViewAsType(source, R.id.tv_share_weibo, "field 'tvShareWeibo'", MTextView.class);
      // Every lookup is required, so a layout missing any of the five ids fails at bind time.
      target.tvCancle = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", MTextView.class);
    }

    @Override
    public void unbind() {
      T t = this.target;
      // After the fields are nulled, later access from the dialog finds null instead of a detached
      // view.
      if (t != null) {
        t.tvShareWechat = null;
        t.tvShareMoment = null;
        t.tvShareQq = null;
        t.tvShareWeibo = null;
        t.tvCancle = null;
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
