/*
 * Shows the outcome of a face verification and reports it back through the SDK's result listener.
 * onCreate reads the outcome from the fragment arguments, initContent adds the result layout, and
 * bindViews picks one of three views: local error, success or remote error. The complete button,
 * the exit button and the back key each build a WbFaceVerifyResult, mark the SDK as finished, call
 * the listener if one is set and close the activity. The retry button instead raises the SDK's
 * retry count and switches back to the live fragment. The handled flag lets only the first of
 * these actions run.
 */
package com.webank.facelight.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

public class FaceResultFragment extends BaseVerifyFragment {
    private static final String TAG = "FaceResultFragment";

    /**
     * Shared singleton that holds the retry count, the finished flag and the result listener.
     */
    private WbCloudFaceVerifySdk sdk;

    // UI 控件
    private ImageView successIcon;

    private ImageView failIcon;

    private TextView tipText;

    private LinearLayout reasonLayout;

    private TextView reasonText;

    private TextView reason2Text;
    private TextView reason3Text;

    private TextView completeButton;

    private TextView retryButton;

    private TextView exitButton;


    /**
     * localError takes precedence over uploadSuccess when the view is chosen, so a local error is
     * shown even if uploadSuccess is also true.
     */
    private boolean uploadSuccess;
    private boolean localError;
    private int errorCode;
    private String faceCode;
    private String faceMsg;
    private String showMsg;
    private String sign;
    private String liveRate;
    private String similarity;
    /**
     * Compared with "0": that value hides the retry button and restyles exit as the primary
     * button.
     */
    private String isRetry;
    private String userImageString;
    /**
     * Set by the first button press or back key, so the listener is called and the activity
     * finished at most once from this fragment.
     */
    private boolean handled;

    private void bindViews() {
        successIcon = findView(R.id.verify_result_sucess);
        failIcon = findView(R.id.verify_result_fail);
        tipText = findView(R.id.tip_type);
        reasonLayout = findView(R.id.reasonLl);
        reasonText = findView(R.id.reason);
        reason2Text = findView(R.id.reason2);
        reason3Text = findView(R.id.reason3);
        completeButton = findClickableView(R.id.complete_button);
        retryButton = findClickableView(R.id.retry_button);
        exitButton = findClickableView(R.id.exit_button);//退出faceVerifyActivity
        if (localError) {
            showLocalErrorView();
        } else {
            if (uploadSuccess) {
                showSuccessView();
            } else {
                showRemoteErrorView();
            }
        }

    }

    private void showSuccessView() {
        tipText.setText(R.string.wbcf_verify_success);
        successIcon.setVisibility(View.VISIBLE);
        reasonLayout.setVisibility(
                View.GONE);
        completeButton.setVisibility(View.VISIBLE);
    }

    private void showLocalErrorView() {
        tipText.setText(R.string.wbcf_verify_failed);
        failIcon.setVisibility(View.VISIBLE);
        // With isRetry "0" retrying is not offered. Otherwise retry shows only while the SDK's
        // retry count is below 3, so counts 0, 1 and 2 show it and 3 hides it.
        if (isRetry.equals("0")) {
            retryButton.setVisibility(
                    View.GONE);
            exitButton.setText(R.string.wbcf_quit_verify);
            exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
            exitButton
                    .setBackgroundResource(R.drawable.wbcf_button_bg);
        } else {
            if (sdk.getRetryCount() < 3) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(
                        View.GONE);
            }
        }

