/*
 * Orders EduExperience items by ascending startDate, comparing the values as Integer objects.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.module.main.entity.EduExperience;

import java.util.Comparator;

public class EduExperienceComparator implements Comparator {
    // 升序比较

    @Override
    public int compare(Object object1, Object object2) {
        // As a raw Comparator it casts both arguments, so any other element type throws
        // ClassCastException.
        return compareStartDate((EduExperience) object1, (EduExperience) object2);
    }

    public int compareStartDate(EduExperience eduExperience1, EduExperience eduExperience2) {
        return Integer.valueOf(eduExperience1.startDate).compareTo(Integer.valueOf(eduExperience2.startDate));
    }
}
