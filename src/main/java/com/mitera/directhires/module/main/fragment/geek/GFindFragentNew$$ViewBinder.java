/*
 * Binds the views of a GFindFragentNew layout into the fragment's fields and later clears them,
 * using Butter Knife's finder. bind creates a FieldUnbinder. Its constructor looks up each
 * required view by id from the given source and assigns it to the target. It also wires the two
 * perfect-salary views to the target's onViewClicked through debouncing listeners. The unbinder
 * keeps the target and those two views; unbind nulls every bound field, detaches both click
 * listeners and drops the target, so it may run only once per bind.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.f1JobTabLayout.F1JobTabLayout;

public class GFindFragentNew$$ViewBinder<T extends GFindFragentNew>
    implements ViewBinder<T> {
  /**
   * Each call builds a new unbinder, so every bind needs its own unbind.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FieldUnbinder(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views so that unbind can undo exactly what the
   * constructor set up.
   */
  protected static class FieldUnbinder<T extends GFindFragentNew>
      implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

      /**
       * Kept only so unbind can remove the click listener set on this view; the target's own field
       * for it is cleared separately.
       */
      private View perfectSalaryView;
      private View perfectSalaryCloseView;

    /**
     * Every lookup is required, so an id missing from the layout makes the finder throw during
     * construction, and fields assigned before that point stay set.
     */
    protected FieldUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The string argument only names the field in the finder's error message when the view is
      // missing or of the wrong type.
      target.linEmpty = finder.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
      target.viewTitleHolder2 = finder.findRequiredView(source, R.id.view_holder_title2, "field 'viewTitleHolder2'");
      target.rlTitleNoticeOuter = finder.findRequiredViewAsType(source, R.id.rl_title_notice, "field 'rlTitleNoticeOuter'", RelativeLayout.class);
      target.f1JobTabLayoutOuter = finder.findRequiredViewAsType(source, R.id.f1JobTabLayout, "field 'f1JobTabLayoutOuter'", F1JobTabLayout.class);
      target.viewPaddingBelowAd = finder.findRequiredView(source, R.id.view_padding_below_ad, "field 'viewPaddingBelowAd'");
      target.rlSearchC = finder.findRequiredViewAsType(source, R.id.rl_search_c, "field 'rlSearchC'", RelativeLayout.class);
      target.llFilter_c = finder.findRequiredViewAsType(source, R.id.ll_filter_c, "field 'llFilter_c'", LinearLayout.class);
      target.tvCityChangeOuter = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCityChangeOuter'", TextView.class);
      target.tvSearchTip = finder.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
      target.ivArrowCOuter = finder.findRequiredViewAsType(source, R.id.iv_arrow_c, "field 'ivArrowCOuter'", ImageView.class);
      target.llChangeCity = finder.findRequiredViewAsType(source, R.id.ll_change_city, "field 'llChangeCity'", LinearLayout.class);
      target.llBusinessArea = finder.findRequiredViewAsType(source, R.id.ll_business_area, "field 'llBusinessArea'", LinearLayout.class);
      target.llSalaryOuter = finder.findRequiredViewAsType(source, R.id.ll_salary, "field 'llSalaryOuter'", LinearLayout.class);
      target.llSortOuter = finder.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSortOuter'", LinearLayout.class);
      target.linFilterContainer = finder.findRequiredViewAsType(source, R.id.lin_filter_container, "field 'linFilterContainer'", LinearLayout.class);
      target.tvBusinessAreaFilterTitle = finder.findRequiredViewAsType(source, R.id.tv_business_area_filter_title, "field 'tvBusinessAreaFilterTitle'", TextView.class);
      target.tvSalaryFilterTitle = finder.findRequiredViewAsType(source, R.id.tv_salary_filter_title, "field 'tvSalaryFilterTitle'", TextView.class);
      target.tvSortFilterTitle = finder.findRequiredViewAsType(source, R.id.tv_sort_filter_title, "field 'tvSortFilterTitle'", TextView.class);
      target.ivBusinessArrow = finder.findRequiredViewAsType(source, R.id.iv_business_arrow, "field 'ivBusinessArrow'", ImageView.class);
      target.ivSalaryArrow = finder.findRequiredViewAsType(source, R.id.iv_salary_arrow, "field 'ivSalaryArrow'", ImageView.class);
      target.ivSortArrow = finder.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
      target.mToastText = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mToastText'", TextView.class);

        // The view is looked up once, then cast into the field and given a listener; the
        // description names both uses so an error message mentions both.
        View viewMRlPerfectSalary = finder.findRequiredView(source, R.id.rl_perfect_salary, "field 'mRlPerfectSalary' and method 'onViewClicked'");
        target.mRlPerfectSalary = finder.castView(viewMRlPerfectSalary, R.id.rl_perfect_salary, "field 'mRlPerfectSalary'");
        perfectSalaryView = viewMRlPerfectSalary;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // burst of taps reaches onViewClicked once.
        viewMRlPerfectSalary.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both views share this handler; the clicked view passed through is the only thing
                // that tells them apart here.
                target.onViewClicked(view);
            }
        });

        View viewMIvPerfectSalaryClose = finder.findRequiredView(source, R.id.iv_perfect_salary_close, "field 'mIvPerfectSalaryClose' and method 'onViewClicked'");
        target.mIvPerfectSalaryClose = finder.castView(viewMIvPerfectSalaryClose, R.id.iv_perfect_salary_close, "field 'mIvPerfectSalaryClose'");
        perfectSalaryCloseView = viewMIvPerfectSalaryClose;
        viewMIvPerfectSalaryClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Copying the field into a local and checking it makes a second unbind fail fast with
     * IllegalStateException instead of clearing the fields twice.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each field drops the fragment's references to views of the layout being torn
      // down.
      target.linEmpty = null;
      target.viewTitleHolder2 = null;
      target.rlTitleNoticeOuter = null;
      target.f1JobTabLayoutOuter = null;
      target.viewPaddingBelowAd = null;
      target.rlSearchC = null;
      target.llFilter_c = null;
      target.tvCityChangeOuter = null;
      target.tvSearchTip = null;
      target.ivArrowCOuter = null;
      target.llChangeCity = null;
      target.llBusinessArea = null;
      target.llSalaryOuter = null;
      target.llSortOuter = null;
      target.linFilterContainer = null;
      target.tvBusinessAreaFilterTitle = null;
      target.tvSalaryFilterTitle = null;
      target.tvSortFilterTitle = null;
      target.ivBusinessArrow = null;
      target.ivSalaryArrow = null;
      target.ivSortArrow = null;
      target.mToastText = null;
      target.mRlPerfectSalary = null;
      target.mIvPerfectSalaryClose = null;

      // Listeners are removed before the saved references are dropped, so nothing set up here
      // still points at the views afterwards.
      perfectSalaryView.setOnClickListener(null);
      perfectSalaryView = null;

      perfectSalaryCloseView.setOnClickListener(null);
      perfectSalaryCloseView = null;
      // Nulling the target last marks this unbinder as used, which the check at the top relies on.
      this.target = null;
    }
  }
}
