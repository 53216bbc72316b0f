package net.api;

import com.mitera.directhires.module.main.entity.ContactBean;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the contact list call, as the server's JSON names its fields.
 */
public class ContactListResponse extends ActionResponse {

    public List<ContactBean> list;

}
