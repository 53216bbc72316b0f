package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the job detail call, as the server's JSON names its fields.
 */
public class JobDetailResponse extends ActionResponse {

    public AlertVO alertVO;

    public static class AlertVO implements Serializable {

        public String buttonTitle;

        public String buttonUrl;

        public String lid;

        public int orderNum;

        public String subButtonTitle;

        public String subButtonUrl;
    }
}
