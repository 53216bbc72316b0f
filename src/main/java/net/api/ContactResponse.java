package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the contact call, as the server's JSON names its fields.
 */
public class ContactResponse extends ActionResponse {

    /** The boss's phone or WeChat text. */
    public String contact;

}
