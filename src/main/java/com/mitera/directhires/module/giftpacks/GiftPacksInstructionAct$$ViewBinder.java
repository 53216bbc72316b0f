/*
 * Wires the four intro image views of GiftPacksInstructionAct. bind returns a binding object whose
 * constructor looks up each view by id and stores it in the activity's fields. unbind later sets
 * those fields to null and drops the target.
 */
package com.mitera.directhires.module.giftpacks;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class GiftPacksInstructionAct$$ViewBinder<T extends GiftPacksInstructionAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InstructionBinding<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the binding as already released.
   */
  protected static class InstructionBinding<T extends GiftPacksInstructionAct> implements Unbinder {
    protected T target;

    protected InstructionBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required, and the quoted field name appears in the error ButterKnife reports
      // when the id is missing from the layout.
      target.ivIntro1 = finder.findRequiredViewAsType(source, R.id.iv_intro_1, "field 'ivIntro1'", SimpleDraweeView.class);
      target.ivIntro2 = finder.findRequiredViewAsType(source, R.id.iv_intro_2, "field 'ivIntro2'", SimpleDraweeView.class);
      target.ivIntro3 = finder.findRequiredViewAsType(source, R.id.iv_intro_3, "field 'ivIntro3'", SimpleDraweeView.class);
      target.ivIntro4 = finder.findRequiredViewAsType(source, R.id.iv_intro_4, "field 'ivIntro4'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first call cleared target
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIntro1 = null;
      target.ivIntro2 = null;
      target.ivIntro3 = null;
      target.ivIntro4 = null;

      this.target = null;
    }
  }
}
