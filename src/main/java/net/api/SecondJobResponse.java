package net.api;

import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the second job call, as the server's JSON names its fields.
 */
public class SecondJobResponse extends ActionResponse {

    public List<Job> jobs;
    
    /** 0 when no job can be re-hired for. */
    public int canEmploy;

}
