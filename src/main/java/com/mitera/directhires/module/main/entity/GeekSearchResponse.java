package com.mitera.directhires.module.main.entity;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the geek search call, as the server's JSON names its fields.
 */
public class GeekSearchResponse extends ActionResponse {

    public Data data;

    /** Part of the answer. */
    public static class BannerMsg implements Serializable {
        public int interviewCount;
        public String headUrl;
    }

    /** The body: the bosses' jobs of the page, the ads between them and the districts to filter by. */
    public static class Data implements Serializable {
        public List<Job> result;
        public boolean hasNextPage;
        public ArrayList<District> districts;
        public BannerMsg bannerMsg;
        public List<BossAdv> adFeeds;

        public List<Job> getResult() {
            return result;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public ArrayList<District> getDistricts() {
            return districts;
        }
    }
}
