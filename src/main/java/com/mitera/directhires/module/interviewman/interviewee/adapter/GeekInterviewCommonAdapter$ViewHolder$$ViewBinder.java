/*
 * Connects the fifteen view fields of GeekInterviewCommonAdapter.ViewHolder to the views of one
 * interview row, and disconnects them later. bind returns a ViewHolderBinding whose constructor
 * resolves every field by id from source with a class check and keeps the holder as target. unbind
 * nulls the same fields and then the target, so a second unbind throws.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class GeekInterviewCommonAdapter$ViewHolder$$ViewBinder<T extends GeekInterviewCommonAdapter.ViewHolder> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new GeekInterviewCommonAdapter$ViewHolder$$ViewBinder.ViewHolderBinding<>(target, finder, source);
   }

   protected static class ViewHolderBinding<T extends GeekInterviewCommonAdapter.ViewHolder> implements Unbinder {
      protected T target;

      /**
       * The holder becomes target first; if any lookup below fails, the fields set so far stay on
       * the holder and no Unbinder is returned.
       */
      protected ViewHolderBinding(T holder, Finder finder, Object source) {
         this.target = holder;
         // Each call fails when the id is absent from source or the view is not of the given
         // class; the quoted text names the field in that failure message.
         holder.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", SimpleDraweeView.class);
         holder.iv_avatar_god = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'iv_avatar_god'", SimpleDraweeView.class);
         holder.tv_tag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
         holder.tv_job_title = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tv_job_title'", TextView.class);
         holder.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
         holder.tv_salary = finder.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
         // tv_shop_info is resolved as MTextView because the adapter calls setEllipsizedText on
         // it, which a plain TextView does not have.
         holder.tv_shop_info = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", MTextView.class);
         holder.tv_shop_info_adress = finder.findRequiredViewAsType(source, R.id.tv_shop_info_adress, "field 'tv_shop_info_adress'", TextView.class);
         holder.tv_shop_info_area = finder.findRequiredViewAsType(source, R.id.tv_shop_info_area, "field 'tv_shop_info_area'", TextView.class);
         holder.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
         holder.tv_name_right = finder.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
         holder.tv_tel_boss = finder.findRequiredViewAsType(source, R.id.tv_tel_boss, "field 'tv_tel_boss'", TextView.class);
         holder.tv_not_agree = finder.findRequiredViewAsType(source, R.id.tv_not_agree, "field 'tv_not_agree'", TextView.class);
         holder.tv_agree = finder.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
         holder.tv_evaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
      }

      @Override
      public void unbind() {
         GeekInterviewCommonAdapter.ViewHolder holder = this.target;
         // A null target means this binding was already unbound, so a repeated call throws instead
         // of clearing again.
         if(holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            holder.iv_avatar = null;
            holder.iv_avatar_god = null;
            holder.tv_tag = null;
            holder.tv_job_title = null;
            holder.tv_time = null;
            holder.tv_salary = null;
            holder.tv_shop_info = null;
            holder.tv_shop_info_adress = null;
            holder.tv_shop_info_area = null;
            holder.tv_name = null;
            holder.tv_name_right = null;
            holder.tv_tel_boss = null;
            holder.tv_not_agree = null;
            holder.tv_agree = null;
            holder.tv_evaluate = null;
            // Clearing target last turns the null check above into the record that this binding is
            // spent.
            this.target = null;
         }
      }
   }
}
