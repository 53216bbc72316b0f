package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the poster get call, as the server's JSON names its fields.
 */
public class PosterGetResponse extends ActionResponse {


    public static class StyleBean implements Serializable {

    }
}
