/*
 * Holds one page of the shield list, as asked for by the page field of ShieldListRequest, and the
 * highest count allowed. Gson fills the public fields from JSON, and each getter just returns its
 * field, so code can read either one and get the same value.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the shield list call, as the server's JSON names its fields.
 */
public class ShieldListResponse extends ActionResponse {

    public List<ShopShieldItem> list;
    
    public int maxCount;
    
    public List<ShopShieldItem> getList() {
        return list;
    }
    
    public int getMaxCount() {
        return maxCount;
    }


    public static class ShopShieldItem implements Serializable {

        public String headerPic;

        public long id;

        public String name;

        public String position;

        /**
         * This type comes from ShopSearchResponse, so shielded rows carry the same highlight
         * offsets as search rows.
         */
        public ShopSearchResponse.ShopName shopName;

        public String getHeaderPic() {
            return headerPic;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public ShopSearchResponse.ShopName getShopName() {
            return shopName;
        }
    }
}
