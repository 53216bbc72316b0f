/*
 * Gson fills this from the wants job list answer: a page of part-time job cards with hasNextPage
 * for paging, districts, the three WantsJob lists completeCodes, exceptCodes and interestCodes, an
 * index that goes with completeCodes, the user's extra profile and a refresh flag.
 */
package net.api;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PartJobCard;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;
import com.mitera.directhires.module.my.entity.UserGeekExtra;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the wants job list call, as the server's JSON names its fields.
 */
public class WantsJobListResponse extends ActionResponse {

    public UserGeekExtra userGeekExtra;

    public int completeCodeIndex;

    public List<WantsJob> completeCodes;

    public List<District> district;

    public List<WantsJob> exceptCodes;

    public boolean geekRefreshFlag;

    public boolean hasNextPage;

    public List<WantsJob> interestCodes;

    public List<PartJobCard> result;
}
