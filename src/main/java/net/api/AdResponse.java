/*
 * Plain data holder for the ad answer: public fields with no logic, and nested Serializable types
 * for the list items and the contact block.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the ad call, as the server's JSON names its fields.
 */
public class AdResponse extends ActionResponse {

    /**
     * Stays null when never assigned, since nothing in this class creates the list.
     */
    public List<AdItem> adItems;

    public Contact contact;

    /**
     * Both unread counts are ints, so a missing value reads as 0.
     */
    public int deliverUnreadCount;

    public int interviewUnreadCount;

    public List<MenuItem2> items;

    /** Part of the answer. */
    public static class Contact implements Serializable {
        public String email;
        public String tel;
        public String time;
    }

    public static class AdItem implements Serializable {

        public String link;

        public String picUrl;
    }

    public static class MenuItem2 implements Serializable {

        public int count;

        public String icon;

        public String shopUrl;

        public String subTitle;

        public String title;
    }
}
