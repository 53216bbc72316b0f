/*
 * Fills each view field of a BMySendAdapter.ViewHolder from the view with the matching id under a
 * given source, and clears those fields again. bind does no lookups itself: it creates a
 * ViewHolderUnbinder, and that constructor resolves all seventeen views through the Finder, so the
 * holder is fully populated by the time bind returns. The unbinder keeps the holder so that unbind
 * can null the same seventeen fields later, and it drops that reference at the end, which makes a
 * second unbind call throw.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.CusProgressBar;

/**
 * Bridges ButterKnife's ViewBinder contract to the holder type, so any ViewHolder subclass can be
 * bound through this one class.
 */
public class BMySendAdapter$ViewHolder$$ViewBinder<T extends BMySendAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only way to clear these fields later. Because the lookups
        // run in its constructor, a bad layout fails here, before the holder is used.
        return new ViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ViewHolderUnbinder<T extends BMySendAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null from construction until unbind. Becoming null also serves as the
         * already-cleared flag.
         */
        protected T holder;

        protected ViewHolderUnbinder(T holder, Finder finder, Object source) {
            this.holder = holder;

            // Every lookup is required. If the id is absent from the source, or the view is not of
            // the given class, the Finder fails with an error that quotes this field name.
            holder.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
            holder.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
            holder.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            holder.tvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
            holder.tvResumeSendTime = finder.findRequiredViewAsType(source, R.id.tv_resume_send_time, "field 'tvResumeSendTime'", TextView.class);
            holder.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
            holder.rlUndo = finder.findRequiredViewAsType(source, R.id.rl_undo, "field 'rlUndo'", RelativeLayout.class);
            holder.rlEpired = finder.findRequiredViewAsType(source, R.id.rl_epired, "field 'rlEpired'", RelativeLayout.class);
            holder.rlDoneOk = finder.findRequiredViewAsType(source, R.id.rl_done_ok, "field 'rlDoneOk'", RelativeLayout.class);
            holder.rlDoneNotOk = finder.findRequiredViewAsType(source, R.id.rl_done_not_ok, "field 'rlDoneNotOk'", RelativeLayout.class);
            holder.tvTimeSurplus = finder.findRequiredViewAsType(source, R.id.tv_time_surplus, "field 'tvTimeSurplus'", TextView.class);
            holder.tvGoDial = finder.findRequiredViewAsType(source, R.id.tv_go_dial, "field 'tvGoDial'", TextView.class);
            holder.tvGoInterview = finder.findRequiredViewAsType(source, R.id.tv_go_interview, "field 'tvGoInterview'", TextView.class);
            holder.tvGoDeal = finder.findRequiredViewAsType(source, R.id.tv_go_deal, "field 'tvGoDeal'", TextView.class);
            holder.seekBarUndo = finder.findRequiredViewAsType(source, R.id.seek_bar_undo, "field 'seekBarUndo'", CusProgressBar.class);
            holder.seekBarExpired = finder.findRequiredViewAsType(source, R.id.seek_bar_expired, "field 'seekBarExpired'", CusProgressBar.class);
            holder.tvSendInterviewTip = finder.findRequiredViewAsType(source, R.id.tv_send_interview_tip, "field 'tvSendInterviewTip'", TextView.class);
        }

        @Override
        public void unbind() {
            T holder = this.holder;
            // Makes unbind single-use, because the holder reference is nulled on the first call.
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Nulls exactly the fields set in the constructor, in the same order, so the holder no
            // longer keeps the views alive.
            holder.tvJobTitle = null;
            holder.ivPic = null;
            holder.tvName = null;
            holder.tvBaseInfo = null;
            holder.tvResumeSendTime = null;
            holder.tvDistance = null;
            holder.rlUndo = null;
            holder.rlEpired = null;
            holder.rlDoneOk = null;
            holder.rlDoneNotOk = null;
            holder.tvTimeSurplus = null;
            holder.tvGoDial = null;
            holder.tvGoInterview = null;
            holder.tvGoDeal = null;
            holder.seekBarUndo = null;
            holder.seekBarExpired = null;
            holder.tvSendInterviewTip = null;

            // Releasing the holder arms the guard above for any later call.
            this.holder = null;
        }
    }
}
