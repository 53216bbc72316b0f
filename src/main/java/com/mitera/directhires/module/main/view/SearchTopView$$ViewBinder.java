/*
 * Binds and clears the six view fields of a SearchTopView. bind creates a ViewBinding, whose
 * constructor looks up each id in source and casts the view to the field's type, and unbind sets
 * the same fields back to null.
 */
package com.mitera.directhires.module.main.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordera.http.R;

public class SearchTopView$$ViewBinder<T extends SearchTopView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends SearchTopView> implements Unbinder {
    protected T target;

    protected ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field description when an id is absent from
      // source, so every one of these views must exist in the layout.
      target.mEtSearchKey = finder.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
      target.mIvCancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
      target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
      target.mTvResultEmpty = finder.findRequiredViewAsType(source, R.id.tv_result_empty, "field 'mTvResultEmpty'", TextView.class);
      target.mLinAnim = finder.findRequiredViewAsType(source, R.id.lin_anim, "field 'mLinAnim'", LinearLayout.class);
      target.mEtTip = finder.findRequiredViewAsType(source, R.id.et_tip, "field 'mEtTip'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEtSearchKey = null;
      target.mIvCancel = null;
      target.mTop = null;
      target.mTvResultEmpty = null;
      target.mLinAnim = null;
      target.mEtTip = null;

      this.target = null;
    }
  }
}
