/*
 * Orders WorkExperience items by ascending startDate, comparing the values as Integer objects.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.module.main.entity.WorkExperience;

import java.util.Comparator;

public class WorkExperienceComparator implements Comparator {
    // 升序比较

    @Override
    public int compare(Object object1, Object object2) {
        // As a raw Comparator it casts both arguments, so any other element type throws
        // ClassCastException.
        return compareStartDate((WorkExperience) object1, (WorkExperience) object2);
    }

    public int compareStartDate(WorkExperience workExperience1, WorkExperience workExperience2) {
        return Integer.valueOf(workExperience1.startDate).compareTo(Integer.valueOf(workExperience2.startDate));
    }
}
