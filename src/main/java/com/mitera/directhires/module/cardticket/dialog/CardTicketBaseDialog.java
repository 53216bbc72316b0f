package com.mitera.directhires.module.cardticket.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;

import java.util.List;

import net.api.PackListResponse;

/**
 * A card pack dialog about a job seeker: shows its layout with the offer's title and the seeker's
 * plan, and closes on its close button. Subclasses show the packs.
 */
abstract class CardTicketBaseDialog extends Dialog {

    final Activity activity;
    final List<PackListResponse.PackItem> packs;
    private final int layoutId;
    private final String personalPlan;
    private final String topTitle;

    CardTicketBaseDialog(Activity activity, int layoutId, String personalPlan, String topTitle,
                         List<PackListResponse.PackItem> packs) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.layoutId = layoutId;
        this.personalPlan = personalPlan;
        this.topTitle = topTitle;
        this.packs = packs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ((TextView) findViewById(R.id.tv_card_ticket_title)).setText(topTitle);
        ((TextView) findViewById(R.id.tv_card_ticket_plan)).setText(personalPlan);
        findViewById(R.id.iv_card_ticket_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
