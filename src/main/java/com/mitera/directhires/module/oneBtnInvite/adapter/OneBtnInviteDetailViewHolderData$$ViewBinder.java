/*
 * Attaches an OneBtnInviteDetailViewHolderData to the thirteen views of one candidate row. bind
 * creates a binding that looks up each view in source and assigns it to the holder, and unbind
 * nulls every one of those fields and then the target. A binding supports a single unbind; a
 * second call throws because the target is already gone.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.KeywordViewSingleLine;

public class OneBtnInviteDetailViewHolderData$$ViewBinder<T extends OneBtnInviteDetailViewHolderData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new OneBtnInviteDetailViewHolderDataBinding<>(target, finder, source);
  }

  protected static class OneBtnInviteDetailViewHolderDataBinding<T extends OneBtnInviteDetailViewHolderData> implements Unbinder {
    protected T target;

    protected OneBtnInviteDetailViewHolderDataBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
      target.mIvGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_base_info_b_my_send_new_item, "field 'mTvBaseInfo'", TextView.class);
      target.mTvDoneTip = finder.findRequiredViewAsType(source, R.id.tv_done_tip, "field 'mTvDoneTip'", TextView.class);
      target.mKvWorkDone = finder.findRequiredViewAsType(source, R.id.kv_work_done, "field 'mKvWorkDone'", KeywordViewSingleLine.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      target.mTvDistanceDesc = finder.findRequiredViewAsType(source, R.id.tv_distance_desc_one_btn_invite, "field 'mTvDistanceDesc'", TextView.class);
      target.mTvCanDial = finder.findRequiredViewAsType(source, R.id.tv_can_dial, "field 'mTvCanDial'", TextView.class);
      // mIvTel is declared as a plain View, so this lookup makes no type check, unlike the other
      // lookups.
      target.mIvTel = finder.findRequiredView(source, R.id.iv_tel, "field 'mIvTel'");
      target.mIvAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'mIvAvatarGod'", SimpleDraweeView.class);
      target.mIvSelect = finder.findRequiredViewAsType(source, R.id.iv_select_2, "field 'mIvSelect'", ImageView.class);
      // bindData later reads every field assigned here, so all lookups must succeed before the
      // holder is used.
      target.mTvViewStatus = finder.findRequiredViewAsType(source, R.id.tv_view_status, "field 'mTvViewStatus'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since the target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvAvatar = null;
      target.mIvGender = null;
      target.mTvName = null;
      target.mTvBaseInfo = null;
      target.mTvDoneTip = null;
      target.mKvWorkDone = null;
      target.mTvTag = null;
      target.mTvDistanceDesc = null;
      target.mTvCanDial = null;
      target.mIvTel = null;
      target.mIvAvatarGod = null;
      target.mIvSelect = null;
      target.mTvViewStatus = null;

      // Clearing the target last makes any later unbind fail at the check above.
      this.target = null;
    }
  }
}
