/*
 * Carries a job description that BossJobExampleAct posts on EventBus.
 */
package com.mitera.directhires.module.job.model;

public class JobDescEvent {
    public String jobDesc;
}
