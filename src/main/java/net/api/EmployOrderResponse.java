package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the list of the boss's re-hiring orders.
 */
public class EmployOrderResponse extends ActionResponse {

    public Data data;

    /** The page of orders. */
    public static class Data implements Serializable {
        public List<OrderItem> result;
        public boolean hasNextPage;

        /** A re-hiring order of one job and how far it got. */
        public static class OrderItem implements Serializable {
            public String jobTitle;
            public String salaryDesc;
            public String startTimeStr;
            public String startTimeStr2;
            /** 2 once the order is done. */
            public int status;
            public int type;
            public String url;
            public int exposureCount;
            public int originalExposureCount;
            public String exposureOverStr;
            public int jobAttentionCount;
            public int originalJobAttentionCount;
            public String jobAttentionOverStr;
            public int jobIntentionCount;
        }
    }
}
