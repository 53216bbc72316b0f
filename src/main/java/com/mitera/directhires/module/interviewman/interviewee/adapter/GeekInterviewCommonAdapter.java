/*
 * Lists interview cards, each built from one InterviewContent held in an appendable list. addItems
 * appends and clearItems empties, both followed by notifyDataSetChanged so the list redraws.
 * getView inflates or reuses a row with its ViewHolder, fills the user, salary, job and time
 * texts, then picks the tag label and the visible action buttons from evaluateStatusTitle, status
 * and allListTitle. Button clicks go to the InterviewActionCallback, which each listener reads at
 * click time, so setCallback may come after rows are shown.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewContent;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;

public class GeekInterviewCommonAdapter extends BaseAdapter {
    /**
     * Created once and only changed in place by addItems and clearItems, so getCount never sees a
     * null list.
     */
    private ArrayList<InterviewContent> items = new ArrayList<>();
    public SparseArray tagCache = new SparseArray();

    Activity activity;
    /**
     * Public and read inside each click listener only when the click happens; while it is null the
     * buttons do nothing.
     */
    public InterviewActionCallback callback;

    public GeekInterviewCommonAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setCallback(InterviewActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Elements must be InterviewContent; with the raw type a wrong element is only caught by the
     * cast in getView.
     */
    public void addItems(ArrayList interviewItems) {
        items.addAll(interviewItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside 0 to size-1, unlike BaseInterviewAdapter.getEntry, which
        // returns null there.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object entry = getItem(position);
        ViewHolder holder;
        // A recycled view always carries a ViewHolder in its tag, since this adapter has a single
        // view type and every row it inflates gets one.
        if (convertView == null) {
            // Inflated with the App context; passing parent with false takes layout params from
            // the list without adding the row to it.
            convertView = LayoutInflater.from(App.get()).inflate(R.layout.item_interview_geek_common, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InterviewContent content = (InterviewContent) entry;
        {
            // content is null only for a null list element; such a row is returned unfilled and
            // keeps whatever a recycled view last showed.
            if (content != null) {
                // The user block is filled only when both srcUser and userBoss exist; otherwise
                // the else branch blanks those views so a recycled card shows no earlier user's
                // data.
                if (content.srcUser != null && content.srcUser.userBoss != null) {
                    // Hidden here, but the evaluateStatusTitle and status checks below can show it
                    // again.
                    holder.tv_tag.setVisibility(View.GONE);
                    holder.iv_avatar.setImageURI(ImageUrlHelper.toUri(content.srcUser.headerTiny));

                    if (content.job != null) {
                        holder.tv_salary.setText(content.job.salaryDesc);
                    } else {
                        holder.tv_salary.setText("");
                    }
                    holder.tv_shop_info.setEllipsizedText(content.company, 9);
                    // Example: branchName X and extraDistrict Y give (X)-Y, and an empty
                    // branchName gives -Y; a null extraDistrict is appended as the text null.
                    if (!TextUtils.isEmpty(content.srcUser.userBoss.branchName)) {
                        holder.tv_shop_info_adress.setText("(" + content.srcUser.userBoss.branchName + ")-" + content.srcUser.userBoss.extraDistrict);
                    } else {
                        holder.tv_shop_info_adress.setText("-" + content.srcUser.userBoss.extraDistrict);
                    }
                    // setFlags replaces every paint flag with the underline flag, which clears
                    // anti-aliasing, so the next line switches it back on.
                    holder.tv_shop_info_area.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    holder.tv_shop_info_area.getPaint().setAntiAlias(true);
                    holder.tv_shop_info_area.setText("[ " + content.srcUser.userBoss.addrArea + " ]");
                    holder.tv_name.setText(content.srcUser.name);
                    holder.tv_name_right.setText("|  " + content.srcUser.userBoss.jobTitle);
                } else {
                    holder.iv_avatar.setImageURI((Uri) null);
                    holder.tv_salary.setText("");
                    holder.tv_shop_info.setEllipsizedText("", 9);
                    holder.tv_shop_info_adress.setText("");
                    holder.tv_shop_info_area.setText("");
                    holder.tv_name.setText("");
                    holder.tv_name_right.setText("");
                }
                holder.tv_job_title.setText(content.jobTitle);
                // The time text is timeStrV2 with the 面试 suffix; status 5 below replaces it with
                // the score.
                holder.tv_time.setText(content.timeStrV2 + "面试");
                // Values other than -1, 0 and 1 leave tv_tag as it was, which in the else branch
                // above can be a recycled card's label.
                if (content.evaluateStatusTitle == -1) {
                    holder.tv_tag.setVisibility(View.GONE);
                } else if (content.evaluateStatusTitle == 0) {
                    holder.tv_tag.setVisibility(View.VISIBLE);
                    holder.tv_tag.setText("待评价");
                } else if (content.evaluateStatusTitle == 1) {
                    holder.tv_tag.setVisibility(View.VISIBLE);
                    holder.tv_tag.setText("已完成");
                }

                // Each status shows only its own action buttons. Statuses other than 0, 2, 4 and 5
                // hide all the buttons.
                if (content.status == 0) {//0待确认
                    holder.tv_tel_boss.setVisibility(View.GONE);
                    holder.tv_not_agree.setVisibility(View.VISIBLE);
                    holder.tv_agree.setVisibility(View.VISIBLE);
                    holder.tv_evaluate.setVisibility(View.GONE);

                    // allListTitle 0 overrides any label with 待处理; otherwise the tag is hidden
                    // only when evaluateStatusTitle is -1, keeping the label chosen above.
                    if (content.allListTitle == 0) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setText("待处理");
                    } else if (content.evaluateStatusTitle == -1) {
                        holder.tv_tag.setVisibility(View.GONE);
                    }
                } else if (content.status == 2) {
                    holder.tv_tel_boss.setVisibility(View.VISIBLE);
                    holder.tv_not_agree.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_evaluate.setVisibility(View.GONE);

                    // Here allListTitle is compared with 1 and shows 日程/评价; statuses 4 and 5
                    // repeat the same rule.
                    if (content.allListTitle == 1) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setText("日程/评价");
                    } else if (content.evaluateStatusTitle == -1) {
                        holder.tv_tag.setVisibility(View.GONE);
                    }

                } else if (content.status == 4) {//待评价
                    holder.tv_tel_boss.setVisibility(View.GONE);
                    holder.tv_not_agree.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_evaluate.setVisibility(View.VISIBLE);

                    if (content.allListTitle == 1) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setText("日程/评价");
                    } else if (content.evaluateStatusTitle == -1) {
                        holder.tv_tag.setVisibility(View.GONE);
                    }
                } else if (content.status == 5) {
                    // Html.fromHtml puts interviewStar in a red font tag, e.g. a value of 4
                    // renders 面试评分：4 with the 4 in red, and this replaces the time text set
                    // earlier.
                    Spanned spanned = Html.fromHtml("面试评分：<font color=#FF5151>" + content.interviewStar + "</font>");
                    holder.tv_time.setText(spanned);

                    holder.tv_tel_boss.setVisibility(View.GONE);
                    holder.tv_not_agree.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_evaluate.setVisibility(View.GONE);

                    if (content.allListTitle == 1) {
                        holder.tv_tag.setVisibility(View.VISIBLE);
                        holder.tv_tag.setText("日程/评价");
                    } else if (content.evaluateStatusTitle == -1) {
                        holder.tv_tag.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_tel_boss.setVisibility(View.GONE);
                    holder.tv_not_agree.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_evaluate.setVisibility(View.GONE);
                }

                // Each getView attaches new listeners that capture this call's content, replacing
                // those left on a recycled view by its previous item.
                holder.tv_tel_boss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.telBoss(content);
                        }
                    }
                });

                holder.tv_not_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.disAgreeInterview(content);
                        }
                    }
                });

                holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.agreeInterview(content);
                        }
                    }
                });

                holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.evaluate(content);
                        }
                    }
                });


                // The underlined area text acts as a link: clicking it hands this content to the
                // callback's navigation.
                holder.tv_shop_info_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.navigation(content);
                        }
                    }
                });
            }

        }
        return convertView;
    }

        static class ViewHolderSection {
        @BindView(R.id.tv_section)
        TextView tvSection;
    }
    /**
     * Created once per inflated row and kept in its tag; ButterKnife.bind fills all fifteen fields
     * from the row view.
     */
    static class ViewHolder{
        @BindView(R.id.iv_avatar)
        SimpleDraweeView iv_avatar;
        @BindView(R.id.iv_avatar_god)
        SimpleDraweeView iv_avatar_god;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_job_title)
        TextView tv_job_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_salary)
        TextView tv_salary;
        @BindView(R.id.tv_shop_info)
        MTextView tv_shop_info;
        @BindView(R.id.tv_shop_info_adress)
        TextView tv_shop_info_adress;
        @BindView(R.id.tv_shop_info_area)
        TextView tv_shop_info_area;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_name_right)
        TextView tv_name_right;
        @BindView(R.id.tv_tel_boss)
        TextView tv_tel_boss;
        @BindView(R.id.tv_not_agree)
        TextView tv_not_agree;
        @BindView(R.id.tv_agree)
        TextView tv_agree;
        @BindView(R.id.tv_evaluate)
        TextView tv_evaluate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
