/*
 * Binds SuperRefreshDialog4's close icon, title and OK views to its public fields and sends clicks
 * on the close and OK views to the dialog's onClick. The ViewUnbinder keeps those two clickable
 * views so unbind can remove their listeners before nulling the dialog fields and target; a second
 * unbind finds target null and throws IllegalStateException.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SuperRefreshDialog4$$ViewBinder<T extends SuperRefreshDialog4> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, T target, Object source) {
      return new SuperRefreshDialog4$$ViewBinder.ViewUnbinder<>(target, finder, source);
   }

   protected static class ViewUnbinder<T extends SuperRefreshDialog4> implements Unbinder {
      /**
       * Only the two views with listeners are kept; the title has no listener to remove.
       */
      protected T target;
      private View closeView;
      private View okView;

      protected ViewUnbinder(final T target, Finder finder, Object source) {
         this.target = target;
         View view;
         view = finder.findRequiredView(source, R.id.iv_close, "field \'mIvClose\' and method \'onClick\'");
         target.mIvClose = finder.castView(view, R.id.iv_close, "field \'mIvClose\'");
         this.closeView = view;
         // The listener passes the clicked view to onClick, which switches on its id.
         view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });
         target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);

         View tvOk;
         tvOk = finder.findRequiredView(source, R.id.tv_ok, "field \'mTvOk\' and method \'onClick\'");
         target.mTvOk = finder.castView(tvOk, R.id.tv_ok, "field \'mTvOk\'");
         this.okView = tvOk;
         tvOk.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });
      }

      @Override
      public void unbind() {
         SuperRefreshDialog4 dialog = this.target;
         // Target is cleared last, so only the first unbind takes this branch.
         if (dialog != null) {
            dialog.mIvClose = null;
            dialog.mTvTitle = null;
            dialog.mTvOk = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.target = null;
         } else {
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
