package net.api;

import com.mitera.directhires.module.main.entity.Job;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the invite job list call, as the server's JSON names its fields.
 */
public class InviteJobListResponse extends ActionResponse {

    public List<Job> list;

}
