/*
 * Extends the base activity binder so GodAvatarTimeShow gets the base bindings plus its title bar,
 * options row, avatar, badge and tip views. bind returns a TimeShowBinder, which runs the
 * superclass constructor and then finds each view by id. Of these, only tvTip gets a click
 * listener, and it forwards clicks to the activity's onClick(View). unbind nulls the target's
 * fields, then removes the tip listener through the binder's own reference.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.nbase.NBaseActivity$$ViewBinder;
import com.mitera.directhires.views.MTextView;

public class GodAvatarTimeShow$$ViewBinder<T extends GodAvatarTimeShow>
  extends NBaseActivity$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // A new binder is created on each call; the returned Unbinder must be kept to release the
    // views.
    return new TimeShowBinder(target, finder, source);
  }
  
  protected static class TimeShowBinder<T extends GodAvatarTimeShow>
    extends NBaseActivity$$ViewBinder.ActivityBackClickUnbinder<T>
  {
    /**
     * Kept apart from target.tvTip so the listener can still be removed after that field is
     * nulled.
     */
    private View tvTipView;
    
    protected TimeShowBinder(final T target, Finder finder, Object source)
    {
      // The superclass constructor runs first, so its bindings exist before these lookups.
      super(target, finder, source);
      View view;
      target.titleIvBack = (finder.findRequiredViewAsType(source, R.id.iv_title_center_back, "field 'titleIvBack'", ImageView.class));
      target.titleTvText = (finder.findRequiredViewAsType(source, R.id.tv_title_center, "field 'titleTvText'", MTextView.class));
      target.titleIvBtn1 = (finder.findRequiredViewAsType(source, R.id.iv_title_right_0, "field 'titleIvBtn1'", ImageView.class));
      target.titleIvBtn2 = (finder.findRequiredViewAsType(source, R.id.iv_title_right_1, "field 'titleIvBtn2'", ImageView.class));
      target.titleTvBtn3 = (finder.findRequiredViewAsType(source, R.id.iv_title_right_edit, "field 'titleTvBtn3'", MTextView.class));
      target.llOperations = (finder.findRequiredViewAsType(source, R.id.ll_options, "field 'llOperations'", LinearLayout.class));
      target.ivAvatar = (finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class));
      target.ivAvatarGod = (finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", ImageView.class));
      // Found once and then cast, because the same view is both stored in tvTip and given a
      // listener.
      view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
      target.tvTip = ((MTextView)finder.castView(view, R.id.tv_tip, "field 'tvTip'"));
      tvTipView = view;
      tvTipView.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          // The DebouncingOnClickListener suppresses rapid repeated taps before they reach
          // onClick.
          target.onClick(p0);
        }
      });
    }
    
    @Override
    public void unbind()
    {
      // The target is captured before super.unbind(), so the fields below can be nulled however
      // the superclass treats its reference.
      GodAvatarTimeShow target = (GodAvatarTimeShow)this.target;
      super.unbind();
      target.titleIvBack = null;
      target.titleTvText = null;
      target.titleIvBtn1 = null;
      target.titleIvBtn2 = null;
      target.titleTvBtn3 = null;
      target.llOperations = null;
      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.tvTip = null;
      // Removing the listener drops the anonymous listener object, which holds the activity.
      tvTipView.setOnClickListener(null);
      tvTipView = null;
    }
  }
}
