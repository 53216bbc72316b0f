/*
 * Connects SuperRefreshDialog2 to its layout: bind builds a ViewUnbinder whose constructor looks
 * up each view by id in source through the finder, stores it in the dialog's public field and, for
 * the close, OK, left and right views, installs a listener that forwards the click to the dialog's
 * onClick. The unbinder keeps those four clickable views so unbind can detach their listeners,
 * then nulls the dialog's fields and its own target. Once target is null a further unbind throws
 * IllegalStateException, so each binding can be undone only once.
 */
package com.mitera.directhires.module.job.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SuperRefreshDialog2$$ViewBinder<T extends SuperRefreshDialog2> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, T target, Object source) {
      // All lookups happen inside the constructor, so the returned Unbinder is already fully
      // bound.
      return new SuperRefreshDialog2$$ViewBinder.ViewUnbinder<>(target, finder, source);
   }

   protected static class ViewUnbinder<T extends SuperRefreshDialog2> implements Unbinder {
      protected T target;
      /**
       * Only views that received a listener are kept here; the text views and the button row have
       * none to remove.
       */
      private View closeView;
      private View okView;
      private View leftBtnView;
      private View rightBtnView;

      protected ViewUnbinder(final T target, Finder finder, Object source) {
         this.target = target;
         View view;
         // The id is looked up as a required view; the description string names the field and
         // method it serves.
         view = finder.findRequiredView(source, R.id.iv_close, "field \'mIvClose\' and method \'onClick\'");
         target.mIvClose = finder.castView(view, R.id.iv_close, "field \'mIvClose\'");
         this.closeView = view;
         // DebouncingOnClickListener calls doClick, which hands the clicked view to onClick;
         // onClick then picks the action from the view's id.
         view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });
         target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field \'mTvJobTitle\'", TextView.class);
         target.mTvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field \'mTvSubTitle\'", TextView.class);

         View tvOk;
         tvOk = finder.findRequiredView(source, R.id.tv_ok, "field \'mTvOk\' and method \'onClick\'");
         target.mTvOk = finder.castView(tvOk, R.id.tv_ok, "field \'mTvOk\'");
         this.okView = tvOk;
         tvOk.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });
         // The two-button row is bound only as a field, with no click handling.
         target.mLlTwoBtn = finder.findRequiredViewAsType(source, R.id.ll_two_btn, "field \'mLlTwoBtn\'", LinearLayout.class);

         View tvLeftBtn;
         tvLeftBtn = finder.findRequiredView(source, R.id.tv_left_btn, "field \'mTvLeftBtn\' and method \'onClick\'");
         target.mTvLeftBtn = finder.castView(tvLeftBtn, R.id.tv_left_btn, "field \'mTvLeftBtn\'");
         this.leftBtnView = tvLeftBtn;
         tvLeftBtn.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });

         View tvRightBtn;
         tvRightBtn = finder.findRequiredView(source, R.id.tv_right_btn, "field \'mTvRightBtn\' and method \'onClick\'");
         target.mTvRightBtn = finder.castView(tvRightBtn, R.id.tv_right_btn, "field \'mTvRightBtn\'");
         this.rightBtnView = tvRightBtn;
         tvRightBtn.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
               target.onClick(v);
            }
         });
      }

      @Override
      public void unbind() {
         SuperRefreshDialog2 dialog = this.target;
         // target is cleared at the end, so this branch runs only on the first unbind.
         if (dialog != null) {
            dialog.mIvClose = null;
            dialog.mTvJobTitle = null;
            dialog.mTvSubTitle = null;
            dialog.mTvOk = null;
            dialog.mLlTwoBtn = null;
            dialog.mTvLeftBtn = null;
            dialog.mTvRightBtn = null;
            // Removing each listener drops the reference to target that the anonymous listener
            // holds.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.leftBtnView.setOnClickListener(null);
            this.leftBtnView = null;
            this.rightBtnView.setOnClickListener(null);
            this.rightBtnView = null;
            this.target = null;
         } else {
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
