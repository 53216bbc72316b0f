/*
 * Orders EduExperienceBean items by ascending startDate, comparing the values as Integer objects.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.module.my.entity.EduExperienceBean;

import java.util.Comparator;

public class EduExperienceBeanComparator implements Comparator {
    // 升序比较

    @Override
    public int compare(Object object1, Object object2) {
        // As a raw Comparator it casts both arguments, so any other element type throws
        // ClassCastException.
        return compareStartDate((EduExperienceBean) object1, (EduExperienceBean) object2);
    }

    public int compareStartDate(EduExperienceBean experienceBean1, EduExperienceBean experienceBean2) {
        return Integer.valueOf(experienceBean1.startDate).compareTo(Integer.valueOf(experienceBean2.startDate));
    }
}
