/*
 * Binds the activity's list, empty-state layout, title, share text, back button and tvGoF1 views
 * through ButterKnife, and routes clicks on the back button to the activity's onClick through a
 * debouncing listener. bind returns an unbinder that keeps the target. unbind clears every bound
 * field, removes the click listener and drops the target, so it can succeed only once.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class BOneJobRecvResumeAct$$ViewBinder<T extends BOneJobRecvResumeAct>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new BOneJobRecvResumeAct$$ViewBinder.ResumeActUnbinder<T>(target, finder, source);
    }

    protected static class ResumeActUnbinder<T extends BOneJobRecvResumeAct>
            implements Unbinder {
        protected T target;

        private View icBackView;

        /**
         * Every lookup here is required, so a missing id in the layout fails at bind time with the
         * quoted field description instead of leaving a null field.
         */
        protected ResumeActUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.lvList = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'lvList'", SwipeRefreshListView.class);
            target.llNodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
            target.mTitleTxt = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTxt'", MTextView.class);
            target.icShare = finder.findRequiredViewAsType(source, R.id.ic_share, "field 'icShare'", TextView.class);
            view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
            target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
            // The back view is kept so that unbind can remove its listener after the target's
            // field has been nulled.
            icBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.tvGoF1 = finder.findRequiredViewAsType(source, R.id.tv_go_f1, "field 'tvGoF1'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws, because the first call sets the target to null at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lvList = null;
            target.llNodata = null;
            target.mTitleTxt = null;
            target.icShare = null;
            target.mIcBack = null;
            target.tvGoF1 = null;

            icBackView.setOnClickListener(null);
            icBackView = null;

            this.target = null;
        }
    }
}
