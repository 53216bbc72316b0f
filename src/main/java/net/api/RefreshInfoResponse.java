package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the refresh info call, as the server's JSON names its fields.
 */
public class RefreshInfoResponse extends ActionResponse {

    public int refreshCount;
    
    public int getRefreshCount() {
        return refreshCount;
    }

}
