/*
 * Binds the five views of an interview-time row onto an InterviewAssistTimeViewHolder and clears
 * them again. bind returns an unbinder whose constructor looks up each id in the source and
 * assigns it to the matching holder field. unbind nulls those fields and then the holder
 * reference, so it works once and throws on a second call. Both row containers are bound because
 * the holder switches between them when it binds data.
 */
package com.mitera.directhires.module.main.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InterviewAssistAdapter$InterviewAssistTimeViewHolder$$ViewBinder<T extends InterviewAssistAdapter.InterviewAssistTimeViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside the unbinder's constructor, so the holder's fields are set once
        // this returns.
        return new TimeViewHolderUnbinder<T>(target, finder, source);
    }

    protected static class TimeViewHolderUnbinder<T extends InterviewAssistAdapter.InterviewAssistTimeViewHolder>
            implements Unbinder {
        protected T holder;

        protected TimeViewHolderUnbinder(T target, Finder finder, Object source) {
            this.holder = target;
            // A missing id or a view of another type makes the required lookup fail, and the
            // message names the field.
            target.mTvDate =
                    finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'",
                            TextView.class);
            target.mTvDefiniteTime =
                    finder.findRequiredViewAsType(source, R.id.tv_definite_time, "field 'mTvDefiniteTime'",
                            TextView.class);
            target.mClInterviewTime =
                    finder.findRequiredViewAsType(source, R.id.cl_interview_time, "field 'mClInterviewTime'",
                            ConstraintLayout.class);
            target.mTvWeek =
                    finder.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'",
                            TextView.class);
            target.mClOtherInterviewTime =
                    finder.findRequiredViewAsType(source, R.id.cl_other_interview_time, "field 'mClOtherInterviewTime'",
                            ConstraintLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.holder;
            // holder is null only after an earlier unbind, so this guards against clearing the
            // bindings twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mTvDate = null;
                target.mTvDefiniteTime = null;
                target.mClInterviewTime = null;
                target.mTvWeek = null;
                target.mClOtherInterviewTime = null;
                // Dropping the holder last marks the bindings as cleared for the check above.
                this.holder = null;
            }
        }
    }
}
