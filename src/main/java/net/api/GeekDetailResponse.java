package net.api;

import java.io.Serializable;
import net.api.EmployOrderResponse.Data;
import net.callback.ActionResponse;

/**
 * Answer of the geek detail call, as the server's JSON names its fields.
 */
public class GeekDetailResponse extends ActionResponse {

    public Data data;

    /** Part of the answer. */
    public static class Data implements Serializable {
        public String copyWriting;
    }
}
