package com.mitera.directhires.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The frame the shared dialogs are drawn in: a white rounded card with a title, a message, a
 * place for a dialog's own views and a row of up to two buttons (left: cancel, right: confirm).
 * A button or title without text stays hidden. A button closes the dialog, then runs its action.
 * The dialogs of this package and {@code GCommonDialog} are built on it.
 */
public class DialogFrame extends Dialog {

    protected final LinearLayout body;
    protected final TextView titleView;
    protected final TextView contentView;
    protected final LinearLayout buttonRow;
    protected final TextView leftButton;
    protected final TextView rightButton;

    protected DialogFrame(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        card.setBackground(bg);
        card.setMinimumWidth(dp(280));

        titleView = text(context, 17, "#333333");
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setVisibility(View.GONE);
        card.addView(titleView, matchWrap());

        contentView = text(context, 15, "#666666");
        contentView.setPadding(dp(20), dp(16), dp(20), dp(8));
        contentView.setVisibility(View.GONE);
        card.addView(contentView, matchWrap());

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        card.addView(body, matchWrap());

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(0, dp(12), 0, 0);
        leftButton = text(context, 16, "#999999");
        rightButton = text(context, 16, "#ff5c5b");
        for (TextView b : new TextView[]{leftButton, rightButton}) {
            b.setPadding(0, dp(14), 0, dp(14));
            b.setVisibility(View.GONE);
            buttonRow.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight();
            }
        });
        card.addView(buttonRow, matchWrap());
        setContentView(card);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    /** What the left and right buttons do after closing the dialog. */
    protected Runnable leftAction;
    protected Runnable rightAction;
    /** Whether a button press closes the dialog. */
    boolean dismissOnClick = true;

    /** The left (cancel) button was pressed. */
    protected void onLeft() {
        if (dismissOnClick) {
            dismiss();
        }
        if (leftAction != null) {
            leftAction.run();
        }
    }

    /** The right (confirm) button was pressed. */
    protected void onRight() {
        if (dismissOnClick) {
            dismiss();
        }
        if (rightAction != null) {
            rightAction.run();
        }
    }

    protected int dp(int v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    static TextView text(Context context, int sp, String color) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.parseColor(color));
        t.setGravity(Gravity.CENTER);
        return t;
    }

    static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Adds a tappable row of text to the body; tapping it closes the dialog and runs {@code action}. */
    TextView addRow(CharSequence text, final Runnable action) {
        TextView row = text(getContext(), 15, "#333333");
        row.setText(text);
        row.setPadding(dp(20), dp(12), dp(20), dp(12));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                action.run();
            }
        });
        body.addView(row, matchWrap());
        return row;
    }

    /** Puts text in a view and shows it, or hides the view when the text is empty. */
    protected static void put(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Sets a colour given as "#rrggbb"; a bad value leaves the colour as it is. */
    static void color(TextView view, String color) {
        try {
            view.setTextColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            // keep the current colour
        }
    }
}
