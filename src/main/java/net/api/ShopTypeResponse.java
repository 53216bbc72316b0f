package net.api;

import cn.pedant.SweetAlert.OtherTag;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the shop type call, as the server's JSON names its fields.
 */
public class ShopTypeResponse extends ActionResponse {

    public List<OtherTag> configs;

}
