/*
 * Plain data holder for the credit upgrade answer: one CreditUpgrade wraps a clock record, which
 * carries the SignInDay list, and a list of CreditStaticItem entries. The getters and setters only
 * read or write the public fields.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the boss credit upgrade call, as the server's JSON names its fields.
 */
public class BossCreditUpgradeResponse extends ActionResponse {

    /**
     * Null unless assigned; every nested record is reached only through this one field.
     */
    public CreditUpgrade creditUpgrade;

    /** How the boss can raise the credit score. */
    public static class CreditUpgrade implements Serializable {
        public BossClockRecordVO bossClockRecordVO;
        public List<CreditStaticItem> creditStaticItems;
    }

    public static class BossClockRecordVO implements Serializable {

        public String desc;

        /**
         * The getter returns this same list, not a copy, so changes made through it reach the
         * record.
         */
        public List<SignInDay> sginList;

        public boolean todayClocked;

        public String getDesc() {
            return desc;
        }

        public List<SignInDay> getSginList() {
            return sginList;
        }

        public boolean isTodayClocked() {
            return todayClocked;
        }

        /**
         * This and setClocked below are the two setters in the file; all other fields change only
         * by direct assignment.
         */
        public void setTodayClocked(boolean todayClocked) {
            this.todayClocked = todayClocked;
        }
    }

    public static class CreditStaticItem implements Serializable {

        public String buttonTitle;

        public String desc;

        public String img;

        /**
         * An int, so it reads 0 when never assigned.
         */
        public int status;

        public String title;

        public String url;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class SignInDay implements Serializable {

        public boolean clocked;

        public String date;

        public String getDate() {
            return date;
        }

        public boolean isClocked() {
            return clocked;
        }

        public void setClocked(boolean clocked) {
            this.clocked = clocked;
        }
    }
}
