package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the job detail call, as the server's JSON names its fields.
 */
public class JobDetailResponse extends ActionResponse {

    public AlertVO alertVO;

    public static class AlertVO implements Serializable {

        /** Which dialog shows the alert (BossPubPostsAct.showAlertDialog). */
        public int type;

        public String title;

        /** The seconds that the countdown alert counts down. */
        public long countdown;

        public String buttonTitle;

        public String buttonUrl;

        public String lid;

        public int orderNum;

        public String subButtonTitle;

        public String subButtonUrl;
    }
}
