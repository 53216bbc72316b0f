package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the clock in call, as the server's JSON names its fields.
 */
public class ClockInResponse extends ActionResponse {

    public String date;
    
    public boolean clocked;
    
    public String getDate() {
        return date;
    }
    
    public boolean isClocked() {
        return clocked;
    }

}
