/*
 * Shows the act_part_time_intent_guide layout and closes it when its click view is tapped. Opening
 * through launch and closing both use the in_from_bottom and keep animation pair.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;

public class PartTimeIntentGuideActivity extends BaseActivity {
    public static void launch(Context context){
        Intent intent = new Intent(context, PartTimeIntentGuideActivity.class);
        // Only an Activity context starts the screen, because overridePendingTransition needs an
        // Activity; any other context makes launch do nothing.
        if (context instanceof Activity){
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_bottom,R.anim.keep);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_part_time_intent_guide);
        ButterKnife.bind(this);
    }

    /**
     * Bound through ButterKnife.bind in onCreate; the transition call comes right after finish so
     * it applies to this exit.
     */
    @OnClick(R.id.click)
    public void onViewClicked() {
        PartTimeIntentGuideActivity.this.finish();
        PartTimeIntentGuideActivity.this.overridePendingTransition(R.anim.in_from_bottom,R.anim.keep);
    }
}
