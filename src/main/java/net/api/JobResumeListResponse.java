package net.api;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the job resume list call, as the server's JSON names its fields.
 */
public class JobResumeListResponse extends ActionResponse {

    public int count;

    public Job job;

    public List<ResumeGeekInfo> result;
}
