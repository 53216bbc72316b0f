package com.mitera.directhires.module.job.salary;

import android.content.Context;
import android.text.TextUtils;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;

import com.mitera.directhires.common.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.HashMap;
import java.util.Map;

import net.api.JobDetailRequest2;
import net.api.JobDetailResponse;
import net.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSalaryApi {

    //解析scheme
    public static ShopLinkInfo parseShopLink(Context context, String schemeUrl) {
        // Returns null when the link is blank, has no query, or has no type. Otherwise type is
        // filled in, and refreshType and lid may stay null when absent.
        ShopLinkInfo linkInfo = new ShopLinkInfo();
        if (!TextUtils.isEmpty(schemeUrl)) {
            Map<String, String> params = parseShopUrlParams(schemeUrl);
            if (params != null) {
                if (TextUtils.isEmpty(params.get("type"))) {
                    return null;
                }
                String type = params.get("type");
                String lid = params.get("lid");
                if (LText.empty(type)) {
                    return null;
                }
                String refreshType = params.get("refreshType");
                linkInfo.type = type;
                linkInfo.refreshType = refreshType;
                linkInfo.lid = lid;
            } else {
                return null;
            }
        } else {
            return null;
        }
        return linkInfo;
    }

    public static Map<String, String> parseShopUrlParams(String url) {
        Map<String, String> map = new HashMap<>();
        if (url.contains("shopzp://")) {
            url = url.replace("&amp;", "&");
            String[] urlParts = url.split("\\?");
            if (urlParts != null && urlParts.length > 1) {
                String[] params = urlParts[1].split("&");
                for (String param : params) {
                    String[] pair = param.split("=");
                    if (pair.length == 2) {
                        map.put(pair[0], pair[1] + "");
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        return map;
    }

    /**
     * 修改职位工资
     */
    public static void updateJobSalary(BaseActivity activity, Job job, int startDate, int stopDate, int postJobTimeType, final RequestCallback<ErrorReason, ErrorReason> callback) {
        // Both onComplete and onFaild dismiss this progress dialog, so each of them must keep that
        // call.
        activity.showProgressDialog("请稍后...");
        String url = ApiConfig.JOB_SALARY_UPDATE_URL;
        Params params = new Params();
        fillSalaryParams(params, job, startDate, stopDate, postJobTimeType);
        new Request("xxx").post(url, Request.buildParams(url, params), new com.mitera.directhires.base.RequestCallback() {

            @Override
            protected void onComplete(Object... result) {
                activity.dismissProgressDialog();
                // A null result comes from onParseByChildThread when the response is null. The
                // user sees a network error, and the callback gets a failure with a null reason.
                if (result == null) {
                    T.ss("网络连接异常，数据提交失败");
                    if (callback != null) {
                        callback.onFailed(null);
                    }
                    return;
                }
                RequestMessage messModel = (RequestMessage) result[0];
                // The callback gets onSuccess here on success, and onFailed on server errors and
                // network failures.
                if (Request.isSuccess(messModel)) {
                    int jobId = 0;
                    if (result.length >= 2) {
                        jobId = (int) result[1];
                    }
                    String salaryDesc = null;
                    if (result.length >= 3) {
                        salaryDesc = (String) result[2];
                    }
                    int status = 0;
                    if (result.length >= 4) {
                        status = (int) result[3];
                    }
                    if (callback != null) {
                        callback.onSuccess(new ErrorReason(0, ""));
                    }
                } else {
                    T.ss(messModel.message);
                    if (callback != null) {
                        callback.onFailed(null);
                    }
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String data) throws JSONException, AutoLoginException {
                // A parsed error message ends parsing early with a two-slot array. Otherwise slot
                // 0 stays null, and the data payload, if present, supplies jobId, status and
                // salaryDesc, which default to 0, 0 and "" when missing.
                if (response == null) {
                    return null;
                }
                RequestMessage messModel = Request.parseErrorMessage(response);
                if (messModel != null) {
                    return new Object[]{messModel, null};
                }
                int jobId = 0;
                int status = 0;
                String salaryDesc = "";
                if (!TextUtils.isEmpty(data)) {
                    JSONObject json = new JSONObject(data);
                    jobId = json.optInt("jobId");
                    status = json.optInt("status");
                    salaryDesc = json.optString("salaryDesc");
                }
                return new Object[]{messModel, jobId, salaryDesc, status, false};
            }

            @Override
            protected void onFaild(Failed result) {
                activity.dismissProgressDialog();
                T.ss(result.error());
                if (callback != null) {
                    callback.onFailed(null);
                }
            }
        });
    }

    /**
     * The callback is used on every path without a null check, so it must be non-null. When a
     * failure carries a reason it is shown as a toast; either way it is passed on unchanged, and
     * onComplete is forwarded.
     */
    public static void requestJobDetail(final RequestCallback<JobDetailResponse, ErrorReason> callback, long jobId, int jobStatus) {
        JobDetailRequest2 request = new JobDetailRequest2(new ApiCallback<JobDetailResponse>() {
            @Override
            public void onSuccess(ApiData<JobDetailResponse> data) {
                callback.onSuccess(data.resp);
            }

            @Override
            public void onFailed(ErrorReason errorReason) {
                if (errorReason != null) {
                    T.ss(errorReason.getErrReason());
                }
                callback.onFailed(errorReason);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
        // The id and job status are set on the request after construction and before it is
        // executed.
        request.jobId = jobId;
        request.type = jobStatus;
        HttpExecutor.execute(request);
    }

    //获取老板认证弹窗数据
    public static void requestBossAuthInfo(Job jobData, int status) {
        String url = ApiConfig.BOSS_AUTH_INFO_URL;
        Params params = new Params();
        params.put("jobId", jobData.getJobId() + "");
        params.put("status", status + "");
        new Request("xxx").get(url, Request.buildParams(url, params), new com.mitera.directhires.base.RequestCallback() {

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }

            @Override
            protected void onComplete(Object... result) {
                if (result == null) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                RequestMessage model = (RequestMessage) result[0];
                if (Request.isSuccess(model)) {
                }
            }

            // On success, the response's copyWriting string is itself JSON; Gson reads it into a
            // BossAuthDialogInfo placed in slot 1, while slot 0 stays null.
            @Override
            protected Object[] onParseByChildThread(JSONObject response, String data) throws JSONException, AutoLoginException, MException {
                if (response == null) {
                    return null;
                }
                RequestMessage messModel = Request.parseErrorMessage(response);
                if (messModel != null) {
                    return new Object[]{messModel};
                }
                String copyWriting = response.optString("copyWriting");
                BossAuthDialogInfo info = GsonHolder.getGson().fromJson(copyWriting, BossAuthDialogInfo.class);

                return new Object[]{messModel, info};
            }
        });
    }

    /**
     * Salary type and amounts come from the Job, not from arguments, while the two dates and the
     * post type are passed in. All are sent as strings, with the dates under startDate8 and
     * endDate8.
     */
    public static void fillSalaryParams(Params params, Job job, int startDate, int stopDate, int postJobTimeType){
        params.put("jobId", job.getJobId() + "");
        params.put("salaryType", job.getSalaryType() + "");
        params.put("lowSalary", job.getLowSalary() + "");
        params.put("highSalary", job.getHighSalary() + "");
        params.put("startDate8", startDate + "");
        params.put("endDate8", stopDate + "");
        params.put("postJobTimeType", postJobTimeType + "");
    }

    public static class ShopLinkInfo {
        public String type;
        public String refreshType;
        public String lid;
    }
}
