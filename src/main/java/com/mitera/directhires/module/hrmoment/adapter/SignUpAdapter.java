/*
 * ListView adapter for job sign-up rows. Each row shows the applicant's name, a "gender / degree /
 * years" line, the job title, phone and sign-up time. A phone icon reports the row's phone and id
 * to an OnTelClickListener. Rows reuse a ButterKnife-bound ViewHolder kept in the view's tag. The
 * item list can be swapped whole through setItems.
 */
package com.mitera.directhires.module.hrmoment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.entity.JobApplyListResponse;

import java.util.ArrayList;
import java.util.List;

public class SignUpAdapter extends BaseAdapter {

    /**
     * Any list passed to the constructor or to setItems replaces this empty list. The stored list
     * may be null, in which case getCount reports no rows.
     */
    private List<JobApplyListResponse.SignUpItem> items = new ArrayList<>();
    private OnTelClickListener listener;

    public SignUpAdapter(List<JobApplyListResponse.SignUpItem> items) {
        this.items = items;
    }

    public JobApplyListResponse.SignUpItem getItemAt(int position) {
        return items.get(position);
    }

    public void setListener(OnTelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given reference without copying it and redraws the list.
     */
    public void setItems(List<JobApplyListResponse.SignUpItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Its holder is stored in the
        // view's tag so later calls can skip the view lookups.
        if (convertView == null) {
            convertView = ((LayoutInflater) App.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_sign_up, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The click handler is attached once per created view, but it reads the phone and id
            // from the icon's tags. Because every bind rewrites those tags, a recycled view
            // reports its current row rather than the row it was made for.
            holder.ivTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTelClick(v.getTag(R.id.str_tel).toString(),v.getTag(R.id.id).toString());
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JobApplyListResponse.SignUpItem item = getItemAt(position);

        holder.tvName.setText(item.name);
        // For example, the values 男, 本科 and 3年 give "男 / 本科 / 3年经验".
        StringBuilder info = new StringBuilder();
        info.append(item.genderDesc)
                .append(" / ")
                .append(item.degreeDes)
                .append(" / ")
                .append(item.workYearDes)
                .append("经验");
        holder.tvInfo.setText(info);
        holder.tvTitle.setText("应聘职位：" + item.jobTitle);
        holder.tvPhone.setText("手机号码："+item.phone);
        holder.tvTime.setText("报名时间："+item.createTimeDesc);

        // These two tags are what the click handler above reads back and passes to the listener.
        holder.ivTel.setTag(R.id.str_tel, item.phone);
        holder.ivTel.setTag(R.id.id, item.id);
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_tel)
        ImageView ivTel;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the phone and id tagged on the clicked row's icon, both as strings.
     */
    public interface OnTelClickListener {
        /**
         * 电话点击回调
         * @param phone
         */
        void onTelClick(String phone, String id);
    }

}
