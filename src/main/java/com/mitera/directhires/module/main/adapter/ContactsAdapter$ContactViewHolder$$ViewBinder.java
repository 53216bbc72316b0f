/*
 * Binds each view field of a ContactsAdapter.ContactViewHolder to the view with the matching id
 * under a source, and clears those fields again on unbind. bind only creates an InnerUnbinder,
 * whose constructor does every lookup at once. The returned Unbinder keeps the holder until unbind
 * nulls all nineteen fields and drops its own reference. Every lookup is required, so the inflated
 * layout must contain every id listed here with a view of the expected type.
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
import com.mitera.directhires.views.MTextView;

/**
 * Binder that ButterKnife picks for the holder type; it lives in the same package, so it can
 * assign the holder's package-private fields directly.
 */
public class ContactsAdapter$ContactViewHolder$$ViewBinder<T extends ContactsAdapter.ContactViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target,
            Object source) {
        // All lookups run eagerly in the constructor, so a missing or mistyped view fails here,
        // before any Unbinder is returned.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simple implementation of {@link Unbinder} that just implements the {@code unbind}
     * method.
     */
    protected static class InnerUnbinder<T extends ContactsAdapter.ContactViewHolder>
            implements Unbinder {
        /**
         * Set once in the constructor; null after unbind, which marks the bindings as already
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder,
                Object source) {
            this.target = target;

            // The description string only names the field in the error ButterKnife raises when
            // this id is absent or its view has another type.
            target.parent = finder.findRequiredViewAsType(source, R.id.parent,
                    "field 'parent'", RelativeLayout.class);
            target.avatar = finder.findRequiredViewAsType(source, R.id.avatar,
                    "field 'avatar'", SimpleDraweeView.class);
            target.avatarGod = finder.findRequiredViewAsType(source, R.id.avatarGod,
                    "field 'avatarGod'", SimpleDraweeView.class);
            target.redCount = finder.findRequiredViewAsType(source, R.id.redCount,
                    "field 'redCount'", MTextView.class);
            target.name = finder.findRequiredViewAsType(source, R.id.name,
                    "field 'name'", MTextView.class);
            target.company = finder.findRequiredViewAsType(source, R.id.company,
                    "field 'company'", TextView.class);
            target.date = finder.findRequiredViewAsType(source, R.id.date,
                    "field 'date'", MTextView.class);
            target.content = finder.findRequiredViewAsType(source, R.id.content,
                    "field 'content'", MTextView.class);
            // divider is the only field looked up without a class argument, so any View type is
            // accepted for it.
            target.divider = finder.findRequiredView(source, R.id.divider,
                    "field 'divider'");
            target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone,
                    "field 'iv_phone'", ImageView.class);
            target.iv_weixin = finder.findRequiredViewAsType(source, R.id.iv_weixin,
                    "field 'iv_weixin'", ImageView.class);
            target.ll_company = finder.findRequiredViewAsType(source, R.id.ll_company,
                    "field 'll_company'", LinearLayout.class);
            target.ivTag = finder.findRequiredViewAsType(source, R.id.ivTag,
                    "field 'ivTag'", ImageView.class);
            target.iv_item_select = finder.findRequiredViewAsType(source, R.id.iv_item_select,
                    "field 'iv_item_select'", ImageView.class);
            target.tv_boss_job = finder.findRequiredViewAsType(source, R.id.tv_boss_job,
                    "field 'tv_boss_job'", MTextView.class);
            target.ivVip = finder.findRequiredViewAsType(source, R.id.ivVip,
                    "field 'ivVip'", ImageView.class);
            target.tvLineV = finder.findRequiredViewAsType(source, R.id.tvLineV,
                    "field 'tvLineV'", TextView.class);
            target.tvExchangeJobInfo = finder.findRequiredViewAsType(source, R.id.tv_exchange_job_info,
                    "field 'tvExchangeJobInfo'", TextView.class);
            target.mIvRelationType = finder.findRequiredViewAsType(source, R.id.mIvRelationType,
                    "field 'mIvRelationType'", SimpleDraweeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same Unbinder throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.parent = null;
            target.avatar = null;
            target.avatarGod = null;
            target.redCount = null;
            target.name = null;
            target.company = null;
            target.date = null;
            target.content = null;
            target.divider = null;
            target.iv_phone = null;
            target.iv_weixin = null;
            target.ll_company = null;
            target.ivTag = null;
            target.iv_item_select = null;
            target.tv_boss_job = null;
            target.ivVip = null;
            target.tvLineV = null;
            target.tvExchangeJobInfo = null;
            target.mIvRelationType = null;

            // Clearing the reference releases the holder and makes the check above fire on any
            // repeat call.
            this.target = null;
        }
    }
}
