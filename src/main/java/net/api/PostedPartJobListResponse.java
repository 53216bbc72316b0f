package net.api;

import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the posted part job list call, as the server's JSON names its fields.
 */
public class PostedPartJobListResponse extends ActionResponse {

    public List<Job> jobList;

}
