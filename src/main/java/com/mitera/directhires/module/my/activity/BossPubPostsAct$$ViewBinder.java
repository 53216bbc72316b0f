/*
 * Binds the activity's loading image: the constructor looks up the required view with id
 * iv_pub_posts_loading in the given source and stores it in mLoadingView, and unbind clears that
 * field and the stored target.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class BossPubPostsAct$$ViewBinder<T extends BossPubPostsAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActBinding<>(target, finder, source);
    }

    protected static class ActBinding<T extends BossPubPostsAct> implements Unbinder {
        protected T target;

        protected ActBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.mLoadingView = finder.findRequiredViewAsType(source, R.id.iv_pub_posts_loading, "field 'mLoadingView'", SimpleDraweeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds the target already null and throws, so each binding can
            // be unbound only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLoadingView = null;

            this.target = null;
        }
    }
}
