/*
 * Callback for the request that loads the entries of the position lists. On a worker thread,
 * onParseByChildThread builds one extra LevelBean from the "config.job.hot" and
 * "user.position.history" parts of the response. On completion that bean is put first in the level
 * list, followed by the job level list, and both adapters, the selection helper and the list views
 * are then set up from that list. Results pass between the two steps as an array of request
 * message and built bean.
 */
package com.mitera.directhires.module.my.activity;

import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.my.adapter.JobTypeAdapter;
import com.mitera.directhires.module.my.adapter.LevelAdapter;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.UserPosition;
import com.mitera.directhires.module.my.entity.UserPositionList;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PositionSelecteNewAct$6 extends RequestCallback
{
    /**
     * The activity whose progress dialog, lists and adapters this callback updates.
     */
    final PositionSelecteNewAct activity;

    @Override
    protected void onComplete(Object results[])
    {
        // The dialog is dismissed first, so it closes on every outcome of this method.
        activity.dismissProgressDialog();
        // A failed parse returns null, which lands in the else branch and shows a toast; a
        // two-element result whose message is not a success shows nothing.
        if(results != null && results.length == 2)
        {
            if(Request.isSuccess((RequestMessage)results[0]) && results[1] != null)
            {
                LevelBean totalLevel = (LevelBean)results[1];
                if(totalLevel != null)
                {
                    // Inserting at index 0 puts the built bean ahead of the job levels added next,
                    // e.g. job levels [A, B] give [built, A, B].
                    PositionSelecteNewAct.getLevelList(activity).add(0, totalLevel);
                    PositionSelecteNewAct.getLevelList(activity).addAll(PositionSelecteNewAct.getJobLevelList(activity));
                    // Both adapters get the same list instance, so they show the same entries in
                    // the same order.
                    PositionSelecteNewAct.setLevelAdapter(activity, new LevelAdapter(activity, PositionSelecteNewAct.getLevelList(activity)));
                    PositionSelecteNewAct.setJobTypeAdapter(activity, new JobTypeAdapter(activity, PositionSelecteNewAct.getLevelList(activity)));
                    // The selection helper and the list views are set up only after both adapters
                    // exist.
                    PositionSelecteNewAct.getSelectionHelper(activity).bind(activity);
                    PositionSelecteNewAct.initListViews(activity);
                }
            }
        } else
        {
            // Message shown when no usable result array arrived.
            T.ss("\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38");
        }
    }

    /**
     * Request failure path: the dialog is closed and the failure's error text is shown.
     */
    protected void onFaild(Failed failed)
    {
        activity.dismissProgressDialog();
        T.ss(failed.error());
    }

    /**
     * Runs off the main thread, so it only builds objects and touches no views.
     */
    protected Object[] onParseByChildThread(JSONObject response, String responseText)
        throws JSONException, AutoLoginException, MException
    {
        // A null response yields null, which onComplete treats like a failed parse.
        if(response == null)
        {
            return null;
        }
        // A server error message ends parsing early; the bean slot of the result is null.
        RequestMessage msg = Request.parseErrorMessage(response);
        if(msg != null)
        {
            return (new Object[] {
                msg, null
            });
        }
        // Code and name are fixed for this built entry; its sub-list is filled from the hot
        // positions and then from the history.
        LevelBean totalLevel = new LevelBean();
        totalLevel.code = "40000";
        totalLevel.name = "\u63A8\u8350\u804C\u4F4D";
        totalLevel.subCommonConfigList = new ArrayList();
        try
        {
            // optJSONObject gives null when the key is absent, so only the hot part is skipped
            // and the history part is still read.
            JSONObject jobHotObj = response.optJSONObject("config.job.hot");
            if(jobHotObj != null)
            {
                JSONObject dataObj = jobHotObj.optJSONObject("data");
                // Hot entries are read only when this part's code is 0 and it has a data object.
                if(jobHotObj.optInt("code") == 0 && dataObj != null)
                {
                    JSONArray hotJSONArray = dataObj.optJSONArray("hot");
                    if(hotJSONArray != null)
                    {
                        int hotJSONArrayLen = hotJSONArray.length();
                        // Hot groups are flattened: the sub-entries of every group are appended in
                        // order into one list, e.g. groups [[a, b], [c]] give [a, b, c].
                        for(int i = 0; i < hotJSONArrayLen; i++)
                        {
                            JSONObject hotObj = hotJSONArray.optJSONObject(i);
                            if(hotObj != null)
                            {
                                JSONArray subCommonConfigListJSONArray = hotObj.optJSONArray("subCommonConfigList");
                                if(subCommonConfigListJSONArray != null)
                                {
                                    int subCommonConfigListJSONArraySize = subCommonConfigListJSONArray.length();
                                    for(int j = 0; j < subCommonConfigListJSONArraySize; j++)
                                    {
                                        JSONObject subObj = subCommonConfigListJSONArray.optJSONObject(j);
                                        LevelBean bean = new LevelBean();
                                        // optLong returns 0 when "code" is missing, so such an
                                        // entry gets the code "0"; appending "" turns the number
                                        // into a string.
                                        bean.code = (new StringBuilder()).append(subObj.optLong("code")).append("").toString();
                                        bean.name = subObj.optString("name");
                                        totalLevel.subCommonConfigList.add(bean);
                                    }

                                }
                            }
                        }

                    }
                }
            }
            // Unlike the hot part, getJSONObject throws when this part is missing, and the catch
            // below then returns null for the whole parse.
            JSONObject userPositionObj = response.getJSONObject("user.position.history");
            if(userPositionObj != null)
            {
                String data = userPositionObj.optString("data");
                // History is read only when this part's code is 0 and its data is a non-empty JSON
                // string.
                if(userPositionObj.optInt("code") == 0 && !TextUtils.isEmpty(data))
                {
                    UserPositionList userPositionList = GsonHolder.getGson().fromJson(data, UserPositionList.class);
                    if(userPositionList != null && userPositionList.getUserPositionList() != null && userPositionList.getUserPositionList().size() > 0)
                    {
                        // Each history entry is inserted at index 0, so the history comes before
                        // the hot entries and in reverse order, e.g. history [h1, h2] and hot [a]
                        // give [h2, h1, a].
                        for(int k = 0; k < userPositionList.getUserPositionList().size(); k++)
                        {
                            LevelBean bean = new LevelBean();
                            bean.name = ((UserPosition)userPositionList.getUserPositionList().get(k)).name;
                            bean.code = (new StringBuilder()).append(((UserPosition)userPositionList.getUserPositionList().get(k)).code).append("").toString();
                            if(totalLevel.subCommonConfigList != null)
                            {
                                totalLevel.subCommonConfigList.add(0, bean);
                            }
                        }

                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any parse error drops both parts, and the null result makes onComplete show the
            // toast.
            e.printStackTrace();
            return null;
        }
        // msg is always null at this point, because a non-null message returned earlier.
        return (new Object[] {
            msg, totalLevel
        });
    }

    PositionSelecteNewAct$6(PositionSelecteNewAct positionselectenewact)
    {
        activity = positionselectenewact;
    }
}
