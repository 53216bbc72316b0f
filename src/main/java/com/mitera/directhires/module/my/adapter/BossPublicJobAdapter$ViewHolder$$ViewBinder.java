/*
 * Binds each view field of BossPublicJobAdapter.ViewHolder to the child view with the matching
 * resource id in a row, and clears those fields again. bind only creates a ViewHolderUnbinder, and
 * that constructor runs every lookup through the Finder against the given source. unbind nulls the
 * same fields and drops the target, so a second call throws IllegalStateException. All lookups are
 * required lookups, so a layout that lacks one of the ids fails when the row is bound, not later
 * when the field is read.
 */
package com.mitera.directhires.module.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BossPublicJobAdapter$ViewHolder$$ViewBinder<T extends BossPublicJobAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups have already run inside the constructor before this returns; the returned
    // Unbinder is kept only so the fields can be cleared later.
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends BossPublicJobAdapter.ViewHolder> implements Unbinder {
    /**
     * Set for the whole bound lifetime and nulled at the end of unbind, so null here means the
     * bindings are already cleared.
     */
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The Finder throws if the id is missing, and the message it builds names the field from the
      // string passed here. The typed variant also casts to the given class, so a view of another
      // type fails at this point as well.
      target.rl_refresh = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
      target.tv_refresh_tip = finder.findRequiredViewAsType(source, R.id.tv_refresh_tip, "field 'tv_refresh_tip'", TextView.class);
      target.iv_wenhao = finder.findRequiredViewAsType(source, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
      target.iv_arrow_right = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
      target.tv_extend = finder.findRequiredViewAsType(source, R.id.tv_extend, "field 'tv_extend'", TextView.class);
      target.tv_refresh_able = finder.findRequiredViewAsType(source, R.id.tv_refresh_able, "field 'tv_refresh_able'", TextView.class);
      target.iv_refresh_able = finder.findRequiredViewAsType(source, R.id.iv_refresh_able, "field 'iv_refresh_able'", ImageView.class);
      target.tv_refresh_unable = finder.findRequiredViewAsType(source, R.id.tv_refresh_unable, "field 'tv_refresh_unable'", TextView.class);
      // view_red is declared as a plain View, so the untyped lookup is used and no cast is made.
      target.view_red = finder.findRequiredView(source, R.id.view_red, "field 'view_red'");
      target.tv_job_title = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tv_job_title'", TextView.class);
      target.iv_hot_job_tag = finder.findRequiredViewAsType(source, R.id.iv_hot_job_tag, "field 'iv_hot_job_tag'", ImageView.class);
      target.iv_job_kind = finder.findRequiredViewAsType(source, R.id.iv_job_kind, "field 'iv_job_kind'", ImageView.class);
      target.tv_exposure = finder.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tv_exposure'", TextView.class);
      target.tv_view = finder.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
      target.tv_deliver = finder.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tv_deliver'", TextView.class);
      target.iv_deliver_arrow = finder.findRequiredViewAsType(source, R.id.iv_deliver_arrow, "field 'iv_deliver_arrow'", ImageView.class);
      target.tv_job_status = finder.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tv_job_status'", TextView.class);
      target.tv_share = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
      target.tv_offline = finder.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
      target.tv_online = finder.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
      target.tv_edit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
      target.tv_delete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
      target.tv_go_second_employ = finder.findRequiredViewAsType(source, R.id.tv_go_second_employ, "field 'tv_go_second_employ'", TextView.class);
      target.tv_deliver_tip = finder.findRequiredViewAsType(source, R.id.tv_deliver_tip, "field 'tv_deliver_tip'", TextView.class);
      target.tv_exposure_tip = finder.findRequiredViewAsType(source, R.id.tv_exposure_tip, "field 'tv_exposure_tip'", TextView.class);
      target.tv_view_tip = finder.findRequiredViewAsType(source, R.id.tv_view_tip, "field 'tv_view_tip'", TextView.class);
      target.rl_job_info = finder.findRequiredViewAsType(source, R.id.rl_job_info, "field 'rl_job_info'", RelativeLayout.class);
      target.iv_second_employ_tag = finder.findRequiredViewAsType(source, R.id.iv_second_employ_tag, "field 'iv_second_employ_tag'", ImageView.class);
      target.iv_second_employ_finish_tag = finder.findRequiredViewAsType(source, R.id.iv_second_employ_finish_tag, "field 'iv_second_employ_finish_tag'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails at once, because the target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field the constructor set is nulled here, one for one, so the holder stops referring
      // to the row's views. A field added to one list must be added to the other.
      target.rl_refresh = null;
      target.tv_refresh_tip = null;
      target.iv_wenhao = null;
      target.iv_arrow_right = null;
      target.tv_extend = null;
      target.tv_refresh_able = null;
      target.iv_refresh_able = null;
      target.tv_refresh_unable = null;
      target.view_red = null;
      target.tv_job_title = null;
      target.iv_hot_job_tag = null;
      target.iv_job_kind = null;
      target.tv_exposure = null;
      target.tv_view = null;
      target.tv_deliver = null;
      target.iv_deliver_arrow = null;
      target.tv_job_status = null;
      target.tv_share = null;
      target.tv_offline = null;
      target.tv_online = null;
      target.tv_edit = null;
      target.tv_delete = null;
      target.tv_go_second_employ = null;
      target.tv_deliver_tip = null;
      target.tv_exposure_tip = null;
      target.tv_view_tip = null;
      target.rl_job_info = null;
      target.iv_second_employ_tag = null;
      target.iv_second_employ_finish_tag = null;

      // Clearing the target last is what arms the guard above against a repeated unbind.
      this.target = null;
    }
  }
}
