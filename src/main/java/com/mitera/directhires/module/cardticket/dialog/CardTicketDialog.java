package com.mitera.directhires.module.cardticket.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;

import java.util.List;

import net.api.PackListResponse;

/**
 * Offers the card packs that reach a job seeker: the seeker's plan, the offer's title and discount, and one row per
 * pack; a tapped pack goes to the listener, which buys it.
 */
public class CardTicketDialog extends CardTicketBaseDialog {

    /** Told which pack was tapped. */
    public interface OnPackClickListener {
        void onClick(PackListResponse.PackItem packItem);
    }

    private final String discountMsg;
    private final int discount;
    private OnPackClickListener listener;

    public CardTicketDialog(Activity activity, String personalPlan, String topTitle, String discountMsg, int discount,
                            List<PackListResponse.PackItem> packs) {
        super(activity, R.layout.dialog_card_ticket, personalPlan, topTitle, packs);
        this.discountMsg = discountMsg;
        this.discount = discount;
    }

    public void setOnPackClickListener(OnPackClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView discountView = findViewById(R.id.tv_card_ticket_discount);
        discountView.setText(discountMsg);
        discountView.setVisibility(discount > 0 && !TextUtils.isEmpty(discountMsg) ? View.VISIBLE : View.GONE);
        LinearLayout rows = findViewById(R.id.ll_card_ticket_packs);
        for (final PackListResponse.PackItem pack : packs) {
            TextView row = new TextView(activity);
            row.setText(pack.packType);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(pack);
                    }
                }
            });
            rows.addView(row);
        }
    }
}
