package net.api;

import java.util.List;
import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Banner api as the server sends it and the screens show it.
 */
public class BannerApi extends ActionResponse {

    public List<BannerItem> addPoints;


    public static class BannerItem implements Serializable {

        public String button;

        public String buttonColor;

        public String title;

        public String url;
    }
}
