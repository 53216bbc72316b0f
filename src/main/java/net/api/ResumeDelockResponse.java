package net.api;

import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the resume delock call, as the server's JSON names its fields.
 */
public class ResumeDelockResponse extends ActionResponse {

    /** The received resumes that can be unlocked. */
    public List<ResumeGeekInfo> resumeDelivers;

    /** The unlock pack on sale; null when none is offered. */
    public Pack pack;

    /**
     * Price and texts of the unlock pack.
     */
    public static class Pack {

        /** Price of one unlock, in yuan. */
        public int price;

        /** Price before discount, in yuan. */
        public int originalPrice;

        public String tipTop;

        public String tipSub;
    }

}
