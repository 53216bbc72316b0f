package net.api;

import java.util.List;
import java.io.Serializable;
import net.callback.ActionResponse;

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
