/*
 * Pairs a Job with a selection flag that starts out false.
 */
package com.mitera.directhires.module.main.activity.jobselect;

import com.mitera.directhires.module.main.entity.Job;

public class JobSelectState {

    public boolean selected = false;
    public Job job;

}
