/*
 * Butter Knife binding for the position-selection activity: bind creates a ViewUnbinder, whose
 * constructor looks up four required views in the source and stores them in the activity's fields,
 * and unbind clears the same four fields. The unbinder keeps the target reference, so unbind works
 * only once and throws on a second call.
 */
package com.mitera.directhires.module.my.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.view.SearchTopView;

public class PositionSelecteNewAct$$ViewBinder<T extends PositionSelecteNewAct> implements ViewBinder<T> {

    /**
     * Holds the activity between binding and unbinding; a null target marks the bindings as
     * already cleared.
     */
    protected static class ViewUnbinder<T extends PositionSelecteNewAct> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails instead of returning null when the id is missing or the
            // view has another type, and its message names the quoted field.
            target.mEtSearchKey = finder.findRequiredViewAsType(source, R.id.et_search_key, "field 'mEtSearchKey'", EditText.class);
            target.mLvSearchResult = finder.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
            target.mTvResultEmpty = finder.findRequiredViewAsType(source, R.id.tv_result_empty, "field 'mTvResultEmpty'", TextView.class);
            target.mSearchTopView = finder.findRequiredViewAsType(source, R.id.top_view, "field 'mSearchTopView'", SearchTopView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mEtSearchKey = null;
                target.mLvSearchResult = null;
                target.mTvResultEmpty = null;
                target.mSearchTopView = null;

                // Clearing the target is what makes a second unbind call throw above.
                this.target = null;
            }
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }
}
