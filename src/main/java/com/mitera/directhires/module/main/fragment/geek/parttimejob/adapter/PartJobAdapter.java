/*
 * Feeds part-time job cards into a ListView-style widget. Each card is either a job row or, when
 * isAdd is set, a keyword panel built from the shared wantsJobs list. getView recycles rows
 * through a ViewHolder kept in the view tag. It then fills the job text, business-area line, shop
 * name, tag and a composed work-time line. clearJobs and setJobs change the card list and refresh
 * it. setWantsJobs only swaps the keyword list, so the panel shows the new list the next time a
 * row is drawn.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PartJobCard;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.Scale;

import java.util.ArrayList;
import java.util.List;

public class PartJobAdapter extends BaseAdapter {

    /**
     * Read by every isAdd row in getView and replaced by setWantsJobs.
     */
    List<WantsJob> wantsJobs = new ArrayList<>();

    /**
     * The constructor copies the given cards into this list. setJobs keeps the caller's list
     * object instead, so after setJobs any edits the caller makes to that list reach this adapter.
     */
    ArrayList<PartJobCard> partJobs = new ArrayList<>();
    int selectedPosition = -1;

    public PartJobAdapter(ArrayList<PartJobCard> partJobs) {
        this.partJobs.addAll(partJobs);
    }

    public PartJobCard getPartJob(int position) {
        return partJobs.get(position);
    }

    public void clearJobs() {
        this.partJobs.clear();
        notifyDataSetChanged();
    }

    public void setJobs(ArrayList<PartJobCard> partJobs) {
        this.partJobs = partJobs;
        notifyDataSetChanged();
    }

    public void setWantsJobs(List<WantsJob> wantsJobs) {
        // When a different list is passed, the old list object is cleared before it is dropped, so
        // anyone else holding it sees it empty. Passing the current list again leaves it intact.
        if (this.wantsJobs != wantsJobs) this.wantsJobs.clear();
        // No refresh happens here, so keyword rows on screen keep their old chips until they are
        // redrawn.
        this.wantsJobs = wantsJobs;
    }

    @Override
    public int getCount() {
        return partJobs.size();
    }

    @Override
    public Object getItem(int position) {
        return getPartJob(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the card's jobId.
        return getPartJob(position).jobId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when no view is offered for reuse. Its holder is kept in the
        // tag so recycled rows skip the view lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) App.get()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_part_job_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PartJobCard data = getPartJob(position);

        // Both branches set the visibility of rlPartJob, rlGeekFind and dividerLineHeader, because
        // a recycled row may have shown the other kind of card.
        if (!data.isAdd) {
            holder.dividerLineHeader.setVisibility(View.VISIBLE);
            holder.rlPartJob.setVisibility(View.VISIBLE);
            holder.rlGeekFind.setVisibility(View.GONE);

            holder.tvJobName.setText(data.title);

            holder.tvMoneyPerDay.setText(data.salaryDesc);

            holder.tvPayWay.setText(data.payTypeDesc);

            // With distanceDesc "1.2km" and addrArea "East" this shows "1.2km·East", and with only
            // distanceDesc it shows "1.2km". An empty distanceDesc blanks the line even when
            // addrArea is set.
            if (!TextUtils.isEmpty(data.distanceDesc) && !TextUtils.isEmpty(data.addrArea)) {
                holder.tvBusinessArea.setText(data.distanceDesc + "·" + data.addrArea);
            } else if (!TextUtils.isEmpty(data.distanceDesc) && TextUtils.isEmpty(data.addrArea)) {
                holder.tvBusinessArea.setText(data.distanceDesc);
            } else {
                holder.tvBusinessArea.setText("");
            }

            // Company "Cafe" with branch "North" shows "Cafe(North)", and an empty branch shows
            // the company alone.
            if (TextUtils.isEmpty(data.branchName)) {
                holder.tvShop.setText(data.companyName);
            } else {
                holder.tvShop.setText(data.companyName + "(" + data.branchName + ")");
            }
            // The tag is hidden when there is no special tag, so a recycled row does not keep a
            // previous card's tag.
            if (TextUtils.isEmpty(data.specialTag)) {
                holder.tvTag.setVisibility(View.GONE);
            } else {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(data.specialTag);
            }

            // postJobTimeType 0 or 2 shows a date range, and the line is hidden when startDate8 is
            // not positive. Any other type always shows the fixed long-term label in place of
            // dates.
            if (data.postJobTimeType == 2 || data.postJobTimeType == 0) {
                if (data.startDate8 > 0) {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append(DateUtils.formatDateInt(data.startDate8))
                            .append(" - ")
                            .append(DateUtils.formatDateInt(data.endDate8));
                    // partimeStatus 0 or 3 adds only the separator, 1 adds the working-day label
                    // and 2 the weekend label before the hours. Any other value appends nothing,
                    // so the hours follow the dates directly. For example, status 1 gives the
                    // dates, then "  |  工作日：", then the start and end times.
                    switch (data.partimeStatus) {
                        case 0:
                        case 3:
                            sb.append("  |  ");
                            break;
                        case 1:
                            sb.append("  |  工作日：");
                            break;
                        case 2:
                            sb.append("  |  双休日：");
                            break;
                    }

                    sb.append(DateUtils.formatTimeOfDay(data.startTime4))
                            .append(" - ")
                            .append(DateUtils.formatTimeOfDay(data.endTime4));
                    holder.tvTime.setText(sb);
                } else {
                    holder.tvTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("长期可做");
                // Same status handling as the dated branch above.
                switch (data.partimeStatus) {
                    case 0:
                    case 3:
                        sb.append("  |  ");
                        break;
                    case 1:
                        sb.append("  |  工作日：");
                        break;
                    case 2:
                        sb.append("  |  双休日：");
                        break;
                }
                sb.append(DateUtils.formatTimeOfDay(data.startTime4))
                        .append(" - ")
                        .append(DateUtils.formatTimeOfDay(data.endTime4));
                holder.tvTime.setText(sb);
            }
        } else {
            holder.rlPartJob.setVisibility(View.GONE);
            holder.rlGeekFind.setVisibility(View.VISIBLE);
            holder.dividerLineHeader.setVisibility(View.GONE);
            // The panel is rebuilt from the adapter-wide wantsJobs, so every isAdd card shows the
            // same keywords.
            fillKeywords(wantsJobs, holder.kvKeywords);
        }


        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_part_job_name)            TextView tvJobName;
        @BindView(R.id.tv_money_per_day)            TextView tvMoneyPerDay;
        @BindView(R.id.tv_pay)                      TextView tvPayWay;
        @BindView(R.id.tv_work_time)                TextView tvTime;
        @BindView(R.id.tv_part_job_bussiness_area)  TextView tvBusinessArea;
        @BindView(R.id.rl_part_job)                 RelativeLayout rlPartJob;
        @BindView(R.id.rl_geek_find)                RelativeLayout rlGeekFind;
        @BindView(R.id.tv_shop)                     TextView tvShop;
        @BindView(R.id.kv_keywords)                 KeywordViewSingleLine kvKeywords;
        @BindView(R.id.dividerline_header)          View dividerLineHeader;
        @BindView(R.id.tv_tag)                      TextView tvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Rebuilds the keyword panel with one chip per wanted job. A null or empty list leaves the
     * panel empty.
     */
    private void fillKeywords(List<WantsJob> wantsJobs, KeywordViewSingleLine keywords) {
        if (keywords.getChildCount() > 0) {
            // removeAllViewsInLayout skips the layout request; the addView calls below, or the
            // requestLayout call for an empty list, request one.
            keywords.removeAllViewsInLayout();
        }
        if (wantsJobs == null || wantsJobs.size() == 0) {
            keywords.requestLayout();
            return;
        }
        // One LinearLayout params object is shared by every wrapper and one TableRow params object
        // by every chip, so changing either one changes all chips.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Spacing values are worked out once before the loop. The right margin separates
        // neighbouring chips, and the top margin is zero.
        int rightMargin = Scale.dip2px(App.get(), 10);
        int topMargin = Scale.dip2px(App.get(), 0);
        TableRow.LayoutParams tableRowLayoutParams = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        tableRowLayoutParams.setMargins(0, 0, rightMargin, topMargin);

        int paddingLeft = Scale.dip2px(App.get(), 10);
        int paddingTop = Scale.dip2px(App.get(), 3);
        int paddingRight = Scale.dip2px(App.get(), 10);
        int paddingBottom = Scale.dip2px(App.get(), 3);
        Context context = App.get();
        // 注意循环里面不要写 LayoutInflater
        LinearLayout ll = null;
        MTextView tv = null;
        // Each keyword gets its own LinearLayout wrapping one MTextView, and the panel's children
        // are these wrappers rather than the chips.
        for (int i = 0; i < wantsJobs.size(); i++) {

            ll = new LinearLayout(App.get());
            ll.setLayoutParams(layoutParams);

            tv = new MTextView(context);
            WantsJob keyword = wantsJobs.get(i);
            tv.setText(keyword.name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.rgb(100, 100, 100));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tv.setBackgroundResource(R.drawable.shape_part_job_wants_job_bg);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            tv.setLayoutParams(tableRowLayoutParams);

            ll.addView(tv);
            keywords.addView(ll);

        }
    }
}
