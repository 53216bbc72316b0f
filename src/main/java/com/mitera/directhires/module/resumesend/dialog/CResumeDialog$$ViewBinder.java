/*
 * Binds the resume dialog's views. bind passes the target, a finder and a source to a new
 * unbinder. Its constructor looks up each view by id and stores it in the matching field on the
 * target. It also attaches debounced click listeners to the cancel and confirm views, and both
 * forward to target.onClick. The unbinder keeps the target and those two views, so that unbind can
 * later null every bound field, detach both listeners and mark itself cleared. A second unbind
 * throws.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MListView;

public class CResumeDialog$$ViewBinder<T extends CResumeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the unbinder's constructor. By the time this returns, every field
    // on target is set or an exception has been thrown.
    return new ResumeDialogUnbinder<>(target, finder, source);
  }

  protected static class ResumeDialogUnbinder<T extends CResumeDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the cancel listener; the target's mTvCancel field is
     * cleared separately.
     */
    private View cancelView;

    private View confirmView;

    protected ResumeDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequiredViewAsType call throws an exception naming the quoted field when the id
      // is absent from source or the view has another type. The layout must therefore contain
      // every one of these ids.
      target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
      target.mFlAvatar = finder.findRequiredViewAsType(source, R.id.fl_avatar, "field 'mFlAvatar'", FrameLayout.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvSummary = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
      target.mTvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
      target.mTvIntroTitle = finder.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'mTvIntroTitle'", TextView.class);
      target.mTvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
      // The divider views use findRequiredView because their fields are typed as plain View, so no
      // cast check is needed.
      target.mViewBelowIntro = finder.findRequiredView(source, R.id.view_below_intro, "field 'mViewBelowIntro'");
      target.mTvDidTitle = finder.findRequiredViewAsType(source, R.id.tv_did_title, "field 'mTvDidTitle'", TextView.class);
      target.mLvDid = finder.findRequiredViewAsType(source, R.id.lv_did, "field 'mLvDid'", MListView.class);
      target.mViewBelowDid = finder.findRequiredView(source, R.id.view_below_did, "field 'mViewBelowDid'");
      target.mTvEduTitle = finder.findRequiredViewAsType(source, R.id.tv_edu_title, "field 'mTvEduTitle'", TextView.class);
      target.mLvEdu = finder.findRequiredViewAsType(source, R.id.lv_edu, "field 'mLvEdu'", MListView.class);
      target.mViewBelowEdu = finder.findRequiredView(source, R.id.view_below_edu, "field 'mViewBelowEdu'");
      target.mTvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'mTvPhotoTitle'", TextView.class);
      target.mSlDetailInfo = finder.findRequiredViewAsType(source, R.id.sl_detail_info, "field 'mSlDetailInfo'", ScrollView.class);
      target.mIv1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", SimpleDraweeView.class);
      target.mIv2 = finder.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", SimpleDraweeView.class);
      target.mIv3 = finder.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", SimpleDraweeView.class);
      // The view is looked up once and used both for the field and for the click listener. The
      // description names both uses, so a missing id reports both of them.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
      target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
      cancelView = view;
      // The debouncing listener drops a tap that arrives before the previous tap's reset has run.
      // A fast double tap on confirm therefore reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
      target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mIvGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind. This check makes a second call fail instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvAvatar = null;
      target.mFlAvatar = null;
      target.mTvName = null;
      target.mTvSummary = null;
      target.mTvHome = null;
      target.mTvIntroTitle = null;
      target.mTvIntro = null;
      target.mViewBelowIntro = null;
      target.mTvDidTitle = null;
      target.mLvDid = null;
      target.mViewBelowDid = null;
      target.mTvEduTitle = null;
      target.mLvEdu = null;
      target.mViewBelowEdu = null;
      target.mTvPhotoTitle = null;
      target.mSlDetailInfo = null;
      target.mIv1 = null;
      target.mIv2 = null;
      target.mIv3 = null;
      target.mTvCancel = null;
      target.mTvConfirm = null;
      target.mIvGender = null;

      // Listeners are removed before the view references are dropped. After this the views no
      // longer call back into a dialog whose fields are null.
      cancelView.setOnClickListener(null);
      cancelView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;

      this.target = null;
    }
  }
}
