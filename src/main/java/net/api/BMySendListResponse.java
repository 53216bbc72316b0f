package net.api;

import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the b my send list call, as the server's JSON names its fields.
 */
public class BMySendListResponse extends ActionResponse {

    public List<ResumeGeekInfo> result;

}
