package com.mitera.directhires.module.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's general prompt, made with a {@link Builder}: an optional icon, a title, a message and
 * up to two buttons (negative on the left, positive on the right). A button closes the dialog and
 * then runs its listener.
 */
public class GCommonDialog extends android.app.Dialog {

    /** A button's action. */
    public interface DialogClickListener {
        void onClick(View v);
    }

    /** A button's action (another name screens use). */
    public interface GCommonDialogPositiveListener extends DialogClickListener {
    }

    /** The positive button's action. */
    public interface PositiveCallBack extends DialogClickListener {
    }

    /** The negative button's action. */
    public interface NegativeCallBack extends DialogClickListener {
    }

    /** The cancel button's action. */
    public interface CancelListener extends DialogClickListener {
    }

    /** The cancel button's action (another name screens use). */
    public interface OnCancelClickListener extends DialogClickListener {
    }

    /** The confirm button's action (another name screens use). */
    public interface OnConfirmClickListener extends DialogClickListener {
    }

    private final Builder builder;

    GCommonDialog(Builder b) {
        super(b.context);
        this.builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        LinearLayout card = new LinearLayout(c);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setMinimumWidth(dp(280));
        if (b.backgroundRes != 0) {
            card.setBackgroundResource(b.backgroundRes);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            card.setBackground(bg);
        }
        if (b.iconRes != 0) {
            ImageView icon = new ImageView(c);
            icon.setImageResource(b.iconRes);
            icon.setPadding(0, dp(20), 0, 0);
            card.addView(icon, wrap());
        }
        if (!TextUtils.isEmpty(b.title)) {
            TextView t = text(c, b.title, b.titleTextSize > 0 ? b.titleTextSize : 17, b.titleTextColor != 0 ? b.titleTextColor : Color.parseColor("#333333"));
            t.setPadding(dp(20), dp(20), dp(20), 0);
            card.addView(t, matchWrap());
        }
        CharSequence message = !TextUtils.isEmpty(b.spannableContent) ? b.spannableContent : b.content;
        if (!TextUtils.isEmpty(message)) {
            TextView m = text(c, message, b.messageTextSize > 0 ? b.messageTextSize : 15, b.messageTextColor != 0 ? b.messageTextColor : Color.parseColor("#666666"));
            m.setGravity(b.gravity);
            m.setPadding(dp(20), dp(14), dp(20), dp(6));
            card.addView(m, matchWrap());
        }
        LinearLayout row = new LinearLayout(c);
        row.setPadding(0, dp(12), 0, 0);
        if (!TextUtils.isEmpty(b.negativeName)) {
            row.addView(button(c, b.negativeName, "#999999", b.negativeListener), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!TextUtils.isEmpty(b.positiveName) || TextUtils.isEmpty(b.negativeName)) {
            String name = TextUtils.isEmpty(b.positiveName) ? "确定" : b.positiveName.toString();
            row.addView(button(c, name, "#ff5c5b", b.positiveListener), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        card.addView(row, matchWrap());
        setContentView(card);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.outsideCancelable);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    private TextView button(Context c, CharSequence name, String color, final DialogClickListener listener) {
        TextView t = text(c, name, 16, Color.parseColor(color));
        t.setPadding(0, dp(14), 0, dp(14));
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return t;
    }

    private static TextView text(Context c, CharSequence s, float sp, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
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

        public Builder setConfirmText(CharSequence name) {
            return setPositiveName(name);
        }

        public Builder setNegativeName(CharSequence name) {
            this.negativeName = name;
            return this;
        }

        public Builder setCancelText(CharSequence name) {
            return setNegativeName(name);
        }

        public Builder setPositiveListener(DialogClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveCallBack(DialogClickListener listener) {
            return setPositiveListener(listener);
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            return setPositiveListener(listener);
        }

        public Builder setNegativeListener(DialogClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeCallBack(DialogClickListener listener) {
            return setNegativeListener(listener);
        }

        public Builder setCancelListener(DialogClickListener listener) {
            return setNegativeListener(listener);
        }

        public Builder setOnCancelClickListener(DialogClickListener listener) {
            return setNegativeListener(listener);
        }

        public Builder setOnConfirmClickListener(DialogClickListener listener) {
            return setPositiveListener(listener);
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
