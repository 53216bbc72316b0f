/*
 * Loads the sub-level options for a chosen job, given by jobCode and jobName. Parsing runs off the
 * main thread: a parsed RequestMessage is treated as an error to show, and otherwise Gson reads
 * the raw response into a LevelListResult. When there are no options, the job itself is submitted
 * as a LevelBean. When there are options, a ChoiceDialog is filled with the non-null tags and
 * given the job's code and name.
 */
package com.mitera.directhires.module.my.activity;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.LevelListResult;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PartJobAct$4 extends RequestCallback {
    final String jobCode;
    final String jobName;
    final PartJobAct activity;

    PartJobAct$4(final PartJobAct activity,
                 final String jobCode,
                 final String jobName) {
        this.activity = activity;
        this.jobCode = jobCode;
        this.jobName = jobName;
    }

    @Override
    protected Object[] onParseByChildThread(JSONObject jObj, String originResponse) throws JSONException, AutoLoginException, MException {
        // Unlike a success check, any message that parses ends parsing here, and -1 fills the
        // second slot to keep the length at 2.
        Request.RequestMessage rm = Request.parseMessage(jObj);
        if (rm != null) {
            return new Object[]{rm, -1};
        }

        // Gson parses originResponse rather than jObj; a null result is replaced by an empty
        // LevelListResult, so onComplete goes to the fallback path.
        LevelListResult res = GsonHolder.getGson().fromJson(originResponse, LevelListResult.class);
        if (res == null) {
            res = new LevelListResult();
        }

        // rm is always null at this point, which tells onComplete that the second slot holds data.
        return new Object[]{rm, res};
    }

    @Override
    protected void onComplete(Object... result) {
        if (result == null || result.length != 2) {
            return;
        }

        final Request.RequestMessage rm = (Request.RequestMessage) result[0];
        if (rm != null) {
            T.ss(rm.message);
            return;
        }

        final LevelListResult res = (LevelListResult) result[1];
        // For example, an empty resContent submits a bean built from the job's own code and name,
        // and no dialog appears.
        if (res == null || res.resContent == null || res.resContent.size() <= 0) {
            final LevelBean bean = new LevelBean();
            bean.code = jobCode;
            bean.name = jobName;
            PartJobAct.submitLevel(this.activity, bean);
            return;
        }


        final ChoiceDialog dialog = new ChoiceDialog(this.activity, this.activity);
        ArrayList<OtherTag> arrayList = new ArrayList<>();
        // Null entries are skipped, so the dialog receives only real tags.
        for (int i = 0; i < res.resContent.size(); i++) {
            OtherTag t = res.resContent.get(i);
            if (t != null) {
                arrayList.add(t);
            }
        }
        dialog.setTags(arrayList);
        dialog.code = this.jobCode;
        dialog.name = this.jobName;
        dialog.showDialog();
    }

    @Override
    protected void onFaild(Failed failed) {
        T.ss(failed.error());
    }
}
