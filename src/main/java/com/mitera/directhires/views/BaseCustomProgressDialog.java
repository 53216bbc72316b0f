/*
 * Shows a title-less dialog whose content, built in code when the dialog is created, is a centred
 * vertical column holding a spinning progress bar and an empty black label. The whole window is
 * set to half opacity, so what lies behind it stays visible through it.
 */
package com.mitera.directhires.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCustomProgressDialog extends Dialog {
    /**
     * Protected, so subclasses can reach it; buildLayout uses it to construct every view.
     */
    protected Context context;

    public BaseCustomProgressDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLayout();
    }

    private void buildLayout() {
        // Must run before the setContentView call at the end of this method, because window
        // features can't be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha applies to the entire window, content included, so the spinner and label
        // are also drawn at half opacity.
        lp.alpha = 0.5f; // 0.0-1.0
        getWindow().setAttributes(lp);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);

        ProgressBar pb = new ProgressBar(context);
        // The size is 100 by 100 raw pixels, not density-independent units, so the spinner looks
        // smaller on denser screens.
        pb.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        pb.setVisibility(View.VISIBLE);
        ll.addView(pb);

        TextView tv = new TextView(context);
        // The label starts empty, so only the spinner shows.
        tv.setText("");
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        ll.addView(tv);

        super.setContentView(ll);
    }


}
