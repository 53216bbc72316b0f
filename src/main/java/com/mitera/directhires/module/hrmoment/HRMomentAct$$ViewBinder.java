/*
 * Binds the HRMomentAct screen: twelve view fields are looked up and typed, and five clickable
 * views forward to the activity's single onClick. All lookup happens in the HRMomentActUnbinder
 * constructor. unbind clears every field and listener in one pass, after which the activity's view
 * fields are null; the request callbacks check loadingView and tvShareCount for null before using
 * them.
 */
package com.mitera.directhires.module.hrmoment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;

public class HRMomentAct$$ViewBinder<T extends HRMomentAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // One unbinder is made per bind call. The returned unbinder is the only handle that can
        // release these bindings.
        return new HRMomentActUnbinder<>(target, finder, source);
    }

    /**
     * target stays non-null from construction until unbind and serves as the bound-state flag.
     */
    protected static class HRMomentActUnbinder<T extends HRMomentAct> implements Unbinder {
        protected T target;

        /**
         * Five View fields hold the clickable views so their listeners can be removed. None of
         * them has a matching field on the activity.
         */
        private View view2131755607;

        private View view2131755974;

        private View view2131755978;

        private View view2131755799;

        private View view2131755981;

        protected HRMomentActUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType looks up the view and checks its type against the given
            // class. It fails with the quoted field description if the id is absent or the view
            // has another type. Fields are filled in this order, so a failure leaves the earlier
            // ones set.
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager_2, "field 'viewPager'", ViewPager.class);
            target.tvBossCount = finder.findRequiredViewAsType(source, R.id.tv_boss_count, "field 'tvBossCount'", TextView.class);
            target.tvCountShow = finder.findRequiredViewAsType(source, R.id.tv_count_show, "field 'tvCountShow'", TextView.class);
            target.tvCountPeople = finder.findRequiredViewAsType(source, R.id.tv_count_people, "field 'tvCountPeople'", TextView.class);
            target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingLayout.class);
            target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
            target.tvShareCount = finder.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
            // viewCountIndicator is declared as a plain View, so only its presence is checked, not
            // its type.
            target.viewCountIndicator = finder.findRequiredView(source, R.id.view_count_indicator, "field 'viewCountIndicator'");
            target.linGuide = finder.findRequiredViewAsType(source, R.id.lin_guide, "field 'linGuide'", LinearLayout.class);
            target.tvCountShare = finder.findRequiredViewAsType(source, R.id.tv_count_share, "field 'tvCountShare'", TextView.class);
            // The title back button and the four hr_moment_click views carry no fields and are
            // here only for their click listeners. Each listener is debounced and routed to
            // target.onClick, which tells the views apart by id.
            view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
            view2131755607 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.hr_moment_click1, "method 'onClick'");
            view2131755974 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.hr_moment_click2, "method 'onClick'");
            view2131755978 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.hr_moment_click3, "method 'onClick'");
            view2131755799 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.hr_moment_click4, "method 'onClick'");
            view2131755981 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, since this.target is nulled at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After this, a callback still in flight sees null in these fields. The request
            // callbacks test loadingView and tvShareCount before use, which covers that case.
            target.titleTvText = null;
            target.mRecyclerView = null;
            target.viewPager = null;
            target.tvBossCount = null;
            target.tvCountShow = null;
            target.tvCountPeople = null;
            target.loadingView = null;
            target.tvScore = null;
            target.tvShareCount = null;
            target.viewCountIndicator = null;
            target.linGuide = null;
            target.tvCountShare = null;

            // Listeners are detached through the saved references, and then those references are
            // dropped.
            view2131755607.setOnClickListener(null);
            view2131755607 = null;
            view2131755974.setOnClickListener(null);
            view2131755974 = null;
            view2131755978.setOnClickListener(null);
            view2131755978 = null;
            view2131755799.setOnClickListener(null);
            view2131755799 = null;
            view2131755981.setOnClickListener(null);
            view2131755981 = null;

            this.target = null;
        }
    }
}
