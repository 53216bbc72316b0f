/*
 * Binds the PubJobSucceedAct views from its layout and routes taps on the refresh and part-time
 * buttons to the activity's onClick. bind creates a binding object whose constructor looks up all
 * four required views and stores them in the activity's fields. The binding keeps its own
 * references to the two clickable views so that unbind can detach their listeners after the
 * activity fields are nulled. unbind can run only once, because a second call throws.
 */
package com.mitera.directhires.module.my.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class PubJobSucceedAct$$ViewBinder<T extends PubJobSucceedAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new PubJobSucceedBinding<T>(target, finder, source);
    }

    protected static class PubJobSucceedBinding<T extends PubJobSucceedAct> implements Unbinder {
        protected T target;

        private View goRefreshView;
        private View pubPartView;

        /**
         * Each findRequiredView call fails at once when the id is missing from the layout, and the
         * quoted description names the field and method in that error, so a layout change shows up
         * when the screen opens.
         */
        protected PubJobSucceedBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.tv_go2_refresh, "field 'mTvGo2Refresh' and method 'onClick'");
            target.mTvGo2Refresh = finder.castView(view, R.id.tv_go2_refresh, "field 'mTvGo2Refresh'");
            // This reference outlives the activity field, which unbind nulls first, so it is still
            // there when unbind clears the listener.
            goRefreshView = view;
            // The debouncing listener ignores a second tap that arrives before the first has been
            // handled, so a double tap does not call onClick twice.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_pub_part, "field 'mTvPubPart' and method 'onClick'");
            target.mTvPubPart = finder.castView(view, R.id.tv_pub_part, "field 'mTvPubPart'");
            pubPartView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // These two views take no clicks, so they are only assigned and the binding keeps no
            // reference to them.
            target.mTvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", GCommonTitleBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks a binding that has already been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvGo2Refresh = null;
            target.mTvPubPart = null;
            target.mTvJobTitle = null;
            target.mTitle = null;

            // Clearing the listeners stops the views from keeping the activity reachable through
            // the anonymous click handlers.
            goRefreshView.setOnClickListener(null);
            goRefreshView = null;
            pubPartView.setOnClickListener(null);
            pubPartView = null;

            this.target = null;
        }
    }
}
