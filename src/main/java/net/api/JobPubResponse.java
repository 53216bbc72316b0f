package net.api;

import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the job pub call, as the server's JSON names its fields.
 */
public class JobPubResponse extends ActionResponse {

    public List<Job> jobList;
    
    public List<Job> partJobList;

}
