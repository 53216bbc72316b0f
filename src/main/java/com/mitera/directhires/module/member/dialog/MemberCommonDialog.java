/*
 * Shows a centered, fixed-width member dialog set up entirely from a Builder. Callers chain
 * Builder setters and call build(), and the constructor hands that Builder to setUpViews, which
 * inflates the layout and copies each setting onto it. When the Builder carries a custom view, it
 * replaces the standard title and message block; otherwise each standard field is applied only
 * when it is set. Button texts, listeners and the dismiss flag are copied from the Builder once,
 * during construction, so changing the Builder afterwards does not reach an existing dialog.
 * onClick routes each of the three clickable views to its own listener and dismisses the dialog
 * when dismissOnClick is set.
 */
package com.mitera.directhires.module.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.cityselect.view.DensityUtil;

public class MemberCommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as fields because onClick compares the clicked view against them to decide which
     * listener runs.
     */
    private TextView primaryButton, secondaryButton;
    private ImageView closeIcon;
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    private CloseClickListener closeListener;
    /**
     * Only setUpViews reads this; every display setting comes from it.
     */
    private Builder builder;
    /**
     * Copied from the Builder; when true, a click on any of the three clickable views closes the
     * dialog after that view's listener has run.
     */
    private boolean dismissOnClick;

    public MemberCommonDialog(Context context, Builder builder) {
        // The theme is applied here, so window styling comes from R.style.MemberCommonDialogStyle
        // before the layout is set.
        super(context, R.style.MemberCommonDialogStyle);
        this.builder = builder;
        setUpViews(context);
    }

    /**
     * Builds the whole view tree, wires clicks and sizes the window in one pass; it calls
     * setContentView, so it has to run before the dialog is shown.
     */
    private void setUpViews(Context context) {
        // Inflated with a null parent, so the XML root's own layout params are not applied; the
        // window size set at the end fixes the width instead.
        View view = getLayoutInflater().inflate(R.layout.dlg_layout_member_common, null);
        LinearLayout content = view.findViewById(R.id.ll_member_common_content);
        TextView title = view.findViewById(R.id.tv_common_warn_title);
        TextView message = view.findViewById(R.id.tv_common_warn_message);
        ImageView warn = view.findViewById(R.id.iv_common_warn_icon);
        TextView subtitle = view.findViewById(R.id.tv_common_warn_subtitle);
        TextView note = view.findViewById(R.id.tv_common_warn_note);
        primaryButton = view.findViewById(R.id.btn_primary_operate);
        secondaryButton = view.findViewById(R.id.btn_secondary_operate);
        closeIcon = view.findViewById(R.id.iv_common_close);
        RelativeLayout dialog_root = view.findViewById(R.id.rl_member_common_root);
        LinearLayout customView = view.findViewById(R.id.ll_custom_dialog_container);
        View customContent = builder.getCustomView();
        // A custom view hides the standard content block and skips every title, message, icon,
        // color and close-icon setting, but the primary and secondary buttons below are still
        // configured.
        if (customContent != null) {
            content.setVisibility(View.GONE);
            customView.addView(customContent);
        } else {
            // Zero means "not set" for each resource, size and color field here and leaves the
            // layout's own value, so a color of 0 can never be requested. The icon resource goes
            // to the close icon view, not to the warn icon.
            if (builder.iconRes != 0)
                closeIcon.setImageResource(builder.iconRes);
            if (builder.backgroundRes != 0)
                dialog_root.setBackgroundResource(builder.backgroundRes);
            // A null or empty string leaves the layout's default text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(builder.title))
                title.setText(builder.title);
            if (!TextUtils.isEmpty(builder.message))
                message.setText(builder.message);
            // Visibility is set in both branches, so the layout's default never shows through;
            // showIcon defaults to false, which hides the warn icon.
            if (builder.showIcon)
                warn.setVisibility(View.VISIBLE);
            else
                warn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(builder.subtitle))
                subtitle.setText(builder.subtitle);
            // Unlike the title and subtitle, the note is hidden when it is empty instead of
            // keeping the layout's text.
            if (!TextUtils.isEmpty(builder.note)) {
                note.setVisibility(View.VISIBLE);
                note.setText(builder.note);
            } else note.setVisibility(View.GONE);
            // TextView.setTextSize with a bare number uses scaled pixels, so a value of 16 means
            // 16sp.
            if (builder.titleTextSize != 0)
                title.setTextSize(builder.titleTextSize);
            if (builder.titleTextColor != 0)
                title.setTextColor(builder.titleTextColor);
            if (builder.messageTextSize != 0)
                message.setTextSize(builder.messageTextSize);
            if (builder.messageTextColor != 0)
                message.setTextColor(builder.messageTextColor);
            // showCloseButton defaults to true, so the close icon appears unless the Builder turns
            // it off.
            if (builder.showCloseButton)
                closeIcon.setVisibility(View.VISIBLE);
            else
                closeIcon.setVisibility(View.GONE);
        }
        // Each button is shown only when its text is non-empty, so with neither text set the
        // dialog has no action buttons.
        if (TextUtils.isEmpty(builder.primaryText))
            primaryButton.setVisibility(View.GONE);
        else {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(builder.primaryText);
        }
        if (TextUtils.isEmpty(builder.secondaryText))
            secondaryButton.setVisibility(View.GONE);
        else {
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(builder.secondaryText);
        }
        // The dialog itself receives all three clicks; the caller's listeners are copied next so
        // that onClick can reach them.
        closeIcon.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        dismissOnClick = builder.isDismissOnClick();
        closeListener = builder.closeListener;
        primaryListener = builder.primaryListener;
        secondaryListener = builder.secondaryListener;
        setContentView(view);
        // One flag drives both back-button cancel and outside-touch cancel; Builder.cancelable
        // defaults to false, so by default neither of them closes the dialog.
        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCancelable());
        Window window = getWindow();
        // The assert is checked only when assertions are enabled at runtime.
        assert window != null;
        window.setGravity(Gravity.CENTER);
        // The width is 270 passed through DensityUtil.dp2px with this context; the height wraps
        // the content.
        window.setLayout(DensityUtil.dp2px(context, 270), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls its listener if one is set and then dismisses if dismissOnClick is
        // true, so a listener always runs while the dialog is still showing.
        if (v.equals(primaryButton)) {
            if (primaryListener != null) {
                primaryListener.onClick(v);
            }
            if (dismissOnClick) {
                this.dismiss();
            }
        } else if (v.equals(secondaryButton)) {
            if (secondaryListener != null) {
                secondaryListener.onClick(v);
            }
            if (dismissOnClick) {
                this.dismiss();
            }
        } else if (v.equals(closeIcon)) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            if (dismissOnClick) {
                this.dismiss();
            }
        }
    }

    @Override
    public void show() {
        // Any exception from Dialog.show is printed and swallowed, so callers receive no exception
        // and the dialog is simply not displayed.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PrimaryClickListener {
        void onClick(View v);
    }

    public interface SecondaryClickListener {
        void onClick(View v);
    }

    public interface CloseClickListener {
        void onClick(View v);
    }

    /**
     * Holds settings as plain fields behind fluent setters, without validating any of them;
     * build() passes this same instance to the dialog, which reads it during construction.
     */
    public static class Builder {
        private Context context;

        /**
         * Defaults to false; isCancelable returns it for both cancel settings.
         */
        private boolean cancelable;
        /**
         * When non-null, replaces the standard content block; the dialog reads it through
         * getCustomView.
         */
        private View customView;

        private boolean showIcon;
        /**
         * Drawable resource for the close icon image; 0 keeps the image from the layout.
         */
        private int iconRes;
        private int backgroundRes;
        private boolean showCloseButton = true;
        // Basic information
        private String title;
        private String message;
        private String subtitle;
        private String note;
        // text size
        private int titleTextSize;
        private int messageTextSize;
        // primary button's info
        private String primaryText;
        private PrimaryClickListener primaryListener;
        // secondary button's info
        private String secondaryText;
        private SecondaryClickListener secondaryListener;
        // text color
        private int titleTextColor;
        private int messageTextColor;
        private int gravity = Gravity.CENTER;
        private CloseClickListener closeListener;
        // dismiss this dialog when click
        private boolean dismissOnClick = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setCloseListener(CloseClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setSecondaryListener(SecondaryClickListener secondaryListener) {
            this.secondaryListener = secondaryListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so one Builder can produce
         * several dialogs.
         */
        public MemberCommonDialog build() {
            return new MemberCommonDialog(context, this);
        }

        public Builder setBackgroundRes(@DrawableRes int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public View getCustomView() {
            return customView;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setSubtitle(String subTitle) {
            this.subtitle = subTitle;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public boolean isDismissOnClick() {
            return dismissOnClick;
        }

        public Builder setMessageTextSize(int messageTextSize) {
            this.messageTextSize = messageTextSize;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setMessageTextColor(int messageTextColor) {
            this.messageTextColor = messageTextColor;
            return this;
        }
    }
}
