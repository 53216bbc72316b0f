package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the add-points call: the banners that tell the job seeker how to earn more points.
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
