/*
 * ButterKnife binder for SignUpAdapter.ViewHolder. bind returns a holder that at once looks up the
 * row's six views by id and stores them in the target's fields. unbind nulls those fields and
 * drops the target, so the bindings can be cleared only once.
 */
package com.mitera.directhires.module.hrmoment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class SignUpAdapter$ViewHolder$$ViewBinder<T extends SignUpAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinderHolder<>(target, finder, source);
    }

    protected static class ViewBinderHolder<T extends SignUpAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ViewBinderHolder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails if the id is missing or the view has another type. The
            // quoted field name is only used in that error message.
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.ivTel = finder.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second unbind call reaches this
            // throw.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvName = null;
            target.tvInfo = null;
            target.tvTitle = null;
            target.tvPhone = null;
            target.tvTime = null;
            target.ivTel = null;

            this.target = null;
        }
    }
}
