/*
 * ButterKnife view binder that wires JobSelectAct's views and click handlers and later undoes that
 * wiring. bind creates an unbinder whose constructor finds each required view in source and stores
 * three of them into activity fields. It also sends taps on the publish text and the back icon to
 * the activity's onClick through debouncing listeners. unbind clears those fields, the listeners
 * and then the target, so a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class JobSelectAct$$ViewBinder<T extends JobSelectAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new JobSelectActUnbinder(target, finder, source);
    }

    protected static class JobSelectActUnbinder<T extends JobSelectAct> implements Unbinder {
        protected T target;

        private View backView;

        private View pubView;

        protected JobSelectActUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The findRequired methods throw when an id is missing from source, so the layout must
            // contain every id used here. The description string names the field or method in that
            // error.
            target.mSwipeRefreshListView = finder.findRequiredViewAsType(source, R.id.mySwipeRefreshListView, "field 'mSwipeRefreshListView'", SwipeRefreshListView.class);
            view = finder.findRequiredView(source, R.id.tv_pub, "field 'tvPub' and method 'onClick'");
            target.tvPub = finder.castView(view, R.id.tv_pub, "field 'tvPub'");
            // The raw view is kept so unbind can remove its listener after the activity field has
            // been nulled.
            pubView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.ivPubSecondJob = finder.findRequiredViewAsType(source, R.id.iv_pubSecondJob, "field 'ivPubSecondJob'", ImageView.class);
            view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSwipeRefreshListView = null;
            target.tvPub = null;
            target.ivPubSecondJob = null;

            pubView.setOnClickListener(null);
            pubView = null;
            backView.setOnClickListener(null);
            backView = null;

            this.target = null;
        }
    }
}
