/*
 * Wraps a single Job reference in one public mutable field.
 */
package com.mitera.directhires.module.secondemploy.model;

import com.mitera.directhires.module.main.entity.Job;

public class JobHolder {
    public Job job;
}
