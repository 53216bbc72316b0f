/*
 * Callback for one request that returns the geek's followed jobs and followed bosses together.
 * onParseByChildThread turns the response into a three-slot array holding the message, the job
 * result and the boss result. onComplete reads that array by position and passes both lists, with
 * their counts, page numbers and has-next flags, to GeekMyFavouriteAct.initData. onFaild shows the
 * failure text and switches the loading layout to its error state.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.GeekFollowBoss;
import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

class GeekMyFavouriteAct$1 extends RequestCallback {

    /**
     * The screen whose loading layout is switched and which receives the parsed data.
     */
    final GeekMyFavouriteAct activity;


    GeekMyFavouriteAct$1(GeekMyFavouriteAct activity) {
        this.activity = activity;
    }


    protected void onFaild(Failed failed) {
        T.ss(failed.error());
        this.activity.loadingLayout.showError();
    }


    protected Object[] onParseByChildThread(JSONObject response, String json) throws JSONException, AutoLoginException,
            MException {
        // A null response yields a null result and nothing is parsed.
        if (response == null) {
            return null;
        }

        // When an error message is found, only the message slot is filled and the two data keys
        // are never read.
        RequestMessage message = Request.parseErrorMessage(response);
        if (message != null) {
            return new Object[]{message, null, null};
        }

        //解析GeekFollowJobRes
        final JSONObject geekCollectJobRes = (JSONObject) response
                .getJSONObject("user.geekFollowJob");
        final String geekCollectJobResJson = geekCollectJobRes.toString();
        System.out.println(geekCollectJobResJson);
        // Each result lives under its section's "data" object, which is turned back into a string
        // so Gson can map it onto the entity class. getJSONObject throws JSONException if a key is
        // missing.
        JSONObject userInfo = geekCollectJobRes.getJSONObject("data");
        final GeekFollowJobRes collectJobRes = GsonHolder.getGson().fromJson(userInfo.toString(), GeekFollowJobRes.class);

        //解析GeekFollowBoss
        final JSONObject collectBossResj = (JSONObject) response
                .getJSONObject("user.geekFollowBoss");
        JSONObject user2Info = collectBossResj.getJSONObject("data");
        final GeekFollowBoss collectBossRes = GsonHolder.getGson().fromJson(user2Info.toString(), GeekFollowBoss.class);

        // The slot order must match the casts in onComplete: index 0 is the message, which is null
        // here, then the job result, then the boss result.
        return new Object[]{message, collectJobRes, collectBossRes};
    }


    @Override
    protected void onComplete(Object... objArr) {
        // The parsed results are used only on success. Otherwise the loading layout switches to
        // its error state.
        if (Request.isSuccess((RequestMessage) objArr[0])) {
            this.activity.loadingLayout.showContent();
            GeekFollowJobRes jobRes = (GeekFollowJobRes) objArr[1];
            GeekFollowBoss bossRes = (GeekFollowBoss) objArr[2];

            // The job-page fields come first, followed by the boss-page fields in the same order.
            GeekMyFavouriteAct.initData(this.activity, jobRes.getJobs(), jobRes.getTotalCount(), jobRes.getPage(), jobRes.isHasNextPage(),
                    bossRes.getUsers(), bossRes.getTotalCount(), bossRes.getPage(), bossRes.isHasNextPage());
        } else {
            this.activity.loadingLayout.showError();
        }
    }
}
