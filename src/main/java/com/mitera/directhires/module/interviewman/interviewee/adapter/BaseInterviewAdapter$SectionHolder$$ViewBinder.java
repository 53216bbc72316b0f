/*
 * Binds and clears the single section-title TextView of a BaseInterviewAdapter.SectionHolder: bind
 * creates a SectionHolderBinding that finds tvSection in source with a class check and stores it
 * on the holder, and unbind sets it back to null.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BaseInterviewAdapter$SectionHolder$$ViewBinder<T extends BaseInterviewAdapter.SectionHolder> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new BaseInterviewAdapter$SectionHolder$$ViewBinder.SectionHolderBinding<>(target, finder, source);
   }

   protected static class SectionHolderBinding<T extends BaseInterviewAdapter.SectionHolder> implements Unbinder {
      protected T target;

      protected SectionHolderBinding(T holder, Finder finder, Object source) {
         this.target = holder;
         holder.tvSection = finder.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
      }

      @Override
      public void unbind() {
         BaseInterviewAdapter.SectionHolder holder = this.target;
         // Unbind works once: after the target is nulled below, a repeated call throws
         // IllegalStateException.
         if(holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            holder.tvSection = null;
            this.target = null;
         }
      }
   }
}
