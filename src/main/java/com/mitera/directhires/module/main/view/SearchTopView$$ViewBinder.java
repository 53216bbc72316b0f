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

      target.mEtSearchKey = finder.findRequiredViewAsType(source, 2131758071, "field 'mEtSearchKey'", EditText.class);
      target.mIvCancel = finder.findRequiredViewAsType(source, 2131756192, "field 'mIvCancel'", ImageView.class);
      target.mTop = finder.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
      target.mTvResultEmpty = finder.findRequiredViewAsType(source, 2131758072, "field 'mTvResultEmpty'", TextView.class);
      target.mLinAnim = finder.findRequiredViewAsType(source, 2131758073, "field 'mLinAnim'", LinearLayout.class);
      target.mEtTip = finder.findRequiredViewAsType(source, 2131756972, "field 'mEtTip'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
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
