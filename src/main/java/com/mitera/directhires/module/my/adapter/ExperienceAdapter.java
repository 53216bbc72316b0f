/*
 * Renders a mixed list of work and education history in one row layout, choosing the text for each
 * row by the item's runtime type. Work rows show the position with the company, a date range and
 * the work content. Education rows show the school with an optional major, a date range and the
 * degree description. Items of any other type set no text on the row.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;

import java.util.List;

public class ExperienceAdapter extends CommonViewAdapter<Object>
{

    public ExperienceAdapter(Context context, List<? extends Object> mDatas)
    {
        // The wildcard list is cast to List<Object> so the shared base adapter can hold both bean
        // types; the cast is unchecked.
        super(context, (List<Object>) mDatas, R.layout.item_experience);
    }

    @Override
    protected void convert(CommonViewHolder holder, Object item)
    {
        if(item instanceof WorkExperienceBean){
            WorkExperienceBean bean = (WorkExperienceBean) item;
            // An endDate of 0 prints the literal 至今 in place of an end date; any other value is
            // joined to startDate with a hyphen.
            holder.setText(R.id.tv_geek_resume_position,bean.position+"("+bean.company+")")
                    .setText(R.id.tv_geek_resume_position_time,bean.startDate+"-"+ (bean.endDate==0?"至今":bean.endDate))
                    .setText(R.id.tv_geek_resume_position_intro,bean.workContent);
        }else if(item instanceof EduExperienceBean){
            EduExperienceBean bean = (EduExperienceBean) item;
            // Example: school "A" with major "B" gives "A / B"; an empty or null major leaves just
            // "A".
            StringBuilder schoolAndSpecialty = new StringBuilder(bean.school);
            if (!TextUtils.isEmpty(bean.major)) {
                schoolAndSpecialty.append(" / ");
                schoolAndSpecialty.append(bean.major);
            }
            holder.setText(R.id.tv_geek_resume_position,schoolAndSpecialty.toString())
                    .setText(R.id.tv_geek_resume_position_time,bean.startDate+"-"+(bean.endDate==0?"至今":bean.endDate))
                    .setText(R.id.tv_geek_resume_position_intro,bean.degreeDesc);
        }


    }
}
