/*
 * Orders WorkExperienceBean items by ascending startDate, comparing the values as Integer objects.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.module.my.entity.WorkExperienceBean;

import java.util.Comparator;

public class WorkExperienceBeanComparator implements Comparator {
    // 升序比较

    @Override
    public int compare(Object object1, Object object2) {
        // As a raw Comparator it casts both arguments, so any other element type throws
        // ClassCastException.
        return compareStartDate((WorkExperienceBean) object1, (WorkExperienceBean) object2);
    }

    public int compareStartDate(WorkExperienceBean workExperience1, WorkExperienceBean workExperience2) {
        return Integer.valueOf(workExperience1.startDate).compareTo(Integer.valueOf(workExperience2.startDate));
    }
}
