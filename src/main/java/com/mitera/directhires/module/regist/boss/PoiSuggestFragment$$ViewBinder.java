/*
 * Binds the POI search fragment's six view fields and wires clicks on the cancel view to the
 * fragment's onClick; unbind undoes both. The binding keeps its own reference to the cancel view,
 * so unbind can detach the listener after the fragment's field is already null.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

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

      target.mEtWord = finder.findRequiredViewAsType(source, R.id.et_search_word, "field 'mEtWord'", EditText.class);
      target.mLvSuggest = finder.findRequiredViewAsType(source, R.id.lv_search_suggests, "field 'mLvSuggest'", ListView.class);
      // These three are looked up as plain View, matching the View type the fragment declares for
      // them.
      target.mIvEmpty = finder.findRequiredView(source, R.id.iv_empty_tip, "field 'mIvEmpty'");
      target.mTvEmpty = finder.findRequiredView(source, R.id.tv_empty_tip, "field 'mTvEmpty'");
      target.mTvTip = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
      View view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
      target.mTvCancel = view;
      cancelView = view;
      // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
      // main thread, so a fast double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target is cleared at the end of the first unbind.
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
