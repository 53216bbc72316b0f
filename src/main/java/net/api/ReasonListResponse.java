package net.api;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the reason list call, as the server's JSON names its fields.
 */
public class ReasonListResponse extends ActionResponse {

    public List<String> content;

}
