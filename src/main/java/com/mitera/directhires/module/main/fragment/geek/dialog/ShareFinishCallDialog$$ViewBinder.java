/*
 * Binds and releases the two MTextView fields of ShareFinishCallDialog for ButterKnife. bind
 * returns an InnerUnbinder whose constructor looks up share_title and tv_share in the source and
 * assigns them, failing if either is missing or of another type. unbind nulls both fields and
 * drops the target.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class ShareFinishCallDialog$$ViewBinder<T extends ShareFinishCallDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ShareFinishCallDialog> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.shareTitle = finder.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", MTextView.class);
            target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", MTextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already null and throws, so each binding can be
            // released only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.shareTitle = null;
            target.tvShare = null;
            this.target = null;
        }
    }
}
