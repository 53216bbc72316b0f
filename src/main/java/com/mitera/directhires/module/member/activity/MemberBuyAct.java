package com.mitera.directhires.module.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.module.member.fragment.NormalMemberBuyFragment;
import com.mitera.directhires.module.member.fragment.SuperMemberBuyFragment;
import com.mitera.directhires.module.member.grade.MemberGradeLoader;

import net.api.MemberGradeInfoResponse;

/**
 * Buying or renewing a membership: loads the member grades from the server and shows the normal grades, or the super
 * grades when a super grade (11 to 13) is asked for.
 */
public class MemberBuyAct extends BaseActivity {
    /** The source tag that the member orders report. */
    public String from;

    /**
     * Opens the screen; payUpdate 1 asks for an upgrade, select the grade to show first, serverMonth the months to buy,
     * couponId the coupon to pay with, source and lid where it was opened from.
     */
    public static void start(Context context, int payUpdate, int select, String serverMonth, String couponId, int source, String lid) {
        Intent intent = new Intent(context, MemberBuyAct.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("payUpdate", payUpdate);
        intent.putExtra("select", select);
        intent.putExtra("serverMonth", serverMonth);
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("lid", lid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_member_buy);
        from = String.valueOf(getIntent().getIntExtra("source", 0));
        int select = getIntent().getIntExtra("select", -1);
        final boolean superGrades = select >= 11 && select <= 13;
        initTitle(superGrades ? "超级会员" : "开通会员", true);
        showProgressDialog("正在加载...");
        MemberGradeLoader.fetchMemberGrade(new RequestCallback<MemberGradeInfoResponse, ErrorReason>() {
            @Override
            public void onSuccess(MemberGradeInfoResponse result) {
                if (isFinishing() || result == null) {
                    return;
                }
                BaseFragment page = superGrades ? SuperMemberBuyFragment.newInstance(result.getMemberGrades())
                        : NormalMemberBuyFragment.newInstance(result.getMemberGrades());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_member_container, page).commitAllowingStateLoss();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }, superGrades ? 1 : 0, getIntent().getIntExtra("payUpdate", 0), getIntent().getStringExtra("serverMonth"));
    }
}
