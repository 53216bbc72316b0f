/*
 * Wires the pay screen's views into fields of the activity and routes four clickable views to the
 * activity's single onClick handler, then undoes both on unbind. bind creates a Binding, whose
 * constructor looks up every view in the source by resource id and assigns it, so the activity's
 * fields are only usable after bind returns. Binding keeps its own references to the four
 * clickable views so that unbind can detach their listeners after the target's fields are cleared.
 * unbind may run only once per bind; a second call throws.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;

public class ResumeDelockPayAct$$ViewBinder<T extends ResumeDelockPayAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object source) {
        // Each call returns a fresh Binding, and the caller must keep it so it can call unbind
        // when the views go away.
        return new Binding<>(t, finder, source);
    }

    protected static class Binding<T extends ResumeDelockPayAct> implements Unbinder {
        /**
         * Set from construction until unbind; null means the bindings were already cleared.
         */
        protected T target;
        /**
         * These four view references exist only for unbind, which removes their listeners after
         * the target's own fields have been nulled.
         */
        private View tv2BuyView;
        private View titleBackView;
        private View selectAllView;
        private View footerClickView;

        protected Binding(T t, Finder finder, Object source) {
            this.target = t;
            // A required lookup throws, naming the quoted field, when the id is missing from the
            // layout. A layout change that drops any of these ids therefore breaks bind at runtime
            // instead of leaving a null field.
            t.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            t.mListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
            // The view is fetched as a plain View first so that one instance can be cast into the
            // field, kept for unbind and given a listener.
            View buyButton = finder.findRequiredView(source, R.id.tv2_buy, "field 'mTv2Buy' and method 'onClick'");
            t.mTv2Buy = finder.castView(buyButton, R.id.tv2_buy, "field 'mTv2Buy'");
            this.tv2BuyView = buyButton;
            // The debouncing listener drops a click that arrives while an earlier one is still
            // being handled, so a fast double tap on buy reaches onClick once.
            buyButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // All four clickable views share t.onClick, so that method has to tell them
                    // apart by the view passed in.
                    t.onClick(view);
                }
            });
            t.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MScrollView.class);
            t.mTvTipSub = finder.findRequiredViewAsType(source, R.id.tvTipSub, "field 'mTvTipSub'", TextView.class);
            t.mViewTitleBg = finder.findRequiredView(source, R.id.view_title_bg, "field 'mViewTitleBg'");
            t.mViewTitleP = finder.findRequiredView(source, R.id.view_title_p, "field 'mViewTitleP'");
            t.mLoadingView = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingView'", SimpleDraweeView.class);
            View backButton = finder.findRequiredView(source, R.id.title_iv_back, "field 'mTitleIvBack' and method 'onClick'");
            t.mTitleIvBack = finder.castView(backButton, R.id.title_iv_back, "field 'mTitleIvBack'");
            this.titleBackView = backButton;
            backButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            t.mIvTopIcon = finder.findRequiredViewAsType(source, R.id.ivTopIcon, "field 'mIvTopIcon'", SimpleDraweeView.class);
            t.mLinFouth = finder.findRequiredViewAsType(source, R.id.linFouth, "field 'mLinFouth'", LinearLayout.class);
            t.mIv1 = finder.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
            t.mIv2 = finder.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
            t.mRelAgreement = finder.findRequiredViewAsType(source, R.id.rlAgreement, "field 'mRelAgreement'", RelativeLayout.class);
            t.tvTitlePrice1 = finder.findRequiredViewAsType(source, R.id.tvTitlePrice1, "field 'tvTitlePrice1'", TextView.class);
            t.tvTitlePrice2 = finder.findRequiredViewAsType(source, R.id.tvTitlePrice2, "field 'tvTitlePrice2'", MTextView.class);
            t.tvTipTop = finder.findRequiredViewAsType(source, R.id.tvTipTop, "field 'tvTipTop'", TextView.class);
            View selectAllButton = finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onClick'");
            t.ivSelectAll = finder.castView(selectAllButton, R.id.ivSelectAll, "field 'ivSelectAll'");
            this.selectAllView = selectAllButton;
            selectAllButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
            t.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
            // This view is only a click target: no field of the activity receives it, so unbind
            // has no target field to clear for it.
            View footerButton = finder.findRequiredView(source, R.id.footer_click, "method 'onClick'");
            this.footerClickView = footerButton;
            footerButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    t.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            // target is nulled at the end of this branch, which is how a repeated unbind is told
            // apart from the first one.
            if (t != null) {
                t.mTvTitle = null;
                t.mListView = null;
                t.mTv2Buy = null;
                t.mScrollView = null;
                t.mTvTipSub = null;
                t.mViewTitleBg = null;
                t.mViewTitleP = null;
                t.mLoadingView = null;
                t.mTitleIvBack = null;
                t.mIvTopIcon = null;
                t.mLinFouth = null;
                t.mIv1 = null;
                t.mIv2 = null;
                t.mRelAgreement = null;
                t.tvTitlePrice1 = null;
                t.tvTitlePrice2 = null;
                t.tvTipTop = null;
                t.ivSelectAll = null;
                t.tvTotalPrice = null;
                // Removing the listeners drops the anonymous listeners that capture t, so these
                // views no longer hold the activity.
                this.tv2BuyView.setOnClickListener(null);
                this.tv2BuyView = null;
                this.titleBackView.setOnClickListener(null);
                this.titleBackView = null;
                this.selectAllView.setOnClickListener(null);
                this.selectAllView = null;
                this.footerClickView.setOnClickListener(null);
                this.footerClickView = null;
                this.target = null;
                return;
            }
            // Reached when unbind is called a second time on the same Binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
