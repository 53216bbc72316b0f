package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the geek part job intention call, as the server's JSON names its fields.
 */
public class GeekPartJobIntentionResponse extends ActionResponse {

}
