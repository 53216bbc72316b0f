package net.api;

import com.mitera.directhires.module.resumesend.entity.ResumeGeekInfo;
import net.callback.ActionResponse;

/**
 * Answer of the resume detail call, as the server's JSON names its fields.
 */
public class ResumeDetailResponse extends ActionResponse {

    public ResumeGeekInfo result;

}
