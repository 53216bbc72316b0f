/*
 * Connects a Photo4AdapterFeed add-cell holder to its layout. Binding stores the addIV image view
 * in the holder, and unbind clears it. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class Photo4AdapterFeed$ViewHolderADD$$ViewBinder<T extends Photo4AdapterFeed.ViewHolderADD> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Photo4AddHolderBinding(target, finder, source);
    }

    protected static class Photo4AddHolderBinding<T extends Photo4AdapterFeed.ViewHolderADD> implements Unbinder {
        protected T target;

        protected Photo4AddHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            // The lookup is required and typed, so a layout missing addIV, or one where that view
            // is not an ImageView, fails at bind time.
            target.addIV = finder.findRequiredViewAsType(source, R.id.addIV, "field 'addIV'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.addIV = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
