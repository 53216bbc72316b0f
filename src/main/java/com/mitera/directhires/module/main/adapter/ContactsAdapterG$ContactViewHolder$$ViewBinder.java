/*
 * Binds the contact row's views onto a ContactViewHolder and clears them again. bind returns an
 * unbinder whose constructor looks up each view by its resource id in the source and assigns it to
 * the matching holder field, so the fields are filled as soon as bind returns. unbind sets those
 * same fields to null and then drops the holder reference, so it works once and throws if called
 * again. The Finder decides how the source is searched, and a required lookup fails when an id is
 * absent from the source.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class ContactsAdapterG$ContactViewHolder$$ViewBinder<T extends ContactsAdapterG.ContactViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder keeps the target until unbind, and all the binding work happens in
        // its constructor.
        return new ContactViewHolderUnbinder<T>(target, finder, source);
    }

    protected static class ContactViewHolderUnbinder<T extends ContactsAdapterG.ContactViewHolder>
            implements Unbinder {
        /**
         * Non-null from construction until unbind runs; null marks the bindings as already
         * cleared.
         */
        protected T holder;

        protected ContactViewHolderUnbinder(T target, Finder finder, Object source) {
            this.holder = target;
            // Each lookup passes a description naming the target field, which appears in the
            // failure message if the id is missing or the view is of another type.
            target.parent =
                    finder.findRequiredViewAsType(source, R.id.parent, "field 'parent'",
                            RelativeLayout.class);
            target.avatar =
                    finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'",
                            SimpleDraweeView.class);
            target.avatarGod =
                    finder.findRequiredViewAsType(source, R.id.avatarGod, "field 'avatarGod'",
                            SimpleDraweeView.class);
            target.redCount =
                    finder.findRequiredViewAsType(source, R.id.redCount, "field 'redCount'",
                            MTextView.class);
            // Field names and ids differ here and in several later lookups (tv_name for name,
            // tv_close_evaluate for tvEvaluateUndo), so a rename must change the id and the
            // description string together.
            target.name =
                    finder.findRequiredViewAsType(source, R.id.tv_name, "field 'name'",
                            MTextView.class);
            target.mJobDesc =
                    finder.findRequiredViewAsType(source, R.id.tv_job_desc, "field 'mJobDesc'",
                            TextView.class);
            target.date =
                    finder.findRequiredViewAsType(source, R.id.tv_date, "field 'date'",
                            MTextView.class);
            target.content =
                    finder.findRequiredViewAsType(source, R.id.tv_content, "field 'content'",
                            MTextView.class);
            // divider uses findRequiredView with no type check, so any View class in the layout is
            // accepted for it.
            target.divider =
                    finder.findRequiredView(source, R.id.divider, "field 'divider'");
            target.iv_item_select =
                    finder.findRequiredViewAsType(source, R.id.iv_item_select, "field 'iv_item_select'",
                            ImageView.class);
            target.tv_boss_job =
                    finder.findRequiredViewAsType(source, R.id.tv_boss_job, "field 'tv_boss_job'",
                            MTextView.class);
            target.ivVip =
                    finder.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'",
                            ImageView.class);
            target.tvLineV =
                    finder.findRequiredViewAsType(source, R.id.tvLineV, "field 'tvLineV'",
                            TextView.class);
            target.mTvTagDesc =
                    finder.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'mTvTagDesc'",
                            TextView.class);
            target.mIvTag =
                    finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'",
                            SimpleDraweeView.class);
            target.tvEvaluateUndo =
                    finder.findRequiredViewAsType(source, R.id.tv_close_evaluate, "field 'tvEvaluateUndo'",
                            TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.holder;
            // The null check makes unbind one-shot: a second call throws instead of quietly doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Every field set in the constructor is cleared here, so the holder no longer
                // references the row's views; a field added above must also be nulled here.
                target.parent = null;
                target.avatar = null;
                target.avatarGod = null;
                target.redCount = null;
                target.name = null;
                target.mJobDesc = null;
                target.date = null;
                target.content = null;
                target.divider = null;
                target.iv_item_select = null;
                target.tv_boss_job = null;
                target.ivVip = null;
                target.tvLineV = null;
                target.mTvTagDesc = null;
                target.mIvTag = null;
                target.tvEvaluateUndo = null;
                // Cleared last, after the fields, so the check above only reports cleared bindings
                // once all fields are gone.
                this.holder = null;
            }
        }
    }
}
