package net.api;

import com.mitera.directhires.module.main.entity.Job;
import java.util.List;
import net.callback.ActionResponse;

/**
 * Answer of the posted part job list call, as the server's JSON names its fields.
 */
public class PostedPartJobListResponse extends ActionResponse {

    public List<Job> jobList;

}
