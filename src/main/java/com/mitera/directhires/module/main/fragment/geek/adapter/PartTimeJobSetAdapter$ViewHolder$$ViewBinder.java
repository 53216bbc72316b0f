/*
 * Binds a part-time option row holder for ButterKnife. The Binding finds the option text and the
 * root layout in source by id and stores them on the holder. unbind nulls both fields and then the
 * target; the null target marks the binding as released, so a second unbind throws
 * IllegalStateException.
 */
package com.mitera.directhires.module.main.fragment.geek.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class PartTimeJobSetAdapter$ViewHolder$$ViewBinder<T extends PartTimeJobSetAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends PartTimeJobSetAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * If the row layout lacks either id, that lookup fails with an error naming the field.
         */
        protected Binding(T target, Finder finder, Object source) {
            this.target = target;
            target.mTvOption = finder.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
            target.mRootView = finder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTvOption = null;
                t.mRootView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
