/*
 * Fills one experience row for four item types: education and work experience, each in an entity
 * form and a bean form. Every type writes a title (the school for education, the position for
 * work) and a "start - end" date range into the same two text views. An end date of 0 shows the
 * literal "至今" in place of a date. Items of any other type leave the recycled row unchanged.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;

import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.module.main.entity.EduExperience;
import com.mitera.directhires.module.main.entity.WorkExperience;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;

import java.util.List;

public class ExperienceAdapter2 extends CommonViewAdapter {


    public ExperienceAdapter2(Context context, List list) {
        super(context, list, R.layout.view_resumeedit_experience_item);
        mDatas = list;
    }

    @Override
    protected void convert(CommonViewHolder holder, Object data) {
        if (data instanceof EduExperience) {
            EduExperience item = (EduExperience) data;
            // The range is built by string concatenation, so both dates appear exactly as stored.
            // For example, start 201509 with end 0 gives "201509 - 至今", and start 201509 with end
            // 201807 gives "201509 - 201807".
            holder.setText(R.id.tv_jobtitle, item.getSchool())
                    .setText(R.id.tv_experience_date,
                            item.getStartDate()
                                    + " - "
                                    + (item.getEndDate() == 0 ? "至今" : item.getEndDate()));
        } else if (data instanceof EduExperienceBean) {
            // The bean form reads public fields, where the entity form above uses getters. The
            // text that comes out has the same layout.
            EduExperienceBean item = (EduExperienceBean) data;
            holder.setText(R.id.tv_jobtitle, item.school)
                    .setText(R.id.tv_experience_date,
                            item.startDate
                                    + " - "
                                    + (item.endDate == 0 ? "至今" : item.endDate));
        } else if (data instanceof WorkExperience) {
            // For work rows the title slot shows the position, not a company name, in both the
            // entity and bean forms.
            WorkExperience item = (WorkExperience) data;
            holder.setText(R.id.tv_jobtitle, item.position)
                    .setText(R.id.tv_experience_date,
                            item.startDate
                                    + " - "
                                    + (item.endDate == 0 ? "至今" : item.endDate));
        } else if (data instanceof WorkExperienceBean) {
            WorkExperienceBean item = (WorkExperienceBean) data;
            holder.setText(R.id.tv_jobtitle, item.position)
                    .setText(R.id.tv_experience_date,
                            item.startDate
                                    + " - "
                                    + (item.endDate == 0 ? "至今" : item.endDate));
        }
    }
}
