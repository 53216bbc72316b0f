package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the job kind call, as the server's JSON names its fields.
 */
public class JobKindResult extends ActionResponse {

    public List<PositionSearchItem> configs;

    public static class PositionSearchItem implements Serializable {

        public String code;

        public String name;

        public String parentName;
    }
}
