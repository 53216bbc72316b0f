/*
 * Binds the two buttons of SecondEmployPubJobSucceedAct and routes their taps to the activity's
 * onClick. The constructor looks up each required view, stores it in the activity field and
 * attaches a debouncing listener. It also keeps its own references so that unbind can detach the
 * listeners after nulling the activity fields. A second unbind call throws.
 */
package com.mitera.directhires.module.my.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SecondEmployPubJobSucceedAct$$ViewBinder<T extends SecondEmployPubJobSucceedAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new SecondEmployPubJobSucceedBinding<T>(target, finder, source);
    }

    protected static class SecondEmployPubJobSucceedBinding<T extends SecondEmployPubJobSucceedAct> implements Unbinder {
        protected T target;

        private View tvCloseView;
        private View tvGoSecondView;

        protected SecondEmployPubJobSucceedBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The lookup fails at once if the layout lacks the id, and the quoted description
            // names the field and method in that error.
            view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
            target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
            // Kept here because the activity field is nulled in unbind before the listener is
            // cleared.
            tvCloseView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_go_second, "field 'tv_go_second' and method 'onClick'");
            target.tv_go_second = finder.castView(view, R.id.tv_go_second, "field 'tv_go_second'");
            tvGoSecondView = view;
            // Debouncing drops a second tap that comes before the first has been handled, so
            // onClick runs once per tap.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_close = null;
            target.tv_go_second = null;

            // Detaching the listeners stops the views from keeping the activity reachable.
            tvCloseView.setOnClickListener(null);
            tvCloseView = null;
            tvGoSecondView.setOnClickListener(null);
            tvGoSecondView = null;

            this.target = null;
        }
    }
}
