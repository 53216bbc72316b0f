/*
 * Looks up InviteSuccessDialog's title, content and confirm views by id, stores them in its fields
 * and nulls them on unbind(). The confirm view is bound as a field only, and the dialog attaches
 * its own click listener. target marks whether the binding is live, so a repeated unbind() throws.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InviteSuccessDialog$$ViewBinder<T extends InviteSuccessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InviteSuccessDialogBinding(target, finder, source);
  }

  protected static class InviteSuccessDialogBinding<T extends InviteSuccessDialog> implements Unbinder {
    protected T target;

    protected InviteSuccessDialogBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MTextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MTextView.class);
      // bt_confirm is fetched as an MTextView, so the layout's view must be that type or the
      // lookup fails.
      target.btConfirm = finder.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", MTextView.class);
    }

    @Override
    public void unbind() {
      T t = this.target;
      if (t != null) {
        t.tvTitle = null;
        t.tvContent = null;
        t.btConfirm = null;
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
