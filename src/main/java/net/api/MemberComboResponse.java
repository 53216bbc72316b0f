package net.api;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import java.util.List;
import net.callback.ActionResponse;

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
