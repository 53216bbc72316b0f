/*
 * Wires the SignUpJobWanted activity to its layout. The constructor of the returned unbinder looks
 * up six required views by id into the target's fields. It also attaches debounced click listeners
 * to three more views, and each of those forwards to the target's onClick. The unbinder keeps the
 * three clickable views so that unbind can detach their listeners, null the fields and drop the
 * target; a second unbind then throws.
 */
package com.mitera.directhires.module.hrmoment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class SignUpJobWanted$$ViewBinder<T extends SignUpJobWanted> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinderUnbinder<>(target, finder, source);
  }

  protected static class ViewBinderUnbinder<T extends SignUpJobWanted> implements Unbinder {
    protected T target;

    private View backView;

    private View blankView;

    private View howView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
     * type, and the quoted strings name the field or method in that error message.
     */
    protected ViewBinderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", MTextView.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", SwipeRefreshListView.class);
      target.tvPeopleCount = finder.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
      target.loadingView = finder.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingLayout.class);
      target.relEmpty = finder.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
      target.mLinObtainJobApply = finder.findRequiredViewAsType(source, R.id.tv_obtain_job_apply, "field 'mLinObtainJobApply'", LinearLayout.class);
      // The single view variable is reused for each clickable view, so each one is also saved in
      // its own field where unbind can reach it later.
      view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
      backView = view;
      // DebouncingOnClickListener drops clicks that arrive right after another one, so rapid taps
      // on any of these views give one onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_blank, "method 'onClick'");
      blankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.how, "method 'onClick'");
      howView = view;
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
      // A null target means this unbinder was already used, so a second unbind throws instead of
      // touching the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleTvText = null;
      target.listView = null;
      target.tvPeopleCount = null;
      target.loadingView = null;
      target.relEmpty = null;
      target.mLinObtainJobApply = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous classes that capture the activity.
      backView.setOnClickListener(null);
      backView = null;
      blankView.setOnClickListener(null);
      blankView = null;
      howView.setOnClickListener(null);
      howView = null;

      this.target = null;
    }
  }
}
