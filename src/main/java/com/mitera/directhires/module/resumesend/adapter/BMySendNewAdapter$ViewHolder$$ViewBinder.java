package com.mitera.directhires.module.resumesend.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.CusProgressBar;

/**
 * ButterKnife finds this binder by its class name. It must therefore stay paired with
 * BMySendNewAdapter.ViewHolder and keep the same field names.
 */
public class BMySendNewAdapter$ViewHolder$$ViewBinder<T extends BMySendNewAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ViewHolderUnbinder<T extends BMySendNewAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Every lookup is required. If a view is missing or has another type,
         * findRequiredViewAsType throws, and the message names the quoted field. Each numeric id
         * is the one for the field named beside it.
         */
        protected ViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.tvJobTitle = finder.findRequiredViewAsType(source, 2131755563, "field 'tvJobTitle'", TextView.class);
            target.ivPic = finder.findRequiredViewAsType(source, 2131757587, "field 'ivPic'", SimpleDraweeView.class);
            target.tvName = finder.findRequiredViewAsType(source, 2131755265, "field 'tvName'", TextView.class);
            target.tvBaseInfo = finder.findRequiredViewAsType(source, 2131756234, "field 'tvBaseInfo'", TextView.class);
            target.tvResumeSendTime = finder.findRequiredViewAsType(source, 2131757588, "field 'tvResumeSendTime'", TextView.class);
            target.tvDistance = finder.findRequiredViewAsType(source, 2131756983, "field 'tvDistance'", TextView.class);
            target.rlUndo = finder.findRequiredViewAsType(source, 2131757598, "field 'rlUndo'", RelativeLayout.class);
            target.rlEpired = finder.findRequiredViewAsType(source, 2131757602, "field 'rlEpired'", RelativeLayout.class);
            target.rlDoneOk = finder.findRequiredViewAsType(source, 2131757591, "field 'rlDoneOk'", RelativeLayout.class);
            target.rlDoneNotOk = finder.findRequiredViewAsType(source, 2131757595, "field 'rlDoneNotOk'", RelativeLayout.class);
            target.rlDeblock = finder.findRequiredViewAsType(source, 2131757606, "field 'rlDeblock'", RelativeLayout.class);
            target.tvTimeSurplus = finder.findRequiredViewAsType(source, 2131756519, "field 'tvTimeSurplus'", TextView.class);
            target.tvGoDial = finder.findRequiredViewAsType(source, 2131757594, "field 'tvGoDial'", TextView.class);
            target.tvGoInterview = finder.findRequiredViewAsType(source, 2131757593, "field 'tvGoInterview'", TextView.class);
            target.tvGoDeal = finder.findRequiredViewAsType(source, 2131757601, "field 'tvGoDeal'", TextView.class);
            target.seekBarUndo = finder.findRequiredViewAsType(source, 2131757599, "field 'seekBarUndo'", CusProgressBar.class);
            target.seekBarExpired = finder.findRequiredViewAsType(source, 2131757603, "field 'seekBarExpired'", CusProgressBar.class);
            target.tvSendInterviewTip = finder.findRequiredViewAsType(source, 2131757589, "field 'tvSendInterviewTip'", TextView.class);
            target.tvDelockTagTop = finder.findRequiredViewAsType(source, 2131757586, "field 'tvDelockTagTop'", TextView.class);
            target.tvGoDealDeblock = finder.findRequiredViewAsType(source, 2131757610, "field 'tvGoDealDeblock'", TextView.class);
            target.tvTimeOverDeblock = finder.findRequiredViewAsType(source, 2131757609, "field 'tvTimeOverDeblock'", TextView.class);
            target.ivCheckbox = finder.findRequiredViewAsType(source, 2131757611, "field 'ivCheckbox'", ImageView.class);
            target.seekBarDeblock = finder.findRequiredViewAsType(source, 2131757607, "field 'seekBarDeblock'", CusProgressBar.class);
            target.tvDelockTimeTip = finder.findRequiredViewAsType(source, 2131757590, "field 'tvDelockTimeTip'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target != null) {
                target.tvJobTitle = null;
                target.ivPic = null;
                target.tvName = null;
                target.tvBaseInfo = null;
                target.tvResumeSendTime = null;
                target.tvDistance = null;
                target.rlUndo = null;
                target.rlEpired = null;
                target.rlDoneOk = null;
                target.rlDoneNotOk = null;
                target.rlDeblock = null;
                target.tvTimeSurplus = null;
                target.tvGoDial = null;
                target.tvGoInterview = null;
                target.tvGoDeal = null;
                target.seekBarUndo = null;
                target.seekBarExpired = null;
                target.tvSendInterviewTip = null;
                target.tvDelockTagTop = null;
                target.tvGoDealDeblock = null;
                target.tvTimeOverDeblock = null;
                target.ivCheckbox = null;
                target.seekBarDeblock = null;
                target.tvDelockTimeTip = null;
                // Clearing target is what marks this unbinder as used.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
