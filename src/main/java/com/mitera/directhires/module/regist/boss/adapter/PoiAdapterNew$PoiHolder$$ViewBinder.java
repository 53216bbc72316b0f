/*
 * Connects the four view fields of a PoiAdapterNew.PoiHolder to views found by id in a source, and
 * later clears them. bind returns an unbinder whose constructor does all the lookups, and
 * ButterKnife's required lookups throw if an id is missing or has the wrong type. unbind nulls
 * every field and drops the target, so it can succeed only once.
 */
package com.mitera.directhires.module.regist.boss.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class PoiAdapterNew$PoiHolder$$ViewBinder<T extends PoiAdapterNew.PoiHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PoiHolderUnbinder<>(target, finder, source);
    }

    protected static class PoiHolderUnbinder<T extends PoiAdapterNew.PoiHolder> implements Unbinder {
        protected T target;

        protected PoiHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Looked up as a plain View with no type check, so any view with this id satisfies it.
            target.mViewCheck = finder.findRequiredView(source, R.id.view_check, "field 'mViewCheck'");
            target.mPlaceName = (finder.findRequiredViewAsType(source, R.id.place_name, "field 'mPlaceName'", MTextView.class));
            target.mPlaceStreet = (finder.findRequiredViewAsType(source, R.id.place_street, "field 'mPlaceStreet'", MTextView.class));
            target.mIvCheck = (finder.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class));
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of the first unbind, so a second call fails here
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mViewCheck = null;
            target.mPlaceName = null;
            target.mPlaceStreet = null;
            target.mIvCheck = null;

            this.target = null;
        }
    }
}
