package net.api;

import com.mitera.directhires.views.cycle.f2viewpager.viewpager.F2CycleBean;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the contact list call, as the server's JSON names its fields.
 */
public class ContactListResponse extends ActionResponse {

    public List<F2CycleBean> list;

}
