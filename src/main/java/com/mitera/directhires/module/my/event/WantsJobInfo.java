/*
 * Groups wanted jobs, a summary string and extra user data; all three fields start null.
 */
package com.mitera.directhires.module.my.event;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.entity.UserGeekExtra;

import java.util.ArrayList;

public class WantsJobInfo {

    public ArrayList<WantsJob> wantsJobs;

    public String summary;

    public UserGeekExtra geekExtra;
}
