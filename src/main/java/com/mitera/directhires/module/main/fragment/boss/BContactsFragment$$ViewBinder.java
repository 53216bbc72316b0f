/*
 * Binds and unbinds the tvTitle view of a BContactsFragment in the Butter Knife style. bind
 * creates a TitleUnbinder, which looks up the view and keeps the target; unbind later clears both.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.widget.TextView;

import com.mitera.directhires.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BContactsFragment$$ViewBinder<T extends BContactsFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TitleUnbinder<>(target, finder, source);
    }

    protected static class TitleUnbinder<T extends BContactsFragment> implements Unbinder {
        protected T target;

        protected TitleUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // This is a required lookup, so the layout must contain R.id.tv_title as a TextView.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, so unbind may run only once per bind.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.tvTitle = null;

            this.target = null;
        }
    }
}
