package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the invite history call, as the server's JSON names its fields.
 */
public class InviteHistoryResponse extends ActionResponse {

    public List<InviteHistoryItem> list;
    
    public boolean hasNextPage;


    public static class InviteHistoryItem implements Serializable {

        public int click;

        public String createTimeStr;

        public String friendCountStr;

        public long id;

        public long jobId;

        public String jobTitle;

        public String shopName;
    }
}
