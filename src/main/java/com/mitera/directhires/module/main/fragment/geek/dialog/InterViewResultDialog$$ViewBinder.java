/*
 * Finds InterViewResultDialog's three answer rows and its question text view in the source by id
 * and stores them in the dialog's fields; unbind() nulls them again. Only fields are bound here,
 * and the dialog attaches the click handlers itself. The first unbind() clears target, so a second
 * one throws.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InterViewResultDialog$$ViewBinder<T extends InterViewResultDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InterViewResultDialogBinding(target, finder, source);
  }

  protected static class InterViewResultDialogBinding<T extends InterViewResultDialog> implements Unbinder {
    protected T target;

    protected InterViewResultDialogBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.tvDialogRow1 = finder.findRequiredViewAsType(source, R.id.tv_dialog_row_1, "field 'tvDialogRow1'", MTextView.class);
      target.tvDialogRow2 = finder.findRequiredViewAsType(source, R.id.tv_dialog_row_2, "field 'tvDialogRow2'", MTextView.class);
      target.tvDialogRow3 = finder.findRequiredViewAsType(source, R.id.tv_dialog_row_3, "field 'tvDialogRow3'", MTextView.class);
      // The field MTextView2 is filled from the view with id back_light_url, and the dialog writes
      // its question text there.
      target.MTextView2 = finder.findRequiredViewAsType(source, R.id.back_light_url, "field 'MTextView2'", MTextView.class);
    }

    @Override
    public void unbind() {
      // target is null only after a previous unbind(), which is the case that throws below.
      T t = this.target;
      if (t != null) {
        t.tvDialogRow1 = null;
        t.tvDialogRow2 = null;
        t.tvDialogRow3 = null;
        t.MTextView2 = null;
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
