package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the part time job list call, as the server's JSON names its fields.
 */
public class PartTimeJobListResp extends ActionResponse {

    public List<PartTimeJob> result;
    
    /** A part-time job template with its description. */
    public static class PartTimeJob implements Serializable {
        public long code;
        public String name;
        public String jobDesc;
    }

}
