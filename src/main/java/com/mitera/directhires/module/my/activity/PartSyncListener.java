/*
 * Carries a part-time match result. Callers here pass 0 with a code and name, or 1 with -1 and an
 * empty name.
 */
package com.mitera.directhires.module.my.activity;

interface PartSyncListener {
    void onResult(int type, long jobCode, String jobName);
}
