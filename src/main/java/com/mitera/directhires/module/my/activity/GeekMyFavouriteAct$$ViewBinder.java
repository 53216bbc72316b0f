/*
 * Binds three views of a GeekMyFavouriteAct to its fields through ButterKnife's Finder and clears
 * them again. bind builds a Binding whose constructor looks up the tab strip, the view pager and
 * the loading layout by id. Its unbind method nulls the same fields.
 */
package com.mitera.directhires.module.my.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.PagerSlidingTabStrip;

public class GeekMyFavouriteAct$$ViewBinder<T extends com.mitera.directhires.module.my.activity.GeekMyFavouriteAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GeekMyFavouriteAct$$ViewBinder.Binding<>(target, finder, source);
    }

    protected static class Binding<T extends com.mitera.directhires.module.my.activity.GeekMyFavouriteAct> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is absent from source or the view is not the
            // given class, and the quoted field name appears in that error.
            target.ptTabs = finder.findRequiredViewAsType(source, R.id.pt_tabs, "field 'ptTabs'", PagerSlidingTabStrip.class);
            target.vpFragmentTabs = finder.findRequiredViewAsType(source, R.id.vp_fragment_tabs, "field 'vpFragmentTabs'", ViewPager.class);
            target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The first unbind leaves target null, so any later call on the same Binding throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ptTabs = null;
            target.vpFragmentTabs = null;
            target.loadingLayout = null;

            // Dropping the reference stops this Binding from keeping the activity alive.
            this.target = null;
        }
    }
}
