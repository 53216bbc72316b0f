package net.api;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the tel gift pack list call, as the server's JSON names its fields.
 */
public class TelGiftPackListResp extends ActionResponse {

    /** The phone gift packs on offer, with the same fields as the bought ones. */
    public List<GiftPackListResp.GiftPackItem> result;
}
