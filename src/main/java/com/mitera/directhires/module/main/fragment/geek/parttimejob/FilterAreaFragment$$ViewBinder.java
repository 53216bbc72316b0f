/*
 * Binds the two list views of the area filter into the fragment and routes taps on the reset row
 * to its onClick. The binding keeps the target and the reset view so that unbind() can null the
 * lists, detach the listener and then clear the target. A second unbind() finds the target null
 * and throws IllegalStateException.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class FilterAreaFragment$$ViewBinder<T extends FilterAreaFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FilterAreaBinding<>(target, finder, source);
    }

    protected static class FilterAreaBinding<T extends FilterAreaFragment> implements Unbinder {
        protected T target;
        private View clickView;

        protected FilterAreaBinding(T target, Finder finder, Object source) {
            this.target = target;
            // The local shadows the field; the field is assigned below so that unbind() can reach
            // the same view.
            View clickView;

            target.listViewDistrict = finder.findRequiredViewAsType(source, R.id.list_view_district, "field 'listViewDistrict'", ListView.class);
            target.listViewArea = finder.findRequiredViewAsType(source, R.id.list_view_area, "field 'listViewArea'", ListView.class);

            // The reset row has no field on the fragment: it is looked up only to attach the
            // listener, yet the lookup is still required.
            clickView = finder.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
            this.clickView = clickView;
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.listViewDistrict = null;
            target.listViewArea = null;

            clickView.setOnClickListener(null);
            clickView = null;

            this.target = null;
        }

    }
}
