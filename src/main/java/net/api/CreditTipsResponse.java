package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the credit tips call, as the server's JSON names its fields.
 */
public class CreditTipsResponse extends ActionResponse {

    public String creditTips;

}
