/*
 * Binds the four views of SearchSuggestAdapter.ViewHolder from the source by id, with the two text
 * views typed as TextView and the divider and root as plain Views, and clears all four on unbind.
 * Every lookup is required, so a row layout missing any of these ids fails at bind time.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SearchSuggestAdapter$ViewHolder$$ViewBinder<T extends SearchSuggestAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SearchSuggestViewHolderUnbinder<>(target, finder, source);
  }

  protected static class SearchSuggestViewHolderUnbinder<T extends SearchSuggestAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected SearchSuggestViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mTvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
      target.mBottomDivider = finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
      target.mViewItem = finder.findRequiredView(source, R.id.item_company_search_suggest_root, "field 'mViewItem'");
    }

    @Override
    public void unbind() {
      // A repeated unbind throws, because the first unbind set target to null at its end.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.mTvContent = null;
      this.target.mTvType = null;
      this.target.mBottomDivider = null;
      this.target.mViewItem = null;

      this.target = null;
    }
  }
}
