package net.api;

import com.mitera.directhires.module.main.entity.ContactBean;
import java.util.List;
import net.callback.ActionResponse;

/**
 * Answer of the contact list call, as the server's JSON names its fields.
 */
public class ContactListResponse extends ActionResponse {

    public List<ContactBean> list;

}
