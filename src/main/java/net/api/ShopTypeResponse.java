package net.api;

import cn.pedant.SweetAlert.OtherTag;
import java.util.List;
import net.callback.ActionResponse;

/**
 * Answer of the shop type call, as the server's JSON names its fields.
 */
public class ShopTypeResponse extends ActionResponse {

    public List<OtherTag> configs;

}
