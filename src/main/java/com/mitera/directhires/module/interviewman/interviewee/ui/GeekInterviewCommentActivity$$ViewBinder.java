/*
 * Wires the interview comment screen's views into the activity's fields. Each id is looked up as a
 * required view and cast to its field's type. The back icon also gets a debouncing click listener
 * that forwards to target.onClick. unbind() nulls all fields, detaches that listener and forgets
 * the target, so it may run only once.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ShopCommentLayout;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

public class GeekInterviewCommentActivity$$ViewBinder<T extends GeekInterviewCommentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ActivityUnbinder<T>(target, finder, source);
    }

    protected static class ActivityUnbinder<T extends GeekInterviewCommentActivity> implements Unbinder {
        protected T target;

        /**
         * Keeps the back view so that unbind can remove the click listener it attached.
         */
        private View titleIvBackView;

        protected ActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names both the field and the click method. ButterKnife uses
            // it in the error thrown when the view is missing.
            view = finder.findRequiredView(source, R.id.titleIvBack, "field 'titleIvBack' and method 'onClick'");
            target.titleIvBack = finder.castView(view, R.id.titleIvBack, "field 'titleIvBack'");
            titleIvBackView = view;
            // A debounced click on the back icon reaches the activity's switch, which finishes the
            // screen.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The remaining fields need no listener and are found and cast in one call each. A
            // wrong view type fails here rather than at first use.
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
            target.titleIvBtn1 = finder.findRequiredViewAsType(source, R.id.titleIvBtn1, "field 'titleIvBtn1'", ImageView.class);
            target.titleIvBtn2 = finder.findRequiredViewAsType(source, R.id.titleIvBtn2, "field 'titleIvBtn2'", ImageView.class);
            target.titleTvBtn3 = finder.findRequiredViewAsType(source, R.id.titleTvBtn3, "field 'titleTvBtn3'", MTextView.class);
            target.llOperations = finder.findRequiredViewAsType(source, R.id.llOperations, "field 'llOperations'", LinearLayout.class);
            target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
            target.tvBossName = finder.findRequiredViewAsType(source, R.id.tvBossName, "field 'tvBossName'", MTextView.class);
            target.tvBossTitle = finder.findRequiredViewAsType(source, R.id.tvBossTitle, "field 'tvBossTitle'", MTextView.class);
            target.tvShopEnviroment = finder.findRequiredViewAsType(source, R.id.tvShopEnviroment, "field 'tvShopEnviroment'", MTextView.class);
            target.rbEnviroment = finder.findRequiredViewAsType(source, R.id.rbEnviroment, "field 'rbEnviroment'", XLHRatingBar.class);
            target.tvShopEvaluate = finder.findRequiredViewAsType(source, R.id.tvShopEvaluate, "field 'tvShopEvaluate'", MTextView.class);
            target.rbEvaluate = finder.findRequiredViewAsType(source, R.id.rbEvaluate, "field 'rbEvaluate'", XLHRatingBar.class);
            target.shopCommentLayout = finder.findRequiredViewAsType(source, R.id.shopCommentLayout, "field 'shopCommentLayout'", ShopCommentLayout.class);
            target.etComment = finder.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
            target.rbSave = finder.findRequiredViewAsType(source, R.id.rbSave, "field 'rbSave'", Button.class);
            target.tvInputCount = finder.findRequiredViewAsType(source, R.id.tvInputCount, "field 'tvInputCount'", TextView.class);
            target.ivVip = finder.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", SimpleDraweeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The second call finds the target already cleared and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleIvBack = null;
            target.titleTvText = null;
            target.titleIvBtn1 = null;
            target.titleIvBtn2 = null;
            target.titleTvBtn3 = null;
            target.llOperations = null;
            target.avatar = null;
            target.tvBossName = null;
            target.tvBossTitle = null;
            target.tvShopEnviroment = null;
            target.rbEnviroment = null;
            target.tvShopEvaluate = null;
            target.rbEvaluate = null;
            target.shopCommentLayout = null;
            target.etComment = null;
            target.rbSave = null;
            target.tvInputCount = null;
            target.ivVip = null;

            // Detaches the listener before dropping the reference, so the view no longer holds the
            // activity through the anonymous class.
            titleIvBackView.setOnClickListener(null);
            titleIvBackView = null;

            this.target = null;
        }
    }
}
