/*
 * Handles the home banner reply. On success it copies the interview count and head URL into the
 * fragment. A count above zero marks the interview banner shown and reports an
 * interview_banner_show action. The banner is refreshed if the header holder exists. A failure
 * shows the error reason text; start and completion add nothing.
 */
package com.mitera.directhires.module.main.fragment.boss;

import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import net.api.HomeBannerResp;
import net.callback.ApiCallback;

class BFindFragment$4
        extends ApiCallback<HomeBannerResp> {
    final BFindFragment fragment;

    BFindFragment$4(BFindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(ErrorReason reason) {
        if (reason != null) {
            T.sl(reason.getErrReason());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiData<HomeBannerResp> data) {
        // A missing reply, resp or bannerMsg leaves the fragment's interview state as it was.
        if ((data == null) || (data.resp == null) || (data.resp.bannerMsg == null)) {
            return;
        }
        BFindFragment.setInterviewCount(fragment, data.resp.bannerMsg.interviewCount);
        BFindFragment.setInterviewHeadUrl(fragment, data.resp.bannerMsg.headUrl);
        if (BFindFragment.getInterviewCount(fragment) > 0) {
            ActionReporter.postActionWithParam("interview_banner_show", "bannner");
            BFindFragment.setInterviewBannerShown(fragment, true);
        } else {
            BFindFragment.setInterviewBannerShown(fragment, false);
        }
        // Without a header holder only the state is stored and no banner refresh happens here.
        if (BFindFragment.getHeaderHolder(fragment) != null) {
            BFindFragment.refreshInterviewBanner(fragment);
        }
    }
}
