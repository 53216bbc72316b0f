package com.mitera.directhires.utils;

import android.content.Context;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.module.main.entity.Job;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import net.api.InterviewDetailResponse;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

/**
 * Asks the server, before an interview invitation, whether one may be sent to a geek: which of the boss's jobs can
 * take an interview, or which interview is already running between the two. The answer goes to an
 * {@link InterviewChoiceListener}.
 */
public class InterviewDialogHelper {

    /** Receives the answer of {@link #loadInterviewJobs}. */
    public interface InterviewChoiceListener {

        /**
         * @param status           0: an interview may be sent for one of {@code jobs}; 1: an interview is running
         * @param jobs             the boss's jobs that can take an interview
         * @param interviewContent the running interview, when status is 1
         * @param geek             the geek the interview is for
         */
        void onResult(int status, ArrayList<Job> jobs, InterviewContent interviewContent,
                      InterviewDetailResponse.UserInfo geek);
    }

    private final InterviewChoiceListener listener;

    /** The context is the screen that asks; the listener gets the answer. */
    public InterviewDialogHelper(Context context, InterviewChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the boss's jobs for an interview invitation of the geek and hands the answer to the listener;
     * a failure only shows the server's reason.
     */
    public void loadInterviewJobs(long geekUserId, long bossUserId, long jobId, String securityId, long expectId,
                                  String lid) {
        InterviewJobsRequest request = new InterviewJobsRequest(new ApiCallback<InterviewJobsResponse>() {
            @Override
            public void onSuccess(ApiData<InterviewJobsResponse> data) {
                InterviewJobsResponse resp = data == null ? null : data.resp;
                if (resp == null || listener == null) {
                    return;
                }
                listener.onResult(resp.status, resp.list, resp.interview, resp.geek);
            }

            @Override
            public void onFailed(ErrorReason reason) {
                T.ss(reason.getErrReason());
            }
        });
        request.geekId = geekUserId;
        request.bossId = bossUserId;
        request.jobId = jobId;
        request.securityId = securityId;
        request.expectId = expectId;
        request.lid = lid;
        HttpExecutor.execute(request);
    }

    /** The interview job check; its public fields are the parameters. */
    public static class InterviewJobsRequest extends ApiRequest<InterviewJobsResponse> {

        public long geekId;
        public long bossId;
        public long jobId;
        public String securityId;
        public long expectId;
        public String lid;

        public InterviewJobsRequest(ApiCallback<InterviewJobsResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("interview/jobList");
        }
    }

    /** Answer of the interview job check, as the server's JSON names its fields. */
    public static class InterviewJobsResponse extends ActionResponse {

        public int status;
        public ArrayList<Job> list;
        public InterviewContent interview;
        public InterviewDetailResponse.UserInfo geek;
    }
}
