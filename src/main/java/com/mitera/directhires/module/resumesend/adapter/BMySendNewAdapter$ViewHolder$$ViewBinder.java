/*
 * Connects the 24 row views of the list item to the fields of a BMySendNewAdapter.ViewHolder, and
 * disconnects them again. bind hands the work to ViewHolderUnbinder. Its constructor runs every
 * lookup at once, against whatever source object the Finder is given. The returned Unbinder then
 * holds the holder until unbind() clears those same fields. It can be cleared only once.
 */
package com.mitera.directhires.module.resumesend.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.CusProgressBar;

/**
 * Keeps no state of its own. Each bind call builds a new ViewHolderUnbinder, and that object is
 * the only handle that can later release the views bound by that call.
 */
public class BMySendNewAdapter$ViewHolder$$ViewBinder<T extends BMySendNewAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * The target field stays set from construction until unbind. A null target is how the object
     * knows its bindings are already cleared.
     */
    protected static class ViewHolderUnbinder<T extends BMySendNewAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Each statement looks up one id inside source through finder and casts it to the given
         * view class. The quoted description is the text the Finder uses to name the field when a
         * required view can't be resolved. All 24 lookups are required. The assignments run in
         * order, so a failure partway leaves the earlier fields already set on the target.
         */
        protected ViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
            target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_base_info_b_my_send_new_item, "field 'tvBaseInfo'", TextView.class);
            target.tvResumeSendTime = finder.findRequiredViewAsType(source, R.id.tv_resume_send_time, "field 'tvResumeSendTime'", TextView.class);
            target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
            target.rlUndo = finder.findRequiredViewAsType(source, R.id.rl_undo, "field 'rlUndo'", RelativeLayout.class);
            target.rlEpired = finder.findRequiredViewAsType(source, R.id.rl_epired, "field 'rlEpired'", RelativeLayout.class);
            target.rlDoneOk = finder.findRequiredViewAsType(source, R.id.rl_done_ok, "field 'rlDoneOk'", RelativeLayout.class);
            target.rlDoneNotOk = finder.findRequiredViewAsType(source, R.id.rl_done_not_ok, "field 'rlDoneNotOk'", RelativeLayout.class);
            target.rlDeblock = finder.findRequiredViewAsType(source, R.id.rl_deblock, "field 'rlDeblock'", RelativeLayout.class);
            target.tvTimeSurplus = finder.findRequiredViewAsType(source, R.id.tv_time_surplus_b_my_send_new_item, "field 'tvTimeSurplus'", TextView.class);
            target.tvGoDial = finder.findRequiredViewAsType(source, R.id.tv_go_dial, "field 'tvGoDial'", TextView.class);
            target.tvGoInterview = finder.findRequiredViewAsType(source, R.id.tv_go_interview, "field 'tvGoInterview'", TextView.class);
            target.tvGoDeal = finder.findRequiredViewAsType(source, R.id.tv_go_deal, "field 'tvGoDeal'", TextView.class);
            // These three bars are the custom CusProgressBar type, not a platform widget. The
            // adapter later reaches into their progressBar and iconView members, so the layout
            // must really hold that class under these ids.
            target.seekBarUndo = finder.findRequiredViewAsType(source, R.id.seek_bar_undo, "field 'seekBarUndo'", CusProgressBar.class);
            target.seekBarExpired = finder.findRequiredViewAsType(source, R.id.seek_bar_expired, "field 'seekBarExpired'", CusProgressBar.class);
            target.tvSendInterviewTip = finder.findRequiredViewAsType(source, R.id.tv_send_interview_tip, "field 'tvSendInterviewTip'", TextView.class);
            target.tvDelockTagTop = finder.findRequiredViewAsType(source, R.id.tv_delock_tag_top, "field 'tvDelockTagTop'", TextView.class);
            target.tvGoDealDeblock = finder.findRequiredViewAsType(source, R.id.tv_go_deal_deblock, "field 'tvGoDealDeblock'", TextView.class);
            target.tvTimeOverDeblock = finder.findRequiredViewAsType(source, R.id.tv_time_over_deblock, "field 'tvTimeOverDeblock'", TextView.class);
            target.ivCheckbox = finder.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
            target.seekBarDeblock = finder.findRequiredViewAsType(source, R.id.seek_bar_deblock, "field 'seekBarDeblock'", CusProgressBar.class);
            target.tvDelockTimeTip = finder.findRequiredViewAsType(source, R.id.tv_delock_time_tip, "field 'tvDelockTimeTip'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.tvJobTitle = null;
                target.ivPic = null;
                target.tvName = null;
                target.tvBaseInfo = null;
                target.tvResumeSendTime = null;
                target.tvDistance = null;
                target.rlUndo = null;
                target.rlEpired = null;
                target.rlDoneOk = null;
                target.rlDoneNotOk = null;
                target.rlDeblock = null;
                target.tvTimeSurplus = null;
                target.tvGoDial = null;
                target.tvGoInterview = null;
                target.tvGoDeal = null;
                target.seekBarUndo = null;
                target.seekBarExpired = null;
                target.tvSendInterviewTip = null;
                target.tvDelockTagTop = null;
                target.tvGoDealDeblock = null;
                target.tvTimeOverDeblock = null;
                target.ivCheckbox = null;
                target.seekBarDeblock = null;
                target.tvDelockTimeTip = null;
                // Clearing the target is what makes any later unbind reach the exception below
                // rather than nulling the fields again.
                this.target = null;
                return;
            }
            // Reached only when unbind is called a second time on the same unbinder.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
