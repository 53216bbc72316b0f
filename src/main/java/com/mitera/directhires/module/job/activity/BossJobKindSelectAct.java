/*
 * Lets the boss choose between a full-time job (kind 1) and a part-time job (kind 2) before
 * BossEditOrAddJobAct opens. The full-time choice has two entry points: its animated image once
 * the press animation finishes, and its text view through onClick. The part-time choice has the
 * same, and through onClick also accepts its card. Every path opens the editor with the chosen
 * kind, closes this screen, and reports the choice when the source is BPrePubFragment. iv_close
 * only closes the screen.
 */
package com.mitera.directhires.module.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.fragment.boss.BPrePubFragment;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.animationview.CommonPressAnimView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;

/**
 * 功能:选择发布全职或兼职职位
 */
public class BossJobKindSelectAct extends BaseActivity {
    @BindView(R.id.iv_kind_full)
    CommonPressAnimView mIvKindFull;
    @BindView(R.id.iv_kind_part)
    CommonPressAnimView mIvKindPart;

    /**
     * Read from the "from" and "lid" extras and passed on to the editor unchanged; either can be
     * null when the extra is missing.
     */
    private String fromSource;
    private String listId;

    public static void start(Context context, String from, String listId) {
        // A null list id becomes "" so the extra handed to the editor is not null.
        listId = (listId == null) ? "" : listId;
        Intent intent = new Intent();
        intent.setClass(context, BossJobKindSelectAct.class);
        intent.putExtra("from", from);
        intent.putExtra("lid", listId);
        ActivityLauncher.startActivity(context, intent, false, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(this, false, false);
        setContentView(R.layout.act_boss_job_kind_select);
        ButterKnife.bind(this);
        readIntentExtras();

        // Runs when the press animation ends, not when the tap lands, so the editor opens only
        // after the animation has played.
        mIvKindFull.setOnClickAnimFinish(new CommonPressAnimView.PressAnimEndListener() {
            @Override
            public void onAnimFinish() {
                // Kind 1 marks a full-time job; the job argument is null because a new job is
                // being created.
                BossEditOrAddJobAct.start(BossJobKindSelectAct.this, 1, fromSource, null, false, listId,
                        -1, "", true);
                finish();
                // Calling equals on the constant keeps this safe when fromSource is null; for
                // example, null gives false and no report is sent.
                if (BPrePubFragment.TAG.equals(fromSource)) {
                    ActionReporter.postActionWithParam("f1-gap-publish-job", "full-job");
                }
            }
        });

        mIvKindPart.setOnClickAnimFinish(new CommonPressAnimView.PressAnimEndListener() {
            @Override
            public void onAnimFinish() {
                // Kind 2 marks a part-time job; everything else matches the full-time path.
                BossEditOrAddJobAct.start(BossJobKindSelectAct.this, 2, fromSource, null, false, listId,
                        -1, "", true);
                finish();
                if (BPrePubFragment.TAG.equals(fromSource)) {
                    ActionReporter.postActionWithParam("f1-gap-publish-job", "part-job");
                }
            }
        });
    }

    private void readIntentExtras() {
        fromSource = getIntent().getStringExtra("from");
        listId = getIntent().getStringExtra("lid");
    }

    /**
     * kind_part_card is handled exactly like tv_kind_part.
     */
    @OnClick({R.id.tv_kind_full, R.id.tv_kind_part, R.id.kind_part_card, R.id.iv_close})
    public void onClick(View view) {
        // These cases repeat the animation listeners' actions, so any change to the kind values or
        // the report must be made in both places.
        switch (view.getId()) {
            case R.id.tv_kind_full:
                BossEditOrAddJobAct.start(this, 1, fromSource, null, false, listId, -1, "", true);
                finish();
                if (BPrePubFragment.TAG.equals(fromSource)) {
                    ActionReporter.postActionWithParam("f1-gap-publish-job", "full-job");
                }
                break;
            case R.id.kind_part_card:
            case R.id.tv_kind_part:
                BossEditOrAddJobAct.start(this, 2, fromSource, null, false, listId, -1, "", true);
                finish();
                if (BPrePubFragment.TAG.equals(fromSource)) {
                    ActionReporter.postActionWithParam("f1-gap-publish-job", "part-job");
                }
                break;
            // Closes the screen without opening the editor or sending a report.
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
