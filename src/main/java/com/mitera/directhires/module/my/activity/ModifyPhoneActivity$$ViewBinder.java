/*
 * Looks up the four view fields of a ModifyPhoneActivity by resource id and assigns them, then
 * sets them back to null on unbind. bind creates an ActivityUnbinder, and its constructor does
 * every lookup at once. The unbinder keeps the activity reference so that unbind can clear the
 * same fields later.
 */
package com.mitera.directhires.module.my.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class ModifyPhoneActivity$$ViewBinder<T extends com.mitera.directhires.module.my.activity.ModifyPhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }

    protected static class ActivityUnbinder<T extends com.mitera.directhires.module.my.activity.ModifyPhoneActivity> implements Unbinder {
        protected T activity;

        /**
         * findRequiredViewAsType casts each found view to the given class, so the layout must hold
         * these ids with matching view types.
         */
        protected ActivityUnbinder(T activity, Finder finder, Object source) {
            this.activity = activity;

            activity.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", MTextView.class);
            activity.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
            activity.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
            activity.tvVoiceCode = finder.findRequiredViewAsType(source, R.id.tv_voice_code, "field 'tvVoiceCode'", MTextView.class);
        }

        @Override
        public void unbind() {
            T target = activity;
            // unbind sets activity to null at its end, so a second call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvGetCode = null;
            target.etPhoneNumber = null;
            target.etCode = null;
            target.tvVoiceCode = null;

            this.activity = null;
        }
    }
}
