/*
 * Binds the single filter list into the fragment when present and routes taps on the reset row to
 * its onClick. The list lookup is optional, so a layout without it leaves the field null, while
 * the reset row is required. unbind() clears the field, detaches the listener and nulls the
 * target, and throws IllegalStateException if called again.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FilterBossFragment$$ViewBinder<T extends FilterBossFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FilterBossBinding<>(target, finder, source);
    }

    protected static class FilterBossBinding<T extends FilterBossFragment> implements Unbinder {
        protected T target;
        private View clickView;

        protected FilterBossBinding(T target, Finder finder, Object source) {
            this.target = target;
            View clickView;

            // The optional lookup returns null instead of failing, matching the @Nullable field.
            target.listView = finder.findOptionalViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
            clickView = finder.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
            this.clickView = clickView;
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.listView = null;
            clickView.setOnClickListener(null);
            clickView = null;

            this.target = null;
        }

    }
}
