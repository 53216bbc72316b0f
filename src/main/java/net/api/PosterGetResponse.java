package net.api;

import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Answer of the poster get call, as the server's JSON names its fields.
 */
public class PosterGetResponse extends ActionResponse {


    public static class StyleBean implements Serializable {

    }
}
