/*
 * Handles the response that replaces the boss-side part-time list with a fresh first page.
 * onParseByChildThread runs off the main thread: it turns the JSON into result entries, splices
 * ads into them, records whether another page exists, clears the fragment's loaded cache and
 * passes the list through filterList. onComplete then replaces the fragment's data list with that
 * output, switches between the list and the empty view, reports a show event and scrolls back to
 * the top. onFaild restores the list state and passes the error to T.ss.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.view.View;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.entity.BossAdv;
import com.mitera.directhires.module.main.entity.FindBossGeekResV2;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BPartJobFragment$1 extends RequestCallback {

    final BPartJobFragment fragment;

    BPartJobFragment$1(BPartJobFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onComplete(Object... objects) {
        // Skips all view work once the activity is gone or finishing, since the response can
        // arrive after the screen has closed. The refresh is marked complete before anything else.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (BPartJobFragment.getListView(fragment) != null) (BPartJobFragment.getListView(fragment)).onRefreshComplete();
            // objects[0] holds the parsed error message, or null, and objects[1] holds the
            // filtered list. A null array comes only from a null JSON object in the parser.
            if (objects == null) return;
            if (Request.isSuccess((Request.RequestMessage) objects[0])) {
                List<Object> adapterList = (List<Object>) objects[1];
                // The existing rows are thrown away, not appended to, unlike in the next-page
                // callback.
                BPartJobFragment.getDataList(fragment).clear();
                BPartJobFragment.getDataList(fragment).addAll(adapterList);
                if (BPartJobFragment.getDataList(fragment) != null && BPartJobFragment.getDataList(fragment).size() > 0) {
                    BPartJobFragment.onDataNotEmpty(fragment);
                }
                BPartJobFragment.refreshViews(fragment);
                BPartJobFragment.notifyDataChanged(fragment);
                if (BPartJobFragment.getDataList(fragment) == null || !BPartJobFragment.getDataList(fragment).isEmpty()) {
                    // listType picks the event and the empty-state text. Only listType 0 reports
                    // partjob_show, tagged normal when rows exist and blank when there are none.
                    if (fragment.listType == 0) {
                        ActionReporter.postActionWithTwoParams("partjob_show", "B", "normal");
                    }
                    if (fragment.linEmpty != null) {
                        fragment.linEmpty.setVisibility(View.GONE);
                        BPartJobFragment.getListView(fragment).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragment.linEmpty != null) {
                        fragment.linEmpty.setVisibility(View.VISIBLE);
                        BPartJobFragment.getListView(fragment).setVisibility(View.GONE);
                    }
                    if (fragment.listType == 0) {
                        ActionReporter.postActionWithTwoParams("partjob_show", "B", "blank");
                        fragment.tvNoData.setText("附近暂无找兼职的求职者");
                    } else if (fragment.listType == 1) {
                        fragment.tvNoData.setText("该职位下暂无匹配的求职者，\n试试发布更多职位");
                    }
                }
                // Jumps back to the first row so a refreshed list is not shown mid-scroll.
                if (BPartJobFragment.getListView(fragment) != null) {
                    BPartJobFragment.getListView(fragment).getRefreshableView().setSelection(0);
                }
            }
        }
    }

    protected void onFaild(Failed failed) {
        // The list view and empty view are touched only when both the list view and the data list
        // exist. The error goes to T.ss either way.
        if (BPartJobFragment.getListView(fragment) != null && BPartJobFragment.getDataList(fragment) != null) {
            BPartJobFragment.getListView(fragment).onRefreshComplete();
            BPartJobFragment.notifyDataChanged(fragment);
            if (BPartJobFragment.getDataList(fragment).isEmpty() && fragment.linEmpty != null) {
                fragment.linEmpty.setVisibility(View.VISIBLE);
            } else if (fragment.linEmpty != null) {
                fragment.linEmpty.setVisibility(View.GONE);
            }
        }
        T.ss(failed.error());
    }

    protected Object[] onParseByChildThread(JSONObject jsonObject, String content) throws JSONException, AutoLoginException, MException {
        if (jsonObject == null) return null;
        Request.RequestMessage requestMessage = Request.parseErrorMessage(jsonObject);
        if (requestMessage != null) return new Object[]{requestMessage, null};
        FindBossGeekResV2 findBossGeekResV2 = GsonHolder.getGson().fromJson(content, FindBossGeekResV2.class);
        List<Object> list = new ArrayList<>();
        if (findBossGeekResV2 != null) {
            list.addAll(findBossGeekResV2.result);
            if (list.size() > 0) {
                List<BossAdv> bossAdvs = findBossGeekResV2.bossAdv;
                if (bossAdvs != null) {
                    // insert each ad at its own position when the list is long enough
                    for (BossAdv bossAdv : bossAdvs) {
                        // Earlier inserts shift later positions. For example, with 5 results and
                        // ads at positions 2 and 10, the first ad goes to index 2 and the list
                        // grows to 6 items. The second ad is then dropped, because 6 is not
                        // greater than 10.
                        if (list.size() > bossAdv.position) {
                            list.add(bossAdv.position, bossAdv);
                        }
                    }
                }
            }
            BPartJobFragment.setHasNextPage(fragment, findBossGeekResV2.hasNextPage);
        }
        // The loaded cache is cleared before filterList runs. The next-page callback does not do
        // this.
        BPartJobFragment.getLoadedCache(fragment).clear();
        return new Object[]{requestMessage, BPartJobFragment.filterList(fragment, list)};
    }
}
