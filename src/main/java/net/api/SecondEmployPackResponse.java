package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the second employ pack call, as the server's JSON names its fields.
 */
public class SecondEmployPackResponse extends ActionResponse {

    public List<Pack> result;
    
    public List<String> description;


    public static class Pack implements Serializable {

        public String prePriceStr;

        public int subtype;
    }
}
