/*
 * Binds FragmentPartTimeJobSet's confirm text view and three recycler views and routes confirm
 * clicks to its onclick method, then clears them on unbind. tvConfirm is both a field and the
 * click source, so a single lookup feeds both uses and is kept for detaching the listener later.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FragmentPartTimeJobSet$$ViewBinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FragmentPartTimeJobSet> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentPartTimeJobSetUnbinder<T>(target, finder, source);
  }

  protected static class FragmentPartTimeJobSetUnbinder<T extends com.mitera.directhires.module.main.fragment.geek.parttimejob.FragmentPartTimeJobSet> implements Unbinder {
    protected T target;

    private View clickView;

    protected FragmentPartTimeJobSetUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One required lookup covers the field and the click; castView then converts the view to the
      // field's type.
      view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onclick'");
      target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
      clickView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on confirm
      // calls onclick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onclick(v);
        }
      });
      target.mRvSelectIdentity = finder.findRequiredViewAsType(source, R.id.rv_select_identity, "field 'mRvSelectIdentity'", RecyclerView.class);
      target.mRvSelectLookJobType = finder.findRequiredViewAsType(source, R.id.rv_select_look_job_type, "field 'mRvSelectLookJobType'", RecyclerView.class);
      target.mRvSelectPartJobTime = finder.findRequiredViewAsType(source, R.id.rv_select_part_job_time, "field 'mRvSelectPartJobTime'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvConfirm = null;
      target.mRvSelectIdentity = null;
      target.mRvSelectLookJobType = null;
      target.mRvSelectPartJobTime = null;

      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