        // Local errors display showMsg rather than faceMsg, and the second and third reason lines
        // are hidden.
        exitButton.setVisibility(View.VISIBLE);
        WLogger.d(TAG, "本地错误！errorCode=" + faceCode + "; errorMsg=" + faceMsg + "; showMsg=" + showMsg);
        reasonText.setText(showMsg);
        reason2Text.setVisibility(View.GONE);
        reason3Text.setVisibility(View.GONE);
    }

    /**
     * Resources need an attached activity. When the fragment is detached, this logs and returns an
     * empty string instead of calling getResources.
     */
    private String getStringSafe(int id){
        if(isAdded()){
            return getResources().getString(id);
        }
        WLogger.e(TAG,"the faceRecordFragment is not attached to Activity");
        return "";
    }

    private void showRemoteErrorView() {
        tipText.setText(R.string.wbcf_verify_failed);
        failIcon.setVisibility(View.VISIBLE);
        // Same retry and exit handling as the local error view.
        if (isRetry.equals("0")) {
            retryButton.setVisibility(
                    View.GONE);
            exitButton.setText(R.string.wbcf_quit_verify);
            exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
            exitButton
                    .setBackgroundResource(R.drawable.wbcf_button_bg);
        } else {
            if (sdk.getRetryCount() < 3) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(
                        View.GONE);
            }
        }
        exitButton.setVisibility(View.VISIBLE);
        if (faceCode != null) {

            // Codes 51100 and 51200 get a fixed request-failure text instead of the server
            // message. When results are reported, the same pair selects the network error domain.
            if (faceCode.equals("51100") || faceCode.equals("51200")) {
                WLogger.d(TAG, "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
                reasonText
                        .setText(getStringSafe(R.string.wbcf_request_fail));
                reason2Text.setVisibility(
                        View.GONE);
            } else {
                if (faceMsg != null) {
                    WLogger.d(TAG, "faceMsg=" + faceMsg);
                    // faceMsg is split on ';' into up to three lines. For example, "a;b;c;d" gives
                    // "a", "b" and "cd", because every later ';' is removed. "a;b" gives "a" and
                    // "b" and hides the third line.
                    if (faceMsg.contains(";")) {

                        int i = faceMsg.indexOf(";");
                        String reason1 = faceMsg.substring(0, i);
                        String temp = faceMsg.substring(i + 1);
                        WLogger.d(TAG, "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);
                        if(temp.contains(";")){
                            i = temp.indexOf(";");
                            String reason2 = temp.substring(0, i);
                            temp = temp.substring(i + 1);
                            WLogger.d(TAG, "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);
                            String reason3 = temp.replaceAll(";","");
                            WLogger.d(TAG, "i=" + i + " ;reason3=" + reason3);
                            reasonText.setText(reason1);
                            reason2Text.setText(reason2);
                            reason3Text.setText(reason3);
                            // Returning early keeps reason3Text visible; every other branch falls
                            // through to the final line that hides it.
                            return;
                        }
                        else {
                            WLogger.d(TAG, "no more msg! reason2=" + temp);
                            reasonText.setText(reason1);
                            reason2Text.setText(temp);
                        }
                    } else {
                        reasonText.setText(faceMsg);
                        reason2Text.setVisibility(View.GONE);
                    }
                } else {
                    WLogger.e(TAG, "faseMsg is null！");
                    reasonText.setText(getStringSafe(R.string.wbcf_error_msg));
                    reason2Text.setVisibility(
                            View.GONE);
                }
            }
        } else {
            WLogger.e(TAG, "FaceResultView showFailView,faceCode is null！");
            reasonText.setText(getStringSafe(R.string.wbcf_error_msg));
            reason2Text.setVisibility(
                    View.GONE);
        }
        reason3Text.setVisibility(View.GONE);

    }

    /**
     * 设置 back 键监听
     */
    private void setBackKeyListener() {
        // The view must be focusable and hold focus to receive key events. This runs from
        // onResume, after onCreateView has returned the root view.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is acted on. Together with handled, this means a back press
                // sends at most one result even though both the down and up events arrive.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !handled) {
                    handled = true;
                    // On success the listener gets sign, liveRate and similarity but not the user
                    // image, unlike the complete button's result.
                    if (uploadSuccess) {
                        sdk.setIsFinishedVerify(true);
                        if (sdk.getWbFaceVerifyResultListener() != null) {
                            WbFaceVerifyResult result = new WbFaceVerifyResult();
                            result.setIsSuccess(true);
                            result.setSign(sign);
                            result.setLiveRate(liveRate);
                            result.setSimilarity(similarity);
                            result.setError(null);
                            sdk.getWbFaceVerifyResultListener().onFinish(result);
                        }
                        if (getActivity() == null) {
                            return true;
                        }
                    } else {
                        // On failure nothing is reported once the activity is gone, whereas the
                        // success branch reports first and checks afterwards.
                        if (getActivity() == null) {
                            return true;
                        }

                        sdk.setIsFinishedVerify(true);
                        if (sdk.getWbFaceVerifyResultListener() != null) {
                            WbFaceVerifyResult result = new WbFaceVerifyResult();
                            result.setIsSuccess(false);
                            result.setSign(sign);
                            result.setLiveRate(liveRate);
                            result.setSimilarity(similarity);
                            WbFaceError error = new WbFaceError();
                            if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                                error.setDomain("WBFaceErrorDomainCompareNetwork");
                                error.setCode(faceCode);
                                error.setDesc(getStringSafe(R.string.wbcf_request_fail));
                            } else {
                                error.setDomain("WBFaceErrorDomainCompareServer");
                                error.setCode(faceCode);
                                error.setDesc(faceMsg);
                            }
                            // The reason always carries the raw faceMsg, whichever domain was
                            // chosen above.
                            error.setReason(faceMsg);
                            result.setError(error);
                            sdk.getWbFaceVerifyResultListener().onFinish(result);
                        }
                    }
                    // Closes the host activity once the result has been handed to the listener.
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initContent() {
        inflateAndAdd(R.layout.wbcf_verify_result_layout);
        hideTitleBar();
        bindViews();

    }

    @Override
    public void onClick(View v) {
        // args is used only by the retry branch, which passes isTryAgain to the live fragment.
        Bundle args = new Bundle();
        int id = v.getId();
        if (id == R.id.complete_button) {
            if (handled) {
                return;
            }
            handled = true;
            sdk.setIsFinishedVerify(true);
            if (sdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(true);
                result.setSign(sign);
                result.setLiveRate(liveRate);
                result.setSimilarity(similarity);
                result.setUserImageString(userImageString);
                result.setError(null);
                sdk.getWbFaceVerifyResultListener().onFinish(result);
            }
            if (getActivity() == null) {
                return;
            }
        } else if (id == R.id.retry_button) {
            if (handled) {
                return;
            }
            handled = true;
            int retryCount = sdk.getRetryCount();
            WLogger.d(TAG, "origin retryCount=" + retryCount);
            // The count is raised before switching. After three retries the count is 3, and a
            // later result view no longer offers retry.
            retryCount++;
            WLogger.d(TAG, "after click retryCount=" + retryCount);
            sdk.setRetryCount(retryCount);
            args.putBoolean("isTryAgain", true);
            ((FaceVerifyActivity) getActivity())
                    .switchFragment(FaceVerifyActivity.FragmentType.FaceLiveFragment, args);
            return;
        } else if (id == R.id.exit_button) {
            if (handled) {
                return;
            }
            handled = true;
            // The activity is checked before anything is reported. If no listener is set, the
            // activity just finishes without a result being built.
            if (getActivity() == null) {
                return;
            }
            sdk.setIsFinishedVerify(true);
            WbFaceVerifyResult result;
            WbFaceError error;
            if (localError) {
                if (sdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                }
                result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setSign(sign);
                result.setLiveRate(liveRate);
                result.setSimilarity(similarity);
                error = new WbFaceError();
                // Local errors use the native-process domain, with showMsg as the description and
                // faceMsg as the reason.
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode(faceCode);
                error.setDesc(showMsg);
                error.setReason(faceMsg);
                result.setError(error);
                sdk.getWbFaceVerifyResultListener().onFinish(result);

            } else {
                if (sdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                }
                result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setSign(sign);
                result.setLiveRate(liveRate);
                result.setSimilarity(similarity);
                error = new WbFaceError();
                if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                    error.setDomain("WBFaceErrorDomainCompareNetwork");
                    error.setCode(faceCode);
                    error.setDesc(getStringSafe(R.string.wbcf_request_fail));
                } else {
                    error.setDomain("WBFaceErrorDomainCompareServer");
                    error.setCode(faceCode);
                    error.setDesc(faceMsg);
                }
                error.setReason(faceMsg);
                result.setError(error);
                sdk.getWbFaceVerifyResultListener().onFinish(result);

            }
        } else {
            // Clicks from any other view are ignored and leave the activity open.
            return;
        }
        // Reached only by the complete and exit branches, after the listener has been called.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdk = WbCloudFaceVerifySdk.getInstance();
        // Without arguments, every field keeps its default value.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            uploadSuccess = bundle.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            localError = bundle.getBoolean("faceLocalError");
            showMsg = bundle.getString("faceShowMsg");
            errorCode = bundle.getInt("errorCode");
            faceCode = bundle.getString("faceCode");
            faceMsg = bundle.getString("faceMsg");
            sign = bundle.getString("sign");
            liveRate = bundle.getString("liveRate");
            // The key is spelled "similiraty", so whoever builds the arguments must use that same
            // spelling.
            similarity = bundle.getString("similiraty");
            isRetry = bundle.getString("isRetry");
            userImageString = bundle.getString("userImageString");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume and sets a new key listener on the same view, replacing the earlier
        // one.
        setBackKeyListener();
    }
}
