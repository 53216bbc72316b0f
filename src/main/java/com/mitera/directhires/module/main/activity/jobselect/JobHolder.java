/*
 * Holds one Job in a public, mutable field and has no other state.
 */
package com.mitera.directhires.module.main.activity.jobselect;

import com.mitera.directhires.module.main.entity.Job;

public class JobHolder {
    public Job job;
}
