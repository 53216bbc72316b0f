package net.api;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the tel gift pack list call, as the server's JSON names its fields.
 */
public class TelGiftPackListResp extends ActionResponse {

    public List<GiftPackItem> result;

    /** A phone gift pack on offer: the same fields as a bought one. */
    public static class GiftPackItem extends GiftPackListResp.GiftPackItem {
    }

}
