/*
 * Binds CommentListAct's annotated view fields to views looked up from a source, and routes
 * back-button clicks through a debouncing listener to the activity's onClick. The returned
 * Unbinder nulls those fields and detaches the listener, and may be used only once.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

/**
 * bind does no work of its own; all lookups happen in the unbinder's constructor.
 */
public class CommentListAct$$ViewBinder<T extends CommentListAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CommentListActUnbinder<>(target, finder, source);
    }

    protected static class CommentListActUnbinder<T extends CommentListAct> implements Unbinder {
        protected T target;

        /**
         * Kept so unbind can remove the click listener it installed.
         */
        private View clickView;

        protected CommentListActUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Required lookups: the quoted strings describe the field in the error raised when a
            // view is missing or has the wrong type.
            target.lvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", SwipeRefreshListView.class);
            target.mTitleTxt = finder.findRequiredViewAsType(source, R.id.title_txt, "field 'mTitleTxt'", MTextView.class);
            target.mTitleTxt2 = finder.findRequiredViewAsType(source, R.id.title_txt2, "field 'mTitleTxt2'", MTextView.class);
            target.icShare = finder.findRequiredViewAsType(source, R.id.ic_share, "field 'icShare'", ImageView.class);
            clickView = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
            target.mIcBack = finder.castView(clickView, R.id.ic_back, "field 'mIcBack'");

            // ButterKnife's debouncing listener ignores a repeat click that arrives before the
            // previous click has been handled, then forwards the click to the activity.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });

            target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so a second call fails here.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.lvList = null;
            target.mTitleTxt = null;
            target.mTitleTxt2 = null;
            target.icShare = null;
            target.mIcBack = null;
            target.tvCollect = null;

            // The listener is removed before the reference is dropped, so the view no longer calls
            // back into the activity.
            clickView.setOnClickListener(null);
            clickView = null;
            this.target = null;
        }
    }
}
