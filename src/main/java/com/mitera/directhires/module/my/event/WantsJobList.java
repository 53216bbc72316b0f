/*
 * Wraps a list of wanted jobs; the list stays null until assigned.
 */
package com.mitera.directhires.module.my.event;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

import java.util.ArrayList;

public class WantsJobList {
    public ArrayList<WantsJob> wantsJobs;
}
