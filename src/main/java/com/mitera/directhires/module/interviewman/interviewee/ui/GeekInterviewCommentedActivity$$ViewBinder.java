/*
 * Binds the comment screen's layout views onto the activity's package-private fields and wires the
 * back button, then undoes both on request. bind only creates a ViewBindingUnbinder, and that
 * constructor does the work: it looks up each view by id through the Finder and casts it to the
 * field's declared type. unbind nulls those fields, detaches the click listener and clears the
 * target. A second call to unbind throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class GeekInterviewCommentedActivity$$ViewBinder<T extends com.mitera.directhires.module.interviewman.interviewee.ui.GeekInterviewCommentedActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ViewBindingUnbinder<>(target, finder, source);
    }

    /**
     * The instance keeps the target and the back view so that unbind can undo exactly what the
     * constructor set.
     */
    protected static class ViewBindingUnbinder<T extends GeekInterviewCommentedActivity> implements Unbinder {
        protected T target;

        /**
         * Kept separately because unbind still needs the view to detach its listener after
         * target.titleIvBack has already been nulled.
         */
        private View backView;

        protected ViewBindingUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails when the id is absent from source. The description string
            // names the field and method for that error message.
            view = finder.findRequiredView(source, R.id.title_iv_back, "field 'titleIvBack' and method 'onClick'");
            target.titleIvBack = finder.castView(view, R.id.title_iv_back, "field 'titleIvBack'");
            backView = view;
            // DebouncingOnClickListener ignores further clicks until the main thread has handled
            // the first one, so a double tap on back reaches onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", MTextView.class);
            target.titleIvBtn1 = finder.findRequiredViewAsType(source, R.id.title_iv_btn1, "field 'titleIvBtn1'", ImageView.class);
            target.titleIvBtn2 = finder.findRequiredViewAsType(source, R.id.title_iv_btn2, "field 'titleIvBtn2'", ImageView.class);
            target.titleTvBtn3 = finder.findRequiredViewAsType(source, R.id.title_tv_btn3, "field 'titleTvBtn3'", MTextView.class);
            target.llOperations = finder.findRequiredViewAsType(source, R.id.ll_operations, "field 'llOperations'", LinearLayout.class);
            target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
            target.tvBossName = finder.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", MTextView.class);
            target.tvBossTitle = finder.findRequiredViewAsType(source, R.id.tv_boss_title, "field 'tvBossTitle'", MTextView.class);
            target.rbEnviroment = finder.findRequiredViewAsType(source, R.id.rb_enviroment, "field 'rbEnviroment'", RatingBar.class);
            target.rbEvaluate = finder.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", RatingBar.class);
            target.tvJobTruth = finder.findRequiredViewAsType(source, R.id.tv_job_truth, "field 'tvJobTruth'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            // The field is declared as a plain View, so the lookup needs no typed cast.
            target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
            target.linEvaluation = finder.findRequiredViewAsType(source, R.id.lin_evaluation, "field 'linEvaluation'", LinearLayout.class);
            target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", SimpleDraweeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.titleIvBack = null;
            target.titleTvText = null;
            target.titleIvBtn1 = null;
            target.titleIvBtn2 = null;
            target.titleTvBtn3 = null;
            target.llOperations = null;
            target.avatar = null;
            target.tvBossName = null;
            target.tvBossTitle = null;
            target.rbEnviroment = null;
            target.rbEvaluate = null;
            target.tvJobTruth = null;
            target.tvTime = null;
            target.line = null;
            target.linEvaluation = null;
            target.ivVip = null;

            // Clearing the listener drops the anonymous listener's reference to target, which the
            // view would otherwise keep holding.
            backView.setOnClickListener(null);
            backView = null;
            this.target = null;
        }
    }
}
