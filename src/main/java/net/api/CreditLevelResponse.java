package net.api;

import net.api.credit.CreditTaskBean;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the credit level call, as the server's JSON names its fields.
 */
public class CreditLevelResponse extends ActionResponse {

    public List<CreditLevel> levelList;

    public String nextUpdateTimeStr;

    public int slefLevel;

    public String slefLevelTitle;

    /** Part of the answer. */
    public static class CreditLevel implements Serializable {
        public int level;
        public String levelTitle;
        public boolean isGet;
        public List<CreditTaskBean> privilegeList;
    }
}
