/*
 * Binds the job-selection page's views and click handlers onto a GeekIWantNewAct. bind creates a
 * Binding, whose constructor looks up each required view in the source and stores it in the
 * activity's field. It also attaches a click listener to the save, back and hint views that
 * forwards to the activity's onClick. The Binding keeps those three views so unbind can detach
 * their listeners later, and unbind may run only once because a second call throws.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.module.main.view.SearchTopView;
import com.lordera.http.R;

public class GeekIWantNewAct$$ViewBinder<T extends com.mitera.directhires.module.my.activity.GeekIWantNewAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Binding is the Unbinder the caller keeps. Views are resolved eagerly in its
    // constructor, so a required view absent from the layout fails here rather than on first use.
    return new GeekIWantNewAct$$ViewBinder.Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.mitera.directhires.module.my.activity.GeekIWantNewAct> implements Unbinder {
    protected T target;

    private View view2131755908;

    private View view2131755907;

    private View view2131755603;

    /**
     * findRequiredView throws when the id is not found in the source, so every id looked up below
     * must exist in the inflated layout.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      // This view is both stored in mTvSave and kept in this field, so unbind can remove its click
      // listener.
      view2131755908 = finder.findRequiredView(source, R.id.ic_share, "field 'mTvSave' and method 'onClick'");
      target.mTvSave = finder.castView(view2131755908, R.id.ic_share, "field 'mTvSave'");
      ((View) view2131755908).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
          // has been handled, so a quick double tap reaches onClick once.
          target.onClick(view);
        }
      });
      target.mEtSearchKey = finder.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
      target.mLvSearchResult = finder.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
      target.mTvResultEmpty = finder.findRequiredViewAsType(source, R.id.tv_result_empty, "field 'mTvResultEmpty'", TextView.class);
      target.mSearchTopView = finder.findRequiredViewAsType(source, R.id.search_top_view, "field 'mSearchTopView'", SearchTopView.class);
      // This id comes from com.lordera.http.R, unlike the numeric ids used for the other views.
      target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
      view2131755907 = finder.findRequiredView(source, R.id.ic_back, "method 'onClick'");
      ((View) view2131755907).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view2131755603 = finder.findRequiredView(source, R.id.hint, "method 'onClick'");
      ((View) view2131755603).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It is nulled at the end of this method, so a second
      // unbind reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity's own guards, such as mTvTitle == null in its
      // callbacks, detect that the views are gone.
      target.mTvTitle = null;
      target.mTvSave = null;
      target.mEtSearchKey = null;
      target.mLvSearchResult = null;
      target.mTvResultEmpty = null;
      target.mSearchTopView = null;
      target.mCheckBox = null;

      ((View) view2131755908).setOnClickListener(null);
      view2131755908 = null;
      ((View) view2131755907).setOnClickListener(null);
      view2131755907 = null;
      ((View) view2131755603).setOnClickListener(null);
      view2131755603 = null;

      // Cleared last, so the guard above trips only after a complete unbind.
      this.target = null;
    }
  }
}
