/*
 * Connects the place-name and street fields of a SearchSuggestHolder to views found by id, and
 * clears them again. The unbinder's constructor does both required lookups, and ButterKnife throws
 * if either id is missing or is not an MTextView. unbind nulls both fields and the target, so a
 * second call is rejected.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class SearchSugestAdapterNew$SearchSuggestHolder$$ViewBinder<T extends SearchSugestAdapterNew.SearchSuggestHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SearchSuggestHolderUnbinder<>(target, finder, source);
    }

    protected static class SearchSuggestHolderUnbinder<T extends SearchSugestAdapterNew.SearchSuggestHolder> implements Unbinder {
        protected T target;

        protected SearchSuggestHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;


            target.mPlaceName = finder.findRequiredViewAsType(source, R.id.place_name, "field 'mPlaceName'", MTextView.class);
            target.mPlaceStreet = finder.findRequiredViewAsType(source, R.id.place_street, "field 'mPlaceStreet'", MTextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // This guard works because the target is set to null after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mPlaceName = null;
            target.mPlaceStreet = null;

            this.target = null;
        }
    }
}
