package net.api;

import java.io.Serializable;

/**
 * Member price info as the server sends it and the screens show it.
 */
public class MemberPriceInfo implements Serializable {

    public long couponId;

    public String savePrice;

    public String savePriceDesc;
}
