/*
 * Binds the one tvSection TextView of GeekInterviewCommonAdapter.ViewHolderSection: bind creates a
 * ViewHolderSectionBinding that finds the view by id in source with a class check and stores it,
 * and unbind clears it along with the target.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GeekInterviewCommonAdapter$ViewHolderSection$$ViewBinder<T extends GeekInterviewCommonAdapter.ViewHolderSection> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new GeekInterviewCommonAdapter$ViewHolderSection$$ViewBinder.ViewHolderSectionBinding<>(target, finder, source);
   }

   protected static class ViewHolderSectionBinding<T extends GeekInterviewCommonAdapter.ViewHolderSection> implements Unbinder {
      protected T target;

      protected ViewHolderSectionBinding(T section, Finder finder, Object source) {
         this.target = section;
         section.tvSection = finder.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
      }

      @Override
      public void unbind() {
         GeekInterviewCommonAdapter.ViewHolderSection section = this.target;
         // A second unbind finds the target already null and throws IllegalStateException.
         if(section == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            section.tvSection = null;
            this.target = null;
         }
      }
   }
}
