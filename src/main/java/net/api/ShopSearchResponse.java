/*
 * Holds one page of shop search results, the total count and whether another page follows. Each
 * row has the boss id, picture, name, position, distance and status, plus a shop name whose
 * offsets mark the spans that matched. The getters return the public fields as they are. checked
 * is the only field with a setter, so a screen can flip it on a row after parsing.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the shop search call, as the server's JSON names its fields.
 */
public class ShopSearchResponse extends ActionResponse {

    public List<ShopSearchItem> list;
    
    public int totalCount;
    
    public boolean hasNextPage;
    
    public List<ShopSearchItem> getList() {
        return list;
    }
    
    public int getTotalCount() {
        return totalCount;
    }
    
    public boolean isHasNextPage() {
        return hasNextPage;
    }


    /**
     * One matched span of ShopName.name, given as start and end indexes into that string as the
     * server counts them.
     */
    public static class NameHighlightRange implements Serializable {

        public int endIdx;

        public int startIdx;

        public int getEndIdx() {
            return endIdx;
        }

        public int getStartIdx() {
            return startIdx;
        }
    }

    /**
     * A shop name with the ranges of it that match the search words.
     */
    public static class ShopName implements Serializable {

        public String name;

        public List<NameHighlightRange> offsets;

        public String getName() {
            return name;
        }

        public List<NameHighlightRange> getOffsets() {
            return offsets;
        }
    }

    public static class ShopSearchItem implements Serializable {

        public long bossId;

        public boolean checked;

        public String distanceDesc;

        public String headerPic;

        public String name;

        public String position;

        /**
         * ShieldListResponse rows use this same ShopName type, so both lists mark matched names
         * the same way.
         */
        public ShopName shopName;

        public int status;

        public long getBossId() {
            return bossId;
        }

        public String getDistanceDesc() {
            return distanceDesc;
        }

        public String getHeaderPic() {
            return headerPic;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public ShopName getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
