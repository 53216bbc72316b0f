package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.KeywordViewSingleLine;

/**
 * Fills the thirteen views OneBtnInviteDetailViewHolderData declares. Each lookup throws while the
 * holder is built if the item layout lacks that view, so the layout must contain all of them.
 */
public class OneBtnInviteDetailViewHolderData$$ViewBinder<T extends OneBtnInviteDetailViewHolderData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new OneBtnInviteDetailViewHolderDataBinding<>(target, finder, source);
  }

  protected static class OneBtnInviteDetailViewHolderDataBinding<T extends OneBtnInviteDetailViewHolderData> implements Unbinder {
    protected T target;

    protected OneBtnInviteDetailViewHolderDataBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mIvAvatar = finder.findRequiredViewAsType(source, 2131755262, "field 'mIvAvatar'", SimpleDraweeView.class);
      target.mIvGender = finder.findRequiredViewAsType(source, 2131757736, "field 'mIvGender'", ImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, 2131755265, "field 'mTvName'", TextView.class);
      target.mTvBaseInfo = finder.findRequiredViewAsType(source, 2131756234, "field 'mTvBaseInfo'", TextView.class);
      target.mTvDoneTip = finder.findRequiredViewAsType(source, 2131757738, "field 'mTvDoneTip'", TextView.class);
      target.mKvWorkDone = finder.findRequiredViewAsType(source, 2131757855, "field 'mKvWorkDone'", KeywordViewSingleLine.class);
      target.mTvTag = finder.findRequiredViewAsType(source, 2131755915, "field 'mTvTag'", TextView.class);
      target.mTvDistanceDesc = finder.findRequiredViewAsType(source, 2131757856, "field 'mTvDistanceDesc'", TextView.class);
      target.mTvCanDial = finder.findRequiredViewAsType(source, 2131757857, "field 'mTvCanDial'", TextView.class);
      // Looked up as a plain View, so any view type in the layout is accepted here.
      target.mIvTel = finder.findRequiredView(source, 2131757858, "field 'mIvTel'");
      target.mIvAvatarGod = finder.findRequiredViewAsType(source, 2131755918, "field 'mIvAvatarGod'", SimpleDraweeView.class);
      target.mIvSelect = finder.findRequiredViewAsType(source, 2131757732, "field 'mIvSelect'", ImageView.class);
      target.mTvViewStatus = finder.findRequiredViewAsType(source, 2131757944, "field 'mTvViewStatus'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, bindData on the holder would fail on null views, so unbind only once the row
      // will not be bound again.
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

      this.target = null;
    }
  }
}
