/*
 * Lists job categories, with each row showing a category name and a KeywordView of its sub-types,
 * and turns a tap on a sub-type into a LevelBean passed to the JobTypeListener. Tapping "其他" opens
 * an InputDialog. onConfirm checks a typed name with the server, and the reply leads to a
 * part-time prompt, a ChoiceDialog of suggested tags, or a direct selection. When a geek taps in a
 * first row named "推荐职位", same-named sub-types from other categories are gathered into candidates
 * and offered through a SelectDialog. The dialogs take this adapter as their listener, and several
 * paths store selectedIndex in SP before notifying the listener.
 */
package com.mitera.directhires.module.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.common.dialog.SelectDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.job.model.JobStatusEvent;
import com.mitera.directhires.module.my.activity.BossEditOrAddJobAct;
import com.mitera.directhires.module.my.activity.GeekEditInfoAct;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.LevelListResult;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.KeywordView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobTypeAdapter extends ArrayAdapter<LevelBean> implements ChoiceDialog.ChoiceListener, SelectDialog.ConnectivityCallback, InputDialog.InputListener {
    /**
     * This is the same list passed to ArrayAdapter. getCount and getItem read it directly.
     */
    private List<LevelBean> levels;
    private LayoutInflater inflater;
    private JobTypeListener listener;
    /**
     * source stays empty unless setListenerWithSource sets it. Its only use is to suppress the
     * part-time prompt in onConfirm.
     */
    private String source = "";

    /**
     * Rebuilt on every geek tap in the "推荐职位" row. It holds sub-types from other categories whose
     * name matches the tapped one, each tagged with its category as parentName.
     */
    public ArrayList<LevelBean> candidates;
    private Activity activity;

    /**
     * Set to the tapped row's position. onItemSelected and applyDialogTag persist it under
     * "boss_select_job_index", which LevelAdapter reads back for bosses.
     */
    public int selectedIndex;

    /** Told the job type the user settled on. */
    public interface JobTypeListener {
        void onJobTypeSelected(LevelBean level);
    }

    public JobTypeListener getListener() {
        return listener;
    }

    public JobTypeAdapter(Activity activity, List<LevelBean> levels) {
        super(activity, R.layout.item_job_type, levels);

        this.activity = activity;
        this.levels = levels;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LevelBean getLevel(int position) {
        return levels.get(position);
    }

    /**
     * A cancelled tag dialog does nothing here, so the listener is not called and no index is
     * stored.
     */
    @Override
    public void onTagCancelled() {

    }

    /**
     * Unlike onItemSelected and applyDialogTag, this does not persist selectedIndex. All three call the
     * listener without a null check, so one must be set before a dialog can fire them.
     */
    @Override
    public void onTagSelected(OtherTag otherTag) {
        LevelBean levelBean = new LevelBean();
        levelBean.code = otherTag.code;
        levelBean.name = otherTag.name;
        getListener().onJobTypeSelected(levelBean);
    }

    @Override
    public void onItemSelected(OtherTag selectTag) {
        LevelBean levelBean = new LevelBean();
        levelBean.code = selectTag.code;
        levelBean.name = selectTag.name;
        SP.get().putInt("boss_select_job_index", selectedIndex);
        getListener().onJobTypeSelected(levelBean);
    }

    public void applyDialogTag(cn.pedant.SweetAlert.OtherTag item) {
        // Copies the tag's name and code into a new LevelBean, so the listener never receives the
        // tag object itself.
        LevelBean levelBean = new LevelBean();
        levelBean.name = item.name;
        levelBean.code = item.code;
        SP.get().putInt("boss_select_job_index", selectedIndex);
        getListener().onJobTypeSelected(levelBean);
    }

    @Override
    public int getCount() {
        // Counts the constructor's list rather than ArrayAdapter's internal store, so getCount and
        // getItem stay consistent with getLevel.
        return levels.size();
    }

    @Override
    public LevelBean getItem(int position) {
        return getLevel(position);
    }

    public void setListener(JobTypeListener listener) {
        this.listener = listener;
    }

    public void setListenerWithSource(JobTypeListener listener, String source) {
        this.listener = listener;
        this.source = source;
    }

    /**
     * Posts the typed name as "content" to the sub-type check endpoint and acts on the reply in
     * onComplete. A server message is shown as a toast. hitPartJob, unless the source is
     * GeekEditInfoAct.TAG, opens the part-time prompt. A non-empty resContent opens a
     * ChoiceDialog. Otherwise the name and code go straight to the listener.
     */
    public void onConfirm(final String name, final String code) {
        String url = ApiConfig.JOB_TYPE_SUB_CHECK_URL;
        Params params = new Params();
        params.put("content", name);

        new Request("AdapterJobTypeSub").post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... result) {
                // onParseByChildThread always returns two elements. Any other shape is dropped
                // without feedback.
                if (result == null || result.length != 2) {
                    return;
                }

                Request.RequestMessage msg = (Request.RequestMessage) result[0];
                // A non-null server message takes priority over any result. In that case the
                // second slot holds -1, not a LevelListResult.
                if (msg != null) {
                    //提示错误
                    T.ss(msg.message);
                    return;
                }

                LevelListResult levelListResult = (LevelListResult) result[1];
                // The prompt cannot be closed with back or an outside tap. Choosing full-time
                // calls the listener with the typed name and code. Choosing part-time posts
                // JobStatusEvent and opens BossEditOrAddJobAct instead of selecting anything.
                if (levelListResult!=null&&levelListResult.hitPartJob&&!GeekEditInfoAct.TAG.equals(source) ) {
                    ActionReporter.postActionWithTwoParams("fulljob-others-to-part", name, "show");
                    new GCommonDialog.Builder(activity)
                            .setTitle("发兼职吗？")
                            .setContent("发现你可能要发一个兼职职位，发兼职匹配的求职者更准噢")
                            .setNegativeName("继续发全职")
                            .setNegativeListener(new GCommonDialog.DialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LevelBean levelBean = new LevelBean();
                                    levelBean.code = code;
                                    levelBean.name = name;
                                    getListener().onJobTypeSelected(levelBean);
                                    ActionReporter.postActionWithTwoParams("fulljob-others-to-part", name, "fulljob");
                                }
                            })
                            .setPositiveName("发兼职")
                            .setPositiveListener(new GCommonDialog.DialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new JobStatusEvent());
                                    // This static field is set before the activity starts, so the
                                    // flow that follows sees this origin.
                                    BossAuthNavigator.source = "AdapterJobTypeSub";
                                    BossEditOrAddJobAct.start(activity, 2, "AdapterJobTypeSub", null, false, "", -1, "", "", 0, true, false, true);
                                    ActionReporter.postActionWithTwoParams("fulljob-others-to-part", name, "partjob");
                                }
                            })
                            .setCancelable(false)
                            .setOutsideCancelable(false)
                            .build().show();

                    return;
                }
                if (levelListResult != null && levelListResult.resContent != null && levelListResult.resContent.size() > 0) {

                    // The dialog takes this adapter as its listener, so a pick returns through
                    // onTagSelected, which does not persist selectedIndex.
                    ChoiceDialog dialog = new ChoiceDialog(activity, JobTypeAdapter.this);
                    ArrayList<OtherTag> otherTags = new ArrayList<OtherTag>();
                    for (int i = 0; i < levelListResult.resContent.size(); i++) {
                        OtherTag otherTag = levelListResult.resContent.get(i);
                        // Null entries from the server are skipped before the tags reach the
                        // dialog.
                        if (otherTag == null) {
                            continue;
                        }

                        otherTags.add(otherTag);
                    }

                    dialog.setTags(otherTags);
                    // The typed code and name are carried on the dialog alongside the suggested
                    // tags.
                    dialog.code = code;
                    dialog.name = name;
                    dialog.showDialog();
                    return;
                }

                // Reached when there is no part-time hit and no suggestions: the typed name and
                // code are selected as they are, and selectedIndex is not saved.
                LevelBean levelBean = new LevelBean();
                levelBean.code = code;
                levelBean.name = name;
                getListener().onJobTypeSelected(levelBean);
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String rawJson) throws JSONException, AutoLoginException, MException {
                // Runs on a background thread. A non-null result from parseMessage marks an error
                // reply, which is returned with -1 in the second slot.
                Request.RequestMessage msg = Request.parseMessage(response);

                if (msg != null) {
                    return new Object[]{msg, -1};
                }

                LevelListResult result = GsonHolder.getGson().fromJson(rawJson, LevelListResult.class);
                // A null Gson result is replaced by a fresh LevelListResult, so onComplete never
                // receives null in the second slot from this path.
                if (result == null) {
                    result = new LevelListResult();
                }
                // msg is null here, so onComplete gets past its error check and reads the result.
                return new Object[]{msg, result};
            }
        });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        JobTypeViewHolder holder;
        // A holder is created only when the row is first inflated and is stored as the view's tag;
        // recycled rows reuse it.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_job_type, parent, false);
            holder = new JobTypeViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.keywordView = (KeywordView) convertView.findViewById(R.id.keyword_view);
            convertView.setTag(holder);
        } else {
            holder = (JobTypeViewHolder) convertView.getTag();
        }

        final LevelBean levelBean = this.getLevel(position);
        if (levelBean == null) {
            // A null element returns the row without binding, so a recycled view keeps whatever it
            // showed before.
            return convertView;
        }

        holder.nameView.setText(levelBean.name);
        holder.keywordView.setLevelTags(levelBean.subCommonConfigList);
        // A new listener is set on every bind, capturing this row's position and LevelBean, so a
        // recycled KeywordView reports taps for the row it now shows.
        holder.keywordView.setiJobtypeSubAddListener(new KeywordView.OnJobtypeSubAddListener() {
            @Override
            public void onJobtypeSubAdd(String name, String code) {
                // With no listener set, taps on any sub-type, including "其他", are ignored.
                if (getListener() != null) {
                    // Stored before branching so dialog callbacks that persist selectedIndex save
                    // the tapped row.
                    selectedIndex = position;
                    // Only the geek role, position 0 and a row literally named "推荐职位" take the
                    // candidate search. Bosses and all other rows go to the branches below.
                    if (selectedIndex == 0 && "推荐职位".equals(levelBean.name) && UserSession.getRole() == ROLE.GEEK) {
                        candidates = new ArrayList<>();
                        if (levels != null && levels.size() > 0) {
                            for (LevelBean level1 : levels) {
                                // Skips the "推荐职位" row and categories without sub-types. Matching
                                // is by name only, so if "X" appears under categories A and B,
                                // candidates becomes [X(A), X(B)].
                                if (level1 != null && level1.subCommonConfigList != null && level1.subCommonConfigList.size() > 0 && !"推荐职位".equals(level1.name)) {
                                    for (LevelBean level2 : level1.subCommonConfigList) {
                                        if (level2 != null && name.equals(level2.name)) {
                                            level2.parentName = level1.name;
                                            candidates.add(level2);
                                        }
                                    }
                                }
                            }
                        }
                        // Two or more matches let the user pick the category. With zero or one
                        // match, the tapped name and code are selected directly below.
                        if (candidates != null && candidates.size() > 1) {
                            SelectDialog dialog = new SelectDialog(activity, JobTypeAdapter.this);
                            ArrayList<cn.pedant.SweetAlert.OtherTag> otherTags = new ArrayList<cn.pedant.SweetAlert.OtherTag>();
                            for (LevelBean levelBean : candidates) {
                                if (levelBean == null) {
                                    continue;
                                }
                                cn.pedant.SweetAlert.OtherTag data = new cn.pedant.SweetAlert.OtherTag();
                                data.parentName = levelBean.parentName;
                                data.name = levelBean.name;
                                data.code = levelBean.code;
                                otherTags.add(data);
                            }
                            dialog.setItems(otherTags);
                            // The dialog receives the tapped name and this adapter as listener, so
                            // the pick returns through the dialog callbacks above.
                            dialog.selectedName = name;
                            dialog.showDialog();
                            return;
                        }
                        LevelBean bean = new LevelBean();
                        bean.name = name;
                        bean.code = code;
                        // position equals selectedIndex here and is saved for LevelAdapter before
                        // the listener is told.
                        SP.get().putInt("boss_select_job_index", position);
                        getListener().onJobTypeSelected(bean);
                    } else if ("其他".equals(name)) {
                        InputDialog input = new InputDialog(activity, JobTypeAdapter.this);
                        input.code = code;
                        input.showDialog();
                    } else {
                        LevelBean bean = new LevelBean();
                        bean.name = name;
                        bean.code = code;
                        SP.get().putInt("boss_select_job_index", position);
                        getListener().onJobTypeSelected(bean);
                    }
                }
            }
        });
        return convertView;
    }

    private class JobTypeViewHolder {
        private TextView nameView;
        private KeywordView keywordView;
    }
}
