/*
 * Butter Knife view binder for OneBtnInviteViewHolderData. The Unbinder that bind creates looks up
 * the fourteen row views by id in the given source and assigns them to the holder's
 * package-private fields, and its unbind nulls those fields again. Every lookup is a required one,
 * so a layout that lacks any of these ids fails while binding rather than later in bindData. The
 * ids, field names and view classes here must stay in step with the holder's @BindView
 * annotations.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordViewSingleLine;

public class OneBtnInviteViewHolderData$$ViewBinder<T extends OneBtnInviteViewHolderData> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder keeps the target so that unbind can later clear its view fields.
        return new OneBtnInviteViewHolderDataBinder<>(target, finder, source);
    }

    protected static class OneBtnInviteViewHolderDataBinder<T extends OneBtnInviteViewHolderData> implements Unbinder {
        protected T target;

        protected OneBtnInviteViewHolderDataBinder(T t, Finder finder, Object source) {
            this.target = t;
            // The quoted field description is used only in the error message that Butter Knife
            // throws when the id is missing from the layout.
            t.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
            t.mIvGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
            t.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
            t.mTvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_base_info_b_my_send_new_item, "field 'mTvBaseInfo'", TextView.class);
            t.mTvDoneTip = finder.findRequiredViewAsType(source, R.id.tv_done_tip, "field 'mTvDoneTip'", TextView.class);
            t.mKvWorkDone = finder.findRequiredViewAsType(source, R.id.kv_work_done, "field 'mKvWorkDone'", KeywordViewSingleLine.class);
            t.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
            t.mTvDistanceDesc = finder.findRequiredViewAsType(source, R.id.tv_distance_desc_one_btn_invite, "field 'mTvDistanceDesc'", TextView.class);
            t.mTvCanDial = finder.findRequiredViewAsType(source, R.id.tv_can_dial, "field 'mTvCanDial'", TextView.class);
            // mIvTel is declared as a plain View, so it is fetched with findRequiredView and needs
            // no class argument.
            t.mIvTel = finder.findRequiredView(source, R.id.iv_tel, "field 'mIvTel'");
            t.mIvAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'mIvAvatarGod'", SimpleDraweeView.class);
            t.mIvSelect = finder.findRequiredViewAsType(source, R.id.iv_select_2, "field 'mIvSelect'", ImageView.class);
            t.mLlSelect = finder.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
            t.mTvViewStatus = finder.findRequiredViewAsType(source, R.id.tv_view_status, "field 'mTvViewStatus'", TextView.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            // A null target means unbind already ran, so a second call falls through to the
            // exception below. An Unbinder can be released only once.
            if (t != null) {
                t.mIvAvatar = null;
                t.mIvGender = null;
                t.mTvName = null;
                t.mTvBaseInfo = null;
                t.mTvDoneTip = null;
                t.mKvWorkDone = null;
                t.mTvTag = null;
                t.mTvDistanceDesc = null;
                t.mTvCanDial = null;
                t.mIvTel = null;
                t.mIvAvatarGod = null;
                t.mIvSelect = null;
                t.mLlSelect = null;
                t.mTvViewStatus = null;
                // Clearing target is what the null check above relies on to detect a repeated
                // unbind.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
