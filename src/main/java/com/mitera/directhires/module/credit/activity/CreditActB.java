/*
 * Shows the user's credit score screen: a score ring, level, ranking text, update time, privilege
 * and strategy lists, and an ad image, all filled from one CreditInfoResp. On create it reads a
 * per-user stored flag. If credit is not yet recorded as open, it asks the server for the status
 * and then either loads data or shows an open dialog, whose confirm button runs an evaluation
 * request. While creditOpened is true, every onResume reloads the score, and each successful load
 * replaces creditScore and rebinds the views. Views are bound through ButterKnife in onCreate and
 * unbound in onDestroy; afterwards the ring_view_credit null checks stop late callbacks from
 * touching the layout.
 */
package com.mitera.directhires.module.credit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.credit.adapter.CreditPrivilegeAdapter;
import com.mitera.directhires.module.credit.adapter.CreditStrategyAdapter;
import com.mitera.directhires.module.credit.dialog.CreditChangeHintDialog;
import com.mitera.directhires.module.credit.dialog.CreditOpenDialog;
import com.mitera.directhires.module.credit.view.RingView;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.CreditEvaluateRequest;
import net.api.CreditInfoRequest;
import net.api.CreditInfoResp;
import net.api.CreditStatusResp;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

public class CreditActB extends BaseActivity {
    @BindView(R.id.tv_credit_immediately_promote)
    TextView    tv_credit_immediately_promote;
    @BindView(R.id.ring_view_credit)
    RingView    ring_view_credit;
    @BindView(R.id.sv_credit)
    NestedScrollView sv_credit;
    @BindView(R.id.tv_credit_grade)
    TextView         mTvCreditGrade;
    @BindView(R.id.tv_credit_trail_des)
    TextView         mTvCreditTrailDes;
    @BindView(R.id.tv_credit_update_time)
    TextView         mTvCreditUpdateTime;
    @BindView(R.id.tv_credit_privilege_more)
    TextView         mTvCreditPrivilegeMore;
    @BindView(R.id.hlv_privilege)
    HorizontalListView mHlvPrivilege;
    @BindView(R.id.tv_credit_strategy_more)
    TextView         mTvCreditStrategyMore;
    @BindView(R.id.lv_credit_strategy)
    MListView        mLvCreditStrategy;
    @BindView(R.id.iv_credit_ad)
    SimpleDraweeView mIvCreditAd;
    @BindView(R.id.iv_credit_grade)
    ImageView        mIvCreditGrade;
    /**
     * Given to the ring in onCreate with the two entries 0 and 100, before any score arrives.
     */
    List<Integer> valueList = new ArrayList<>();
    /**
     * Set in onCreate and used only in onDestroy to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Latest score from a successful load. It stays null until then, which is why onClick checks
     * it before use.
     */
    private CreditInfoResp.CreditScore creditScore;

    /**
     * Value of the "from" extra. It is null when the screen is opened through start, and is passed
     * as-is to the report in onCreate.
     */
    private String fromSource;
    /**
     * Score of the last animated ring. It starts at 0, so a first load whose score is 0 never
     * animates the ring.
     */
    private int    lastScore;
    /**
     * Created on the first change hint and reused afterwards.
     */
    private CreditChangeHintDialog changeHintDialog;
    /**
     * Whether credit is known to be open. It is set from the stored flag in onCreate, by a status
     * reply of 1, or by a successful evaluation, and reset by a failed evaluation. onResume
     * reloads data only while it is true.
     */
    private boolean creditOpened;
    /**
     * Built lazily by showOpenDialog and reused on later calls.
     */
    private CreditOpenDialog openDialog;

    /**
     * The values go to animateTo with percentage first and scores second, over 1000 ms.
     */
    private void animateRing(int scores, int percentage) {
        ring_view_credit.animateTo(percentage, scores, 1000);// 1秒执行式完动画
    }

