/*
 * Binds the views of a SecondEmployCardOrderAB host to its fields and click handler, and later
 * releases them. bind returns a CardOrderBinder whose constructor looks up four views in source.
 * It stores the list and the question icon on the host, and sends clicks on the question, pay and
 * choose-single views to the host's onClick. unbind must follow bind exactly once: it clears the
 * host fields, detaches the listeners and drops its references, and a second call throws.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class SecondEmployCardOrderAB$$ViewBinder<T extends SecondEmployCardOrderAB> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T host, Object source) {
        // Each call builds a new binder, so the caller must keep the returned Unbinder to release
        // exactly these bindings.
        return new CardOrderBinder<>(host, finder, source);
    }

    protected static class CardOrderBinder<T extends SecondEmployCardOrderAB> implements Unbinder {
        protected T target;
        /**
         * These view references exist only so unbind can detach the click listeners it set.
         */
        private View payView;
        private View chooseSingleView;
        private View questionView;

        protected CardOrderBinder(final T target, Finder finder, Object source) {
            this.target = target;
            // Required lookups fail during binding when the id is absent, rather than leaving the
            // host field null.
            target.mSwipeRefreshListView = finder.findRequiredViewAsType(source, R.id.srlv_card_order, "field 'mSwipeRefreshListView'", SwipeRefreshListView.class);
            View view = finder.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
            // The view found for the listener is reused, so the field and the click handler refer
            // to the same view.
            target.iv_question = finder.castView(view, R.id.iv_question, "field 'iv_question'");
            this.questionView = view;
            // The debouncing listener drops clicks that repeat in quick succession, so onClick is
            // not run twice for one tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            this.payView = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
            this.payView.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            this.chooseSingleView = finder.findRequiredView(source, R.id.tv_bug_card_choose_single, "method 'onClick'");
            this.chooseSingleView.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeat call fails clearly instead of
            // touching views that were already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mSwipeRefreshListView = null;
            target.iv_question = null;
            this.questionView.setOnClickListener(null);
            this.questionView = null;
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.chooseSingleView.setOnClickListener(null);
            this.chooseSingleView = null;
            // Cleared last, so the guard above only treats the binder as released once every view
            // and listener is gone.
            this.target = null;
        }
    }
}
