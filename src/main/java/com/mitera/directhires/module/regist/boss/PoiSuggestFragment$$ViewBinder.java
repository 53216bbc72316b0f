package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the six views of PoiSuggestFragment through ButterKnife, all required. Clicks on the
 * cancel view go to onClick through a debouncing listener, so the performClick after a picked tip
 * also passes through it.
 */
public class PoiSuggestFragment$$ViewBinder<T extends PoiSuggestFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentBinding<>(target, finder, source);
  }

  protected static class FragmentBinding<T extends PoiSuggestFragment> implements Unbinder {
    protected T target;

    private View cancelView;

    protected FragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mEtWord = finder.findRequiredViewAsType(source, 2131757483, "field 'mEtWord'", EditText.class);
      target.mLvSuggest = finder.findRequiredViewAsType(source, 2131755830, "field 'mLvSuggest'", ListView.class);
      target.mIvEmpty = finder.findRequiredView(source, 2131756092, "field 'mIvEmpty'");
      target.mTvEmpty = finder.findRequiredView(source, 2131756264, "field 'mTvEmpty'");
      target.mTvTip = finder.findRequiredView(source, 2131755638, "field 'mTvTip'");
      // The cancel view is kept in its own field so unbind can still detach its listener after
      // target's fields are cleared.
      View view = finder.findRequiredView(source, 2131756006, "field 'mTvCancel' and method 'onClick'");
      target.mTvCancel = view;
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    /**
     * Nulls every bound field and detaches the cancel listener. Calling unbind a second time
     * throws.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEtWord = null;
      target.mLvSuggest = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mTvTip = null;
      target.mTvCancel = null;

      cancelView.setOnClickListener(null);
      cancelView = null;

      this.target = null;
    }
  }
}
