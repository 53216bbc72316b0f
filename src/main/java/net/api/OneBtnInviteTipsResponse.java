package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the one btn invite tips call, as the server's JSON names its fields.
 */
public class OneBtnInviteTipsResponse extends ActionResponse {

    public String tips;

}
