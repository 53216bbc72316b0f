package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.module.main.entity.Job;

/**
 * Told which action the boss tapped on a row of their published jobs (BossPublicJobAdapter).
 */
public interface BossJobActionListener {
    void refreshJob(Job job);

    void editJob(Job job);

    void offlineJob(Job job);

    void onlineJob(Job job);

    void shareJob(Job job);

    void deleteJob(Job job);

    void extendJob(Job job);

    void extendPartJob(Job job);
}
