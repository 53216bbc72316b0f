/*
 * Shows task rows from a list of TaskItemNew. A ScoreTaskItemUtils helper inflates and binds each
 * row, while the adapter tracks the list and recycles views through a ScoreTaskViewHolder tag.
 * Boss and geek callbacks from the constructor reach the helper only when non-null. setTaskItems
 * replaces the list without refreshing the view.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitera.directhires.module.my.entity.TaskItemNew;
import com.monch.lbase.util.LList;

import java.util.List;

public class ScoreTaskAdapter extends BaseAdapter {
    private Context context;
    private List<TaskItemNew> taskItems;
    private ScoreTaskItemUtils helper;

    public ScoreTaskAdapter(Context context,
                            List<TaskItemNew> taskItems,
                            ScoreTaskItemUtils.BossTaskCallback bossCallback,
                            ScoreTaskItemUtils.GeekTaskCallback geekCallback) {
        this.context = context;
        this.taskItems = taskItems;
        helper = new ScoreTaskItemUtils(context);
        if (bossCallback != null) {
            helper.setBossCallback(bossCallback);
        }
        if (geekCallback != null) {
            helper.setGeekCallback(geekCallback);
        }
    }

    public TaskItemNew getTaskItem(int position) {
        return LList.getElement(taskItems, position);
    }

    public void setTaskItems(List<TaskItemNew> taskItems) {
        this.taskItems = taskItems;
    }

    @Override
    public int getCount() {
        return LList.getCount(taskItems);
    }

    @Override
    public Object getItem(int position) {
        return getTaskItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreTaskViewHolder holder;
        // The holder is created first and handed to inflateItemView, then kept as the row's tag so
        // later rebinds skip inflation.
        if (convertView == null) {
            holder = new ScoreTaskViewHolder();
            convertView = helper.inflateItemView(holder);
            convertView.setTag(holder);
        } else {
            holder = (ScoreTaskViewHolder) convertView.getTag();
        }

        TaskItemNew taskItem = getTaskItem(position);
        // The helper receives the row position along with the item and the holder to bind.
        helper.bindItem(holder, taskItem, position);
        return convertView;
    }
}
