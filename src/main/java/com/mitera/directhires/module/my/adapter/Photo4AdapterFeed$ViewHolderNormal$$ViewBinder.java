/*
 * Connects a Photo4AdapterFeed photo-cell holder to its layout. Binding stores two views in the
 * holder: the SimpleDraweeView that shows the picture and the delete ImageView. unbind sets both
 * back to null.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class Photo4AdapterFeed$ViewHolderNormal$$ViewBinder<T extends Photo4AdapterFeed.ViewHolderNormal> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Photo4NormalHolderBinding(target, finder, source);
    }

    protected static class Photo4NormalHolderBinding<T extends Photo4AdapterFeed.ViewHolderNormal> implements Unbinder {
        protected T target;

        protected Photo4NormalHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.avaterSDV = finder.findRequiredViewAsType(source, R.id.avaterSDV, "field 'avaterSDV'", SimpleDraweeView.class);
            // The delete icon has the id img_delete in the layout but is stored in delIV; the
            // quoted text names that field in any lookup error.
            target.delIV = finder.findRequiredViewAsType(source, R.id.img_delete, "field 'delIV'", ImageView.class);
        }

        @Override
        public void unbind() {
            // Unbinding twice throws IllegalStateException, since the first call leaves target
            // null.
            T target = this.target;
            if (target != null) {
                target.avaterSDV = null;
                target.delIV = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
