/*
 * Shows that a gift pack order was paid and names the pack bought. It shares act_gift_pay_result
 * with the failure screen and sets only a different message.
 */
package com.mitera.directhires.module.giftpacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;

import net.api.TelPackOrderDetaiResponse;

/**
 * The gift pack order was paid: names the pack bought.
 */
public class GiftPaySuccess extends BaseActivity {

    /**
     * Only the order is passed; unlike the failure screen, there is no timeout flag.
     */
    public static void start(Context context, TelPackOrderDetaiResponse order) {
        Intent intent = new Intent(context, GiftPaySuccess.class);
        // Without an activity there is no task to start into, so the new-task flag is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", order);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_pay_result);
        // Null when started without the extra; the check below then skips the pack name.
        TelPackOrderDetaiResponse order = (TelPackOrderDetaiResponse) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_gift_pay_result)).setText("支付成功");
        if (order != null && order.pack != null) {
            ((TextView) findViewById(R.id.tv_gift_pay_pack)).setText(order.pack.name);
        }
        TextView done = findViewById(R.id.tv_gift_pay_done);
        done.setText("完成");
        // Done only finishes this screen and starts nothing else.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
