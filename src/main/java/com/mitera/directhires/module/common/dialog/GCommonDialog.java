package com.mitera.directhires.module.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitera.directhires.common.dialog.DialogFrame;

/**
 * The app's general prompt, made with a {@link Builder}: an optional icon, a title, a message and
 * up to two buttons (negative on the left, positive on the right), drawn in the shared
 * {@link DialogFrame}. A button closes the dialog and then runs its listener.
 */
public class GCommonDialog extends DialogFrame {

    /** A button's action. */
    public interface DialogClickListener {
        void onClick(View v);
    }

    private final Builder builder;

    GCommonDialog(final Builder b) {
        super(b.context);
        this.builder = b;
        LinearLayout card = (LinearLayout) titleView.getParent();
        if (b.backgroundRes != 0) {
            card.setBackgroundResource(b.backgroundRes);
        }
        if (b.iconRes != 0) {
            ImageView icon = new ImageView(b.context);
            icon.setImageResource(b.iconRes);
            icon.setPadding(0, dp(20), 0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            card.addView(icon, 0, lp);
        }
        put(titleView, b.title);
        if (b.titleTextSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleTextSize);
        }
        if (b.titleTextColor != 0) {
            titleView.setTextColor(b.titleTextColor);
        }
        put(contentView, !TextUtils.isEmpty(b.spannableContent) ? b.spannableContent : b.content);
        contentView.setGravity(b.gravity);
        contentView.setPadding(dp(20), dp(14), dp(20), dp(6));
        if (b.messageTextSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.messageTextSize);
        }
        if (b.messageTextColor != 0) {
            contentView.setTextColor(b.messageTextColor);
        }
        put(leftButton, b.negativeName);
        if (!TextUtils.isEmpty(b.positiveName) || TextUtils.isEmpty(b.negativeName)) {
            put(rightButton, TextUtils.isEmpty(b.positiveName) ? "确定" : b.positiveName);
        }
        leftAction = new Runnable() {
            @Override
            public void run() {
                if (b.negativeListener != null) {
                    b.negativeListener.onClick(leftButton);
                }
            }
        };
        rightAction = new Runnable() {
            @Override
            public void run() {
                if (b.positiveListener != null) {
                    b.positiveListener.onClick(rightButton);
                }
            }
        };
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.outsideCancelable);
    }

    /** Collects the dialog's texts, looks and actions; {@link #build()} makes the dialog. */
    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence spannableContent;
        CharSequence positiveName;
        CharSequence negativeName;
        DialogClickListener positiveListener;
        DialogClickListener negativeListener;
        boolean cancelable = true;
        boolean outsideCancelable = true;
        int gravity = Gravity.CENTER;
        int iconRes;
        int backgroundRes;
        int titleTextColor;
        int messageTextColor;
        float titleTextSize;
        float messageTextSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /** A styled message; shown instead of the plain one when given. */
        public Builder setSpannableContent(CharSequence content) {
            this.spannableContent = content;
            return this;
        }

        public Builder setPositiveName(CharSequence name) {
            this.positiveName = name;
            return this;
        }

        public Builder setNegativeName(CharSequence name) {
            this.negativeName = name;
            return this;
        }

        public Builder setPositiveListener(DialogClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a tap outside closes the dialog. */
        public Builder setOutsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        /** How the message lines up (a {@link Gravity} value). */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setTitleTextSize(float sp) {
            this.titleTextSize = sp;
            return this;
        }

        public Builder setMessageTextColor(int color) {
            this.messageTextColor = color;
            return this;
        }

        public Builder setMessageTextSize(float sp) {
            this.messageTextSize = sp;
            return this;
        }

        public GCommonDialog build() {
            return new GCommonDialog(this);
        }
    }
}
