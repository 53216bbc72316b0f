package net.api;

import java.util.List;
import net.callback.ActionResponse;

/**
 * Answer of the reason list call, as the server's JSON names its fields.
 */
public class ReasonListResponse extends ActionResponse {

    public List<String> content;

}
