/*
 * Holds one order in a single nested object filled from the order detail answer. Prices, pay time,
 * pay type and descriptions arrive as ready-made strings. The status, product type, remaining time
 * and button flag arrive as ints that the shown code gives no meaning to.
 */
package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the order detail call, as the server's JSON names its fields.
 */
public class OrderDetailResponse extends ActionResponse {

    public OrderInfo orderInfo;


    public static class OrderInfo implements Serializable {

        public int buttonShow;

        public String couponDesc;

        public String discountPrice;

        public String headerNum;

        public String jobNameDesc;

        public String payPrice;

        public String payTime;

        public String payType;

        public String picUrl;

        public String productName;

        public int productType;

        public int remainTime;

        public String shoppingUrl;

        public int status;

        public String totalPrice;
    }
}
