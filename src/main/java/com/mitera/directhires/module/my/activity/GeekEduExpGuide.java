package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.nbase.NBaseActivity;
import com.mitera.directhires.views.MTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * After sign-up, guides a new job seeker to add a work experience and an education. Each step
 * opens its editor; the editor's event after saving ({@link GuideEventB} for work, {@link EduExpEvent}
 * for education) ticks the step. "跳过" goes on to the main screen.
 */
public class GeekEduExpGuide extends NBaseActivity {

    ImageView titleIvBack;
    MTextView titleTvText;
    ImageView titleIvBtn2;
    ImageView ivWork;
    ImageView ivEdu;
    ImageView ivEduDone;
    ImageView ivExpDone;
    TextView tvExpirence;
    TextView tvEdu;

    /** Posted by the work-experience editor after it saves. */
    public static class GuideEventB {
    }

    public static void launch(Activity activity) {
        ActivityLauncher.start(activity, new Intent(activity, GeekEduExpGuide.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_geek_edu_exp_guide;
    }

    @Override
    protected void initTitle(Bundle savedInstanceState) {
        titleTvText.setText("完善经历");
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        ivExpDone.setVisibility(View.GONE);
        ivEduDone.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The work experience was saved. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideEventB event) {
        ivExpDone.setVisibility(View.VISIBLE);
        ivWork.setSelected(true);
    }

    /** The education was saved. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EduExpEvent event) {
        ivEduDone.setVisibility(View.VISIBLE);
        ivEdu.setSelected(true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackClick();
                break;
            case R.id.iv_btn2:
                MainActivity.launch(this);
                finish();
                break;
            case R.id.tv_expirence:
                GeekJobEditAct.launch(this);
                break;
            case R.id.tv_edu:
                GeekEduEditAct.launch(this);
                break;
            default:
                break;
        }
    }
}
