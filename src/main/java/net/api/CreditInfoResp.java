/*
 * Plain data holder for the credit info answer. creditScore is the root; it holds a
 * CreditRemindInfo in bossCreditPop, a CreditPrivilege list and a CreditTaskItem list. Every
 * getter returns its field as is, and setLastItem is the only setter.
 */
package net.api;

import com.mitera.directhires.module.credit.entity.CreditTaskItem;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the credit info call, as the server's JSON names its fields.
 */
public class CreditInfoResp extends ActionResponse {

    /**
     * Null when never assigned; getCreditScore then returns null too, and none of the nested data
     * can be reached.
     */
    public CreditScore creditScore;

    public CreditScore getCreditScore() {
        return creditScore;
    }

    public static class CreditPrivilege implements Serializable {

        public String brief;

        /**
         * The only field in this file with a setter, so it can change after the object is built;
         * it starts false.
         */
        public boolean lastItem;

        public String picImg;

        public String getBrief() {
            return brief;
        }

        public String getPicImg() {
            return picImg;
        }

        public boolean isLastItem() {
            return lastItem;
        }

        public void setLastItem(boolean lastItem) {
            this.lastItem = lastItem;
        }
    }

    public static class CreditRemindInfo implements Serializable {

        public String button;

        public String buttonUrl;

        public String picImg;

        public String title;

        /**
         * type and value are ints, so both read 0 when never assigned.
         */
        public int type;

        public int value;

        public String getButton() {
            return button;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public String getPicImg() {
            return picImg;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }
    }

    public static class CreditScore implements Serializable {

        /**
         * Uses the CreditRemindInfo type above; null when never assigned.
         */
        public CreditRemindInfo bossCreditPop;

        public String effectUrl;

        public String levelStr;

        public String nextUpdateTimeStr;

        /**
         * Kept as an int alongside scores; both read 0 when never assigned.
         */
        public int percentage;

        public String picImg;

        public String picUrl;

        /**
         * getPrivilegeList returns this list itself, so edits made through it, such as setLastItem
         * on an item, show in this object.
         */
        public List<CreditPrivilege> privilegeList;

        public int scores;

        public List<CreditTaskItem> taskList;

        public String trail;

        /**
         * False when never assigned; read through isUpgrade.
         */
        public boolean upgrade;

        public CreditRemindInfo getBossCreditPop() {
            return bossCreditPop;
        }

        public String getEffectUrl() {
            return effectUrl;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getNextUpdateTimeStr() {
            return nextUpdateTimeStr;
        }

        public int getPercentage() {
            return percentage;
        }

        public String getPicImg() {
            return picImg;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<CreditPrivilege> getPrivilegeList() {
            return privilegeList;
        }

        public int getScores() {
            return scores;
        }

        public List<CreditTaskItem> getTaskList() {
            return taskList;
        }

        public String getTrail() {
            return trail;
        }

        public boolean isUpgrade() {
            return upgrade;
        }
    }
}
