package net.api;

import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.giftpacks.entity.PackDecrVO;
import com.mitera.directhires.module.main.entity.User;
import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the geek detail call, as the server's JSON names its fields.
 */
public class GeekDetailResponse extends ActionResponse {

    public Data data;

    /** The job seeker's page: the profile, what is wanted, the phone once unlocked and the packs to unlock it. */
    public static class Data implements Serializable {
        /** Set when the boss may not open the page; the dialog that explains why. */
        public BossAuthDialogInfo copyWriting;
        public User user;
        public boolean collected;
        public String wantJob;
        public String wantSalary;
        public String declaration;
        public String phone;
        public String personalPlan;
        public PackDecrVO packDecrVO;
        /** The share's address and texts: WeChat title and description, Weibo title, SMS text. */
        public String wap_share_url;
        public String wap_share_title;
        public String wap_share_content;
        public String wap_share_content_url;
        public String sms_share_content;
    }
}
