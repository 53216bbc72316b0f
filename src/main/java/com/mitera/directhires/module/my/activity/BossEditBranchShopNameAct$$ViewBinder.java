/*
 * Binds BossEditBranchShopNameAct's layout views into the activity's fields and sends clicks on
 * the save, delete and back views to the activity's onClick. bind creates a ViewUnbinder, and its
 * constructor does every lookup at once. A required view missing from the source makes Butter
 * Knife's finder throw, so binding fails before the activity can use a null field. The unbinder
 * keeps the three clickable views so unbind can detach their listeners before it clears the
 * activity's fields. unbind works once per binding, because a second call finds target already
 * null and throws.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BossEditBranchShopNameAct$$ViewBinder<T extends BossEditBranchShopNameAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }

    /**
     * Owns the click wiring for one binding; target stays non-null from construction until unbind.
     */
    protected static class ViewUnbinder<T extends BossEditBranchShopNameAct> implements Unbinder {
        protected T target;
        /**
         * These three fields exist only so unbind can remove the listeners. backView is the only
         * reference kept to the back button, since the activity has no field for it.
         */
        private View saveView;
        private View clearView;
        private View backView;

        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.tvTip1 = finder.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
            target.tvTip21 = finder.findRequiredViewAsType(source, R.id.tv_tip2_1, "field 'tvTip21'", MTextView.class);
            target.tvTip22 = finder.findRequiredViewAsType(source, R.id.tv_tip2_2, "field 'tvTip22'", TextView.class);
            target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvTitle'", TextView.class);
            // One lookup serves both the tvSave field and the click handler, so the listener is
            // set on the same view object that the field holds.
            View findRequiredView = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
            target.tvSave = finder.castView(findRequiredView, R.id.tv_save, "field 'tvSave'");
            saveView = findRequiredView;
            // The debouncing listener filters rapid repeat clicks before forwarding them to
            // target.onClick, which tells the three views apart by id.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

            target.etShopName = finder.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
            View findRequiredView2 = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
            target.ivDelete = finder.castView(findRequiredView2, R.id.iv_delete, "field 'ivDelete'");
            clearView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

            target.llTip2 = finder.findRequiredViewAsType(source, R.id.ll_tip2, "field 'llTip2'", LinearLayout.class);
            target.llTip3 = finder.findRequiredViewAsType(source, R.id.ll_tip3, "field 'llTip3'", LinearLayout.class);
            // Only a click handler is bound here; the description string names no field because
            // the activity does not keep the back view.
            View findRequiredView3 = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
            backView = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            // A null target means unbind already ran; throwing stops a second call from touching
            // views that were already cleared.
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            t.tvTip1 = null;
            t.tvTip21 = null;
            t.tvTip22 = null;
            t.tvNum = null;
            t.tvTitle = null;
            t.tvSave = null;
            t.etShopName = null;
            t.ivDelete = null;
            t.llTip2 = null;
            t.llTip3 = null;

            // Listeners are removed before the references are dropped so these views stop calling
            // into the activity after unbinding.
            saveView.setOnClickListener(null);
            saveView = null;
            clearView.setOnClickListener(null);
            clearView = null;
            backView.setOnClickListener(null);
            backView = null;

            // Clearing target last is what makes the guard at the top reject any later call.
            this.target = null;
        }
    }
}
