package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the lure config call, as the server's JSON names its fields.
 */
public class LureConfigResponse extends ActionResponse {

    /** A lure tag that a boss can pick. */
    public static class CommonConfig implements Serializable {
        public long code;
        public String name;
    }

    public List<SubLureConfig> subLureConfigs;


    public static class SubLureConfig implements Serializable {

        public int code;

        public String name;

        public List<CommonConfig> subCommonConfigList;
    }
}
