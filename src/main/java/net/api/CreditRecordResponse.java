/*
 * Holds one page of credit records with the total count and a flag telling whether more pages
 * follow. Each getter returns its public field unchanged, so a field the server left out reads as
 * null, 0 or false.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the credit record call, as the server's JSON names its fields.
 */
public class CreditRecordResponse extends ActionResponse {

    public boolean hasNextPage;

    public List<CreditRecordItem> list;

    public int total;

    public List<CreditRecordItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One record, held as four display strings: a title, a behaviour description, a result and a
     * time; none of them is parsed into a number or date.
     */
    public static class CreditRecordItem implements Serializable {

        public String behaviorDesc;

        public String result;

        public String timeStr;

        public String title;

        public String getBehaviorDesc() {
            return behaviorDesc;
        }

        public String getResult() {
            return result;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getTitle() {
            return title;
        }
    }
}