    /**
     * Launches without a "from" extra, so fromSource stays null.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreditActB.class);
        context.startActivity(intent);
    }

    public static void startFrom(Context context, String from) {
        Intent intent = new Intent();
        intent.setClass(context, CreditActB.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Posts one info request. The progress dialog opened in onStart is dismissed on success,
     * failure and completion alike. A response without a score leaves creditScore and the views
     * unchanged.
     */
    private void loadCreditData() {
        CreditInfoRequest request = new CreditInfoRequest(new ApiCallback<CreditInfoResp>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // The reason is toasted only when non-empty, but it is logged either way.
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), Toast.LENGTH_SHORT);
                }
                dismissProgressDialog();
                Logger.d(TAG, reason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("正在加载...");
            }

            @Override
            public void onSuccess(ApiData<CreditInfoResp> response) {
                // Skips all view work once the activity is finishing, since the views may already
                // be unbound.
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                if (response != null && response.resp != null) {
                    CreditInfoResp creditInfoResp = response.resp;
                    if (creditInfoResp.getCreditScore() != null) {
                        creditScore = creditInfoResp.getCreditScore();
                        // 刷新数据
                        bindCreditData();
                    }
                }
            }
        });
        HttpExecutor.execute(request);
    }

    /**
     * 检查信用开通状态
     */
    private void checkCreditStatus() {
        new UserInfoManager().requestIntentionDetail(new UserInfoManager.IntentionResultListener() {
            @Override
            public void onResult(CreditStatusResp statusResp) {
                // A status of 1 stores the open flag under a key that includes the uid, so each
                // user on the device is tracked separately, and then loads data. Any other status
                // shows the open dialog, and a null reply closes the screen.
                if (statusResp != null) {
                    if (statusResp.creditStatus == 1) {// 1:代表开通
                        // Storing the flag makes the next onCreate skip this server check.
                        SP.get().putBoolean("is_open_credit_key" + UserSession.getUid(), true);
                        creditOpened = true;
                        loadCreditData();
                    } else {// 未开通
                        showOpenDialog();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void showOpenDialog() {
        if (isFinishing()) {
            return;
        }
        // ring_view_credit is null only before binding or after unbind, so this return keeps a
        // late status reply from building a dialog on a destroyed screen.
        if (ring_view_credit == null){
            return;
        }
        if (openDialog == null) {
            openDialog = new CreditOpenDialog(this);
            // Cancelling, like the close button, dismisses the dialog and then leaves the screen
            // through onBackPressed.
            openDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            openDialog.setListener(new CreditOpenDialog.ClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Confirm reports the click, then rechecks that the screen is alive before
                        // starting the evaluation. The dialog stays open until the evaluation
                        // succeeds.
                        case R.id.tv_confirm:
                            ActionReporter.postActionWithParam("cd_credit", "credit_popup_click");
                            if (isFinishing()) {
                                return;
                            }
                            if (ring_view_credit == null){
                                return;
                            }
                            evaluateCredit();
                            break;
                        case R.id.iv_close:
                            if (openDialog != null) {
                                openDialog.dismiss();
                                onBackPressed();
                            }
                            break;
                    }
                }
            });
            // The show event is reported only when the dialog is first built; later reshows skip
            // it.
            ActionReporter.postActionWithParam("credit_pop", String.valueOf(0));
            openDialog.show();
        } else {
            if (!openDialog.isShowing()) {
                openDialog.show();
            }
        }
    }

    /**
     * On success, the logged-in user record is saved again when it has a boss part, creditOpened
     * is set, data reloads, and the open dialog closes. On failure, creditOpened becomes false and
     * the dialog stays up, so confirm can start another evaluation.
     */
    private void evaluateCredit() {
        CreditEvaluateRequest request = new CreditEvaluateRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), Toast.LENGTH_SHORT);
                }
                creditOpened = false;
                Logger.d(TAG, reason.getErrReason());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("评估中，请稍后…");
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> response) {
                if (isFinishing()) {
                    return;
                }
                // A response without a body leaves the dialog open and creditOpened unchanged.
                if (response != null && response.resp != null) {

                    final UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                    if (userBean != null && userBean.userBoss != null) {
                        userBean.save();
                    }
                    creditOpened = true;
                    loadCreditData();
                    // openDialog is non-null here, because only its confirm button starts this
                    // request.
                    openDialog.dismiss();
                }
            }
        });
        HttpExecutor.execute(request);
    }

    /**
     * Requires creditScore to be non-null. The last privilege is flagged only when the privilege
     * list is not empty.
     */
    private void bindCreditData() {
        // A non-null pop in the response brings up the change hint on each bind, including the
        // reload on every onResume.
        if (creditScore.getBossCreditPop() != null) {
            showChangeHint();
        }
        if (creditScore.isUpgrade()) {
            tv_credit_immediately_promote.setVisibility(View.VISIBLE);
        } else {
            tv_credit_immediately_promote.setVisibility(View.GONE);
        }
        // For example, a first load with 72 animates from the initial lastScore of 0 and stores
        // 72. A later reload still at 72 skips the animation, while 75 animates again.
        if (lastScore != creditScore.getScores()) {
            lastScore = creditScore.getScores();
            animateRing(creditScore.getScores(), creditScore.getPercentage());
        }
        if (!TextUtils.isEmpty(creditScore.getEffectUrl())) {
            mIvCreditGrade.setVisibility(View.VISIBLE);
        } else {
            mIvCreditGrade.setVisibility(View.GONE);
        }
        mIvCreditAd.setImageURI(Uri.parse(creditScore.getPicImg()));
        mTvCreditGrade.setText(creditScore.getLevelStr());
        // The ranking text embeds the trail number. For a trail of 30, the span starts at the
        // first "30", which the digit-free prefix cannot contain, and ends one character past it,
        // so "30%" is colored white.
        StringBuilder builder = new StringBuilder();
        builder.append("落后于");
        builder.append(creditScore.getTrail());
        builder.append("%的店长");
        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), builder.indexOf(String.valueOf(creditScore.getTrail())), builder.indexOf(String.valueOf(creditScore.getTrail())) + String.valueOf(creditScore.getTrail()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvCreditTrailDes.setText(spannableString);
        mTvCreditUpdateTime.setText(creditScore.getNextUpdateTimeStr());

        CreditPrivilegeAdapter creditPrivilegeAdapter = new CreditPrivilegeAdapter();
        // Marks the final privilege so the adapter can treat it as last. An empty list skips this,
        // which avoids get(-1).
        if (!creditScore.getPrivilegeList().isEmpty()) {
            creditScore.getPrivilegeList().get(creditScore.getPrivilegeList().size() - 1).setLastItem(true);
        }
        creditPrivilegeAdapter.setData(creditScore.getPrivilegeList());

        // New adapters are built on every bind, so each reload replaces both lists rather than
        // updating them.
        CreditStrategyAdapter creditStrategyAdapter = new CreditStrategyAdapter(this);
        creditStrategyAdapter.setData(creditScore.getTaskList());

        mHlvPrivilege.setAdapter(creditPrivilegeAdapter);
        mLvCreditStrategy.setAdapter(creditStrategyAdapter);
    }

    /**
     * Reports the pop's type, value and button text on every call, even when the dialog is already
     * showing. The dialog itself is built from the first pop and only reshown afterwards.
     */
    private void showChangeHint() {
        if (isFinishing()) {
            return;
        }
        if (ring_view_credit == null){
            return;
        }
        ActionReporter.postActionWithThreeParamsNoLog("credit_remind_popup", String.valueOf(creditScore.getBossCreditPop().getType()), String.valueOf(creditScore.getBossCreditPop().getValue()), creditScore.getBossCreditPop().getButton());
        if (changeHintDialog == null) {
            changeHintDialog = new CreditChangeHintDialog(this, creditScore.getBossCreditPop());
            changeHintDialog.show();
        } else {
            if (!changeHintDialog.isShowing()) {
                changeHintDialog.show();
            }
        }
    }

    /**
     * One handler serves all eight clickable views. The two grade views share a branch that opens
     * the effect page only once a score with a non-empty effect URL is loaded.
     */
    @OnClick({R.id.iv_back, R.id.tv_credit_immediately_promote, R.id.tv_credit_grade, R.id.iv_credit_grade, R.id.tv_credit_privilege_more, R.id.tv_credit_strategy_more, R.id.iv_credit_ad, R.id.tv_credit_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_credit_immediately_promote:
                ActionReporter.postActionWithParam("cd_credit_promote", "credit");
                Intent intent = new Intent(this, CreditPromoteAct.class);
                // Request code 1 tags the result coming back from the promote screen.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_credit_grade:
            case R.id.iv_credit_grade:
                if (creditScore != null && !TextUtils.isEmpty(creditScore.getEffectUrl())) {
                    WebViewActivity.start(this, creditScore.getEffectUrl());
                }
                break;
            case R.id.tv_credit_privilege_more:
                if (creditScore != null) {
                    ActionReporter.postActionWithTwoParams("credit_more", creditScore.getLevelStr(), String.valueOf(creditScore.getScores()));
                }
                // The level intro opens even before any score is loaded; only the report needs
                // creditScore.
                CreditLevelIntroAct.start(this, "CreditActB");
                break;
            case R.id.tv_credit_strategy_more:
                ActionReporter.postAction("more_strategy");
                CreditPromoteAct.start(this, 0);
                break;
            case R.id.iv_credit_ad:
                // The ad opens its target URL only once a loaded score provides a non-null one.
                if (creditScore != null && creditScore.getPicUrl() != null) {
                    ShopZpUtil.openUrl(this, creditScore.getPicUrl());
                }
                break;
            case R.id.tv_credit_rule:
                // The rule page address is the configured base URL plus a fixed path.
                WebViewActivity.start(this, ApiConfig.getBaseUrl() + "/html/d_shop/html/xyf_rule.html");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit);
        // Binding must come before the ring is configured below, since ring_view_credit is only
        // set by ButterKnife.bind.
        unbinder = ButterKnife.bind(this);
        StatusBarHelper.initStatusBar(this, false, true, 0);
        StatusBarHelper.applyStatusBarStyle(this);
        // 圆环初始化
        valueList.add(0);
        valueList.add(100);
        ring_view_credit.setValueList(valueList);
        fromSource = getIntent().getStringExtra("from");
        // A stored true skips the server status check. onCreate then loads nothing itself, and the
        // first data load comes from onResume.
        creditOpened = SP.get().getBoolean("is_open_credit_key" + UserSession.getUid(), false);
        if (!creditOpened) {
            checkCreditStatus();
        } else {
            ActionReporter.postActionWithParam("cd_credit", fromSource);
        }
    }


    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before unbinding so none stays attached to the finished activity's
        // window. Unbinding then nulls the view fields that the null checks elsewhere test.
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
        }
        if (changeHintDialog != null && changeHintDialog.isShowing()) {
            changeHintDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again on return from the promote, level or web
        // screens, so the score refreshes each time the page is shown while credit is open.
        if (creditOpened) {
            loadCreditData();
        }
    }
}
