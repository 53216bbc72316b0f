/*
 * Connects a GeekPlusPartAdapter row holder to its layout. Binding stores the title and button
 * TextViews in the holder and routes button clicks to the holder's onClick. unbind undoes both the
 * field assignments and the click wiring.
 */
package com.mitera.directhires.module.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GeekPlusPartAdapter$GeekPlusPartViewHolder$$ViewBinder<T extends GeekPlusPartAdapter.GeekPlusPartViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GeekPlusPartHolderBinding(target, finder, source);
    }

    protected static class GeekPlusPartHolderBinding<T extends GeekPlusPartAdapter.GeekPlusPartViewHolder> implements Unbinder {
        private View clickView;
        protected T target;


        protected GeekPlusPartHolderBinding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            // One lookup of button_item serves both the field and the click handler; the view is
            // kept in clickView so unbind can detach the listener later.
            View view = finder.findRequiredView(source, R.id.button_item, "field 'mTvClick' and method 'onClick'");
            target.mTvClick = (TextView) finder.castView(view, R.id.button_item, "field 'mTvClick'");
            this.clickView = view;
            // DebouncingOnClickListener ignores further clicks until the main thread re-enables
            // it, so rapid repeated taps reach onClick once rather than opening the link several
            // times.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.mTvTitle = null;
                target.mTvClick = null;
                // Removing the listener drops the view's reference to target, so the holder is no
                // longer reachable through the button once unbound.
                this.clickView.setOnClickListener(null);
                this.clickView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
