/*
 * Connects a job row holder to its 21 views through ButterKnife. bind creates a Binding, and its
 * constructor finds each view by id in the source and writes it into the matching holder field.
 * unbind later nulls every one of those fields and drops the holder, so the row's views are no
 * longer reachable through it. Each lookup is required, so a layout without one of these ids, or
 * with a view of a different class, makes binding throw. The label passed with each lookup names
 * the holder field, which is what an error message reports.
 */
package com.mitera.directhires.module.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SearchListAdapter$ViewHolderJob$$ViewBinder<T extends SearchListAdapter.ViewHolderJob> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SearchListAdapter.ViewHolderJob> implements Unbinder {
    protected T target;

    /**
     * The holder is stored before any lookup so that unbind can reach it. The field order here has
     * no effect; each lookup is independent.
     */
    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvCodedec = finder.findRequiredViewAsType(source, R.id.tv_codedec, "field 'mTvCodedec'", TextView.class);
      // The field name and the id differ here (iv_flag). The holder's annotation uses the same id,
      // so a renamed id must change in both places.
      target.mIvFulltime = finder.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFulltime'", ImageView.class);
      target.mTvDistanceDesc = finder.findRequiredViewAsType(source, R.id.tv_distance_desc, "field 'mTvDistanceDesc'", TextView.class);
      target.mTvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
      // mTvArea is fed from tv_location, and further down mTvBtn is fed from btn_chat. The ids,
      // not the field names, decide which view each field gets.
      target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvArea'", TextView.class);
      target.mTvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
      target.mLlJob = finder.findRequiredViewAsType(source, R.id.ll_job_info, "field 'mLlJob'", LinearLayout.class);
      // mLine and mDivider use the untyped lookup because the holder declares them as plain View,
      // so no class check is made for them.
      target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
      target.mIvPhoto0 = finder.findRequiredViewAsType(source, R.id.iv_photo0, "field 'mIvPhoto0'", SimpleDraweeView.class);
      target.mIvPhoto1 = finder.findRequiredViewAsType(source, R.id.iv_photo1, "field 'mIvPhoto1'", SimpleDraweeView.class);
      target.mIvPhoto2 = finder.findRequiredViewAsType(source, R.id.iv_photo2, "field 'mIvPhoto2'", SimpleDraweeView.class);
      target.mIvPhoto3 = finder.findRequiredViewAsType(source, R.id.iv_photo3, "field 'mIvPhoto3'", SimpleDraweeView.class);
      target.mIvPhoto4 = finder.findRequiredViewAsType(source, R.id.iv_photo4, "field 'mIvPhoto4'", SimpleDraweeView.class);
      // The photo container is checked as a RelativeLayout. The layout must declare gv_photos with
      // that class, or the typed lookup fails.
      target.mGvPhotos = finder.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", RelativeLayout.class);
      target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
      target.mIvAuthentication = finder.findRequiredViewAsType(source, R.id.iv_authentication, "field 'mIvAuthentication'", SimpleDraweeView.class);
      target.mRlFlag = finder.findRequiredViewAsType(source, R.id.rl_flag, "field 'mRlFlag'", RelativeLayout.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvBtn = finder.findRequiredViewAsType(source, R.id.btn_chat, "field 'mTvBtn'", TextView.class);
      target.mTvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
      target.mDivider = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbind is valid only once after a bind. A cleared target means it already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // These assignments must cover every field set in the constructor. A field added there but
      // left out here keeps a view reference after unbind.
      target.mTvCodedec = null;
      target.mIvFulltime = null;
      target.mTvDistanceDesc = null;
      target.mTvSalary = null;
      target.mTvArea = null;
      target.mTvCompanyName = null;
      target.mLlJob = null;
      target.mLine = null;
      target.mIvPhoto0 = null;
      target.mIvPhoto1 = null;
      target.mIvPhoto2 = null;
      target.mIvPhoto3 = null;
      target.mIvPhoto4 = null;
      target.mGvPhotos = null;
      target.mIvAvatar = null;
      target.mIvAuthentication = null;
      target.mRlFlag = null;
      target.mTvName = null;
      target.mTvBtn = null;
      target.mTvTel = null;
      target.mDivider = null;

      this.target = null;
    }
  }
}
