package com.mitera.directhires.module.cardticket.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;

import java.util.List;

import net.api.PackListResponse;

/**
 * Asks to spend a card pack that the user already owns on a job seeker: the seeker's plan and the title; confirming
 * goes to the listener.
 */
public class CardTicketSimpleDialog extends CardTicketBaseDialog {

    /** Told that the user confirmed. */
    public interface OnConfirmClickListener {
        void onClick();
    }

    private OnConfirmClickListener listener;

    public CardTicketSimpleDialog(Activity activity, String personalPlan, String topTitle, List<PackListResponse.PackItem> packs) {
        super(activity, R.layout.dialog_card_ticket_simple, personalPlan, topTitle, packs);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView confirm = findViewById(R.id.tv_card_ticket_confirm);
        confirm.setText(packs.isEmpty() ? "确定" : "使用" + packs.get(0).packType);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
}
