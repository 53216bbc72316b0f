/*
 * Holds the outcome of using an experience coupon in two nested parts, member info and pack info,
 * plus an int type. Each getter returns its field as held, with no checks, so a part the server
 * left out reads as null.
 */
package net.api;

import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the experience coupon call, as the server's JSON names its fields.
 */
public class ExperienceCouponResponse extends ActionResponse {

    public MemberInfo memberInfo;

    public PackInfo packInfo;

    public int type;

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public PackInfo getPackInfo() {
        return packInfo;
    }

    public int getType() {
        return type;
    }

    /** Part of the answer. */
    public static class PackInfo implements Serializable {
        /**
         * The pack order id is a String, not a number, so it is passed on as the server sent it.
         */
        public String orderPackId;

        public String getOrderPackId() {
            return orderPackId;
        }
    }

    /**
     * The member part: an int expiry and the member combo as a MemberGradeInfo.
     */
    public static class MemberInfo implements Serializable {

        public int expireTime;

        public MemberGradeInfo memberCombo;

        public int getExpireTime() {
            return expireTime;
        }

        public MemberGradeInfo getMemberCombo() {
            return memberCombo;
        }
    }
}
