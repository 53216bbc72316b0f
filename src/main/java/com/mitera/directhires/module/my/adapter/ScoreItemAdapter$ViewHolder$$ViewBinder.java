/*
 * Connects a ScoreItemAdapter.ViewHolder to a score row. Building the binding looks up the score
 * and task-name text views and assigns them to the holder. unbind nulls both fields and drops the
 * holder reference, and one ViewHolderBinding is made per bind call.
 */
package com.mitera.directhires.module.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class ScoreItemAdapter$ViewHolder$$ViewBinder<T extends ScoreItemAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewHolderBinding<>(target, finder, source);
    }

    protected static class ViewHolderBinding<T extends ScoreItemAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when no view has this id or the view is not an
            // MTextView, and the quoted field name is used in that failure message.
            target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", MTextView.class);
            target.tvTaskName = finder.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", MTextView.class);
        }

        @Override
        public void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            ScoreItemAdapter.ViewHolder viewHolder = (ScoreItemAdapter.ViewHolder) this.target;
            viewHolder.tvScore = null;
            viewHolder.tvTaskName = null;
            this.target = null;
        }
    }
}
