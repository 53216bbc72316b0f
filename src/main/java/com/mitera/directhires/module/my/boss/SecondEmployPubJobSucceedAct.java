/*
 * Shows the screen that follows a job publish and offers to close it or to go on to payment. The
 * static starter packs the job, coupon id, source and dataFrom into the intent, and onCreate
 * copies them into fields. Close notifies subscribers with PubSucceedCloseEvent and finishes. The
 * other button starts payment through one of two paths chosen by dataFrom, reports the click, and
 * leaves this screen open.
 */
package com.mitera.directhires.module.my.boss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.event.PubSucceedCloseEvent;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.mitera.directhires.module.secondemploy.model.SecondEmployModel;
import com.mitera.directhires.utils.ActionReporter;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：二招发布成功页面
 */
public class SecondEmployPubJobSucceedAct extends BaseActivity {

    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.tv_go_second)
    TextView tv_go_second;

    private Job job;

    /**
     * Passed unchanged into either payment path.
     */
    public String couponId = "";

    /**
     * dataFrom picks the payment path, and source is forwarded to it; both stay 0 when the intent
     * has no extras.
     */
    public int source = 0, dataFrom = 0;

    public static void startSecondEmployPubJobSucceed(Activity activity, Job job,
                                                      String couponId, int source, int dataFrom) {
        Intent intent = new Intent();
        intent.setClass(activity, SecondEmployPubJobSucceedAct.class);
        intent.putExtra("job", job);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("dataFrom", dataFrom);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_secondemploy_pub_job_succeed);
        ButterKnife.bind(this);
        // Without extras, job stays null and the fields keep their defaults.
        if (null != getIntent() && null != getIntent().getExtras()) {
            job = (Job) (getIntent().getExtras().get("job"));
            couponId = getIntent().getStringExtra("couponId");
            source = getIntent().getIntExtra("source", 0);
            dataFrom = getIntent().getIntExtra("dataFrom", 0);
        }

    }

    /**
     * 点击实现类返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finish() so the fade-out exit animation is used, and true stops the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish(): no enter animation for the screen below, and this screen fades
        // out.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @OnClick({R.id.tv_close, R.id.tv_go_second})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Subscribers are notified before the screen closes.
                EventBus.getDefault().post(new PubSucceedCloseEvent());
                finish();
                break;
            case R.id.tv_go_second:
                // For example, dataFrom 1 opens SecondEmployPayAct directly, while 0 or any other
                // value starts payment through SecondEmployModel with -1 as its long argument.
                if (dataFrom == 1) {
                    SecondEmployPayAct.start(this, job, "", couponId, source, "");
                } else {
                    new SecondEmployModel(this).startPay(null, job, -1L, couponId, source, "");
                }
                // Reported for both payment paths, and this screen is not finished afterwards.
                ActionReporter.postActionWithParam("direcard_reccmond_cd", "stick");
                break;
        }
    }
}
