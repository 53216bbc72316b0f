/*
 * ApiCallback for the home banner request of GFindFragentNew. A successful response with banner
 * data stores the interview count and head URL on the fragment and decides whether the interview
 * banner is shown. It then redraws the banner when the header exists. Failures show the error
 * reason as a long toast, and the start and complete hooks add nothing.
 */
package com.mitera.directhires.module.main.fragment.geek;

import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.callback.ApiCallback;
import net.api.HomeBannerResp;

class GFindFragentNew$9 extends ApiCallback<HomeBannerResp> {
    final GFindFragentNew fragment;
    
    GFindFragentNew$9(GFindFragentNew fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onComplete() {
    }
    
    @Override
    public void onFailed(final ErrorReason errorReason) {
        if (errorReason != null) {
            T.sl(errorReason.getErrReason());
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onSuccess(final ApiData<HomeBannerResp> apiData) {
        // A missing response, body or banner message is ignored silently.
        if (apiData != null && apiData.resp != null && apiData.resp.bannerMsg != null) {
            GFindFragentNew.setInterviewCount(this.fragment, apiData.resp.bannerMsg.interviewCount);
            GFindFragentNew.setStringValue(this.fragment, apiData.resp.bannerMsg.headUrl);
            // A count above 0 shows the banner and reports one show event per response; 0 or a
            // negative count hides it.
            if (GFindFragentNew.getInterviewCount(this.fragment) > 0) {
                GFindFragentNew.setShowInterviewBanner(this.fragment, true);
                ActionReporter.report("interview_banner_show", "bannner");
            }
            else {
                GFindFragentNew.setShowInterviewBanner(this.fragment, false);
            }
            if (GFindFragentNew.getHeaderHolder(this.fragment) != null) {
                GFindFragentNew.updateInterviewBanner(this.fragment);
            }
        }
    }
}
