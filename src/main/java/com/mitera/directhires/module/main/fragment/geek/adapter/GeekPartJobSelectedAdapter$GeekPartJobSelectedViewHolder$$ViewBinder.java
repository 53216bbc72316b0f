/*
 * Binds a selected part-time-job row holder for ButterKnife. The Binding looks up the name text
 * and the delete icon in source by id and stores them on the holder. unbind nulls both fields and
 * then the target, and a second unbind sees the null target and throws IllegalStateException.
 */
package com.mitera.directhires.module.main.fragment.geek.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GeekPartJobSelectedAdapter$GeekPartJobSelectedViewHolder$$ViewBinder<T extends GeekPartJobSelectedAdapter.GeekPartJobSelectedViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends GeekPartJobSelectedAdapter.GeekPartJobSelectedViewHolder> implements Unbinder {
        protected T target;

        /**
         * If either id is missing from the row layout, its lookup fails with an error naming the
         * field.
         */
        protected Binding(T target, Finder finder, Object source) {
            this.target = target;
            target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
            target.mIvDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTvName = null;
                t.mIvDelete = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
