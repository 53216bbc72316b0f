package net.api;

import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the search call: the page of matching jobs and shops, the tags and districts to narrow it, and the
 * suggestions shown when nothing matched.
 */
public class SearchTagsData extends ActionResponse {

    public boolean hasNextPage;

    public List<Item> searchDetail;

    public List<SearchTag> benefits;

    public ArrayList<District> districts;

    public ArrayList<SearchSuggestData.SuggestGroup> suggest;

    /** A tag that narrows the search. */
    public static class SearchTag implements Serializable {
        public String code;
        public String title;
    }

    /** One row of the result: an ad, a job or a shop with its jobs. */
    public static class Item implements Serializable {
        public Ad ad;
        public Job job;
        public Company company;

        /** An ad row. */
        public static class Ad implements Serializable {
            public long id;
            public String img;
            public String url;
        }

        /** A job row; the title marks the matched words. */
        public static class Job implements Serializable {
            public long jobId;
            public long userId;
            public String lid;
            public int kind;
            public FindBossGeekV2.HighlightName jobTitle;
            public String salaryDesc;
            public String jumpDesc;
            public String contact;
            public User user;

            /** The boss of a job row. */
            public static class User implements Serializable {
                public String name;
                public String headerTiny;
                public String bottomUrl;
                public String distanceDesc;
                public UserBoss userBoss;

                /** The boss's shop. */
                public static class UserBoss implements Serializable {
                    public String companyName;
                    public String branchName;
                    public String addrArea;
                    public String jobTitle;
                    public List<Picture> userPictureList;

                    /** A photo of the shop. */
                    public static class Picture implements Serializable {
                        public String tinyUrl;
                        public String url;
                    }
                }
            }
        }

        /** A shop row with the jobs it offers; the name and home town mark the matched words. */
        public static class Company implements Serializable {
            public FindBossGeekV2.HighlightName companyName;
            public FindBossGeekV2.HighlightName hometown;
            public String distanceDesc;
            public Job.User user;
            public List<JobItem> jobVOList;

            /** A job of the shop. */
            public static class JobItem implements Serializable {
                public long jobId;
                public long userId;
                public String lid;
                public int kind;
                public FindBossGeekV2.HighlightName jobTitle;
                public int lowSalary;
                public int highSalary;
                public int salaryType;
                public String salaryDesc;
            }
        }
    }
}
