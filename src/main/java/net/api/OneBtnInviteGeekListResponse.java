package net.api;

import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the one btn invite geek list call, as the server's JSON names its fields.
 */
public class OneBtnInviteGeekListResponse extends ActionResponse {

    public List<FindBossGeekV2> list;
    
    public boolean hasNextPage;

}
