package net.api;

import com.mitera.directhires.module.main.entity.Job;
import java.util.List;
import net.callback.ActionResponse;

/**
 * Answer of the second job call, as the server's JSON names its fields.
 */
public class SecondJobResponse extends ActionResponse {

    public List<Job> jobs;
    
    /** 0 when no job can be re-hired for. */
    public int canEmploy;

}
