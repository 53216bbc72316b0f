/*
 * Runs the cancel flow for one interview card. A click on the cancel button, honoured only when
 * its tag is 1, opens a picker of role-specific reasons; a preset reason or free text from a
 * second dialog is then sent to the server as a refuse code plus text. The callback is told, in
 * order, that cancelling was requested, which reason was chosen, and, if the response code is 0,
 * that the cancel succeeded, at which point the cancel layout is hidden. The activity supplies the
 * dialogs and the progress indicator, and the interview and client ids are fixed at construction.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.dialog.DialogBtnMax2Input;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.views.keyword.StringPickerDialog;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.callback.ActionResponse;
import net.callback.ApiCallback;
import net.api.InterviewCancelRequest;

public class InterviewCancelHolder {

    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;

    @BindView(R.id.bottom_tip)
    public TextView mTvTip;

    @BindView(R.id.layout_cancel)
    View mLayoutCancel;

    BaseActivity activity;

    long interviewId;

    String clientId;

    CancelCallback callback;

    public static final String TAG = "InterviewCancelHolder";


    public InterviewCancelHolder(BaseActivity activity, View itemView, long interviewId, String clientId,CancelCallback callback) {
        // Binding runs before the fields are assigned, so the view fields are filled from
        // itemView; callback may be null, and every use checks it.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.interviewId = interviewId;
        this.clientId = clientId;
        this.callback = callback;
    }

    /**
     * 展示取消原因Dialog
     */
    private void showCancelReasonDialog() {
        // Three role-specific reasons come first and a shared last entry follows, so index 3 is
        // always the free-text option; buildRefuseReasons must keep the same order for each role.
        ArrayList<String> strArray = new ArrayList<>();
        if (UserSession.getRole() == ROLE.GEEK) {
            strArray.add("行程有变，不能前往");
            strArray.add("已经找到工作了");
            strArray.add("觉得不合适，不想去了");
        } else {
            strArray.add("职位已经招满了");
            strArray.add("行程有变，不能准时面试TA");
            strArray.add("觉得不合适");
        }
        strArray.add("其他原因");

        StringPickerDialog stringPickerDialog = new StringPickerDialog(activity,
                strArray, "选择取消原因", 0, "", new StringPickerDialog.StringPickerListener() {
            @Override
            public void onConfirm(int selectedPosition, String selecedStr) {
                // Index 3 bypasses buildRefuseReasons and opens the free-text dialog instead.
                if (selectedPosition == 3) {
                    showOtherReasonDialog();
                } else {
                    Map<String, String> reasonMap = buildRefuseReasons(selectedPosition);
                    // The map holds exactly one entry, so its only key is taken; for example, a
                    // GEEK choosing index 1 gets key "13", which is parsed to refuse code 13 and
                    // sent with that reason's text.
                    String key = String.valueOf(reasonMap.keySet().toArray()[0]);
                    String value = reasonMap.get(key);
                    cancelInterview(Integer.parseInt(key), value);
                }
                Logger.log(TAG, selectedPosition + selecedStr);
            }

            @Override
            public void onCancel() {
                Logger.log(TAG, "选择面试工作 取消");
            }
        });
        stringPickerDialog.show();
    }

    /**
     * 取消面试
     */
    private void cancelInterview(int refuseCode, String refuseReason) {
        // The reason is reported before the request is sent, so the callback hears it even if the
        // cancel later fails.
        if (this.callback != null) {
            this.callback.onReasonSelected(refuseReason);
        }
        if (activity != null) {
            activity.showProgressDialog("取消中...");
        }
        InterviewCancelRequest request = new InterviewCancelRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                T.ss(reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> response) {
                // Only a response with code 0 hides the card and notifies the callback; other
                // codes show nothing here.
                if (response != null && response.resp != null && response.resp.code == 0) {
                       //将该卡片隐藏
                        mLayoutCancel.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onCancelSucceeded();
                    }
                }
            }
        });
        // All four request fields are set before execute, because the request is sent with the
        // values it holds at that point.
        request.interviewId = interviewId;
        request.clientId = clientId;
        request.refuseCode = refuseCode;
        request.refuseReason = refuseReason;
        HttpExecutor.execute(request);
    }

    /**
     * 展示撤销原因输入的Dialog
     */
    private void showOtherReasonDialog() {
        new DialogBtnMax2Input(activity, new DialogBtnMax2Input.InputListener() {
            @Override
            public void onCancel() {
            }

            public void onConfirm(String inputStr) {
                // Typed text uses refuse code 100, the same code that buildRefuseReasons gives for
                // index 3.
                cancelInterview(100, inputStr);
            }
        }).setTitle("其它原因")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setHint("请输入2-10个字")
                .setMinLength(2) // 控制可以输入最小字符数
                .setMaxLength(10) // 控制可以输入最大字符数
                .show();
    }

    /**
     * Turns a picker index into one refuse code and its text: 12–14 for GEEK, 15–17 for other
     * roles, and 100 for index 3. Any other index returns an empty map.
     */
    public Map<String, String> buildRefuseReasons(int checkPosition) {
        Map<String, String> reasonMap = new HashMap<>();
        switch (checkPosition) {
            case 0:
                if (UserSession.getRole() == ROLE.GEEK) {
                    reasonMap.put("12", "行程有变，不能前往");
                } else {
                    reasonMap.put("15", "职位已经招满了");
                }
                return reasonMap;
            case 1:
                if (UserSession.getRole() == ROLE.GEEK) {
                    reasonMap.put("13", "已经找到工作了");
                } else {
                    reasonMap.put("16", "行程有变，不能准时面试TA ");
                }
                return reasonMap;
            case 2:
                if (UserSession.getRole() == ROLE.GEEK) {
                    reasonMap.put("14", "觉得不合适，不想去了");
                } else {
                    reasonMap.put("17", "觉得不合适");
                }
                return reasonMap;
            case 3:
                reasonMap.put("100", "其他原因");
                return reasonMap;
        }
        return reasonMap;
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The tag is parsed from its string form, so a non-numeric tag throws; a missing
                // tag, or any value other than 1, makes the click do nothing.
                if (view.getTag() != null && Integer.valueOf(view.getTag().toString()) == 1) { // 允许取消
                    // 取消原因选择弹窗
                    showCancelReasonDialog();
                    // onCancelRequested fires as soon as the dialog opens, before the user picks
                    // or confirms anything.
                    if (this.callback != null) {
                        this.callback.onCancelRequested();
                    }
                }
                break;
        }
    }


    public interface CancelCallback {

        void onReasonSelected(String reason);

        void onCancelSucceeded();

        /**
         * 请求取消回调
         */
        void onCancelRequested();

    }
}
