package net.api;

import com.mitera.directhires.module.main.entity.GeekSearchResponse;
import net.callback.ActionResponse;

/**
 * Answer of the home banner call, as the server's JSON names its fields.
 */
public class HomeBannerResp extends ActionResponse {

    public GeekSearchResponse.BannerMsg bannerMsg;

}
