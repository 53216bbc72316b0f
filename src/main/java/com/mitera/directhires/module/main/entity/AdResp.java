package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the ad call, as the server's JSON names its fields.
 */
public class AdResp extends ActionResponse {

    public Data data;

    /** Part of the answer. */
    public static class Data implements Serializable {
        public ArrayList<BossAdv> ads;
    }
}
