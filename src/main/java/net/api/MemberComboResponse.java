package net.api;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the member combo call, as the server's JSON names its fields.
 */
public class MemberComboResponse extends ActionResponse {

    public List<MemberGradePriceItem> comboItems;
    
    public String memberComboName;
    
    public List<MemberGradePriceItem> getComboItems() {
        return comboItems;
    }
    
    public String getMemberComboName() {
        return memberComboName;
    }

}
