package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the order list call, as the server's JSON names its fields.
 */
public class OrderListResponse extends ActionResponse {

    public boolean hasMore;

    public ArrayList<OrderProduct> orderProduct;

    public static class OrderProduct implements Serializable {

        public String headerNum;
    }
}
