/*
 * Binds the views of SearchAct: bind creates a binding that looks up each required view in source,
 * assigns nine activity fields and attaches debouncing click listeners. Clicks on the clear-filter
 * text go to the activity's onClick, while the location button, age type button and sort view go
 * to onClickFilter. unbind clears the fields, detaches the four listeners and empties the binding,
 * and a second call throws.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordView;

public class SearchAct$$ViewBinder<T extends SearchAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new SearchBinding(target, finder, source);
    }

    /**
     * Keeps the target and the four clickable views so that unbind detaches exactly the listeners
     * bind attached.
     */
    protected static class SearchBinding<T extends SearchAct> implements Unbinder {
        protected T target;

        private View locationView;
        private View ageTypeView;
        private View sortView;
        private View clearFilterView;

        protected SearchBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // mFilter, mRvTags and mLineEmpty are bound as plain View; the other views are checked
            // against their declared types.
            target.mFilter = finder.findRequiredView(source, R.id.gl_filter_container, "field 'mFilter'");
            target.mRvTags = finder.findRequiredView(source, R.id.rv_search_tags, "field 'mRvTags'");
            target.mKvSearchEmpty = finder.findRequiredViewAsType(source, R.id.kv_search_empty, "field 'mKvSearchEmpty'", KeywordView.class);
            target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvArea'", TextView.class);
            target.mTvAgeType = finder.findRequiredViewAsType(source, R.id.tv_age_type, "field 'mTvAgeType'", TextView.class);
            target.mTvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
            target.mLineEmpty = finder.findRequiredView(source, R.id.search_empty_line, "field 'mLineEmpty'");
            target.mTvEmptySuggest = finder.findRequiredViewAsType(source, R.id.tv_empty_suggest, "field 'mTvEmptySuggest'", TextView.class);
            View view;
            // The clear-filter view is both a field and a click source, so one lookup serves both.
            view = finder.findRequiredView(source, R.id.tv_clear_filter, "field 'mTvClearFilter' and method 'onClick'");
            target.mTvClearFilter = finder.castView(view, R.id.tv_clear_filter, "field 'mTvClearFilter'");
            clearFilterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The location button, age type button and sort view have no fields; they are held
            // only in this binding for their listeners.
            view = finder.findRequiredView(source, R.id.btn_location, "method 'onClickFilter'");
            locationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickFilter(v);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_age_type, "method 'onClickFilter'");
            ageTypeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickFilter(v);
                }
            });
            // The sort listener goes on the view with id tv_Sort, which is looked up separately
            // from the tv_sort text view bound to mTvSort.
            view = finder.findRequiredView(source, R.id.tv_Sort, "method 'onClickFilter'");
            sortView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickFilter(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A null target means the bindings were already cleared, so the call throws.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mFilter = null;
            target.mRvTags = null;
            target.mKvSearchEmpty = null;
            target.mTvArea = null;
            target.mTvAgeType = null;
            target.mTvSort = null;
            target.mLineEmpty = null;
            target.mTvEmptySuggest = null;
            target.mTvClearFilter = null;

            // Listeners are removed before the references are dropped, so the views no longer call
            // into the activity after unbind.
            clearFilterView.setOnClickListener(null);
            clearFilterView = null;
            locationView.setOnClickListener(null);
            locationView = null;
            ageTypeView.setOnClickListener(null);
            ageTypeView = null;
            sortView.setOnClickListener(null);
            sortView = null;

            this.target = null;
        }
    }
}
