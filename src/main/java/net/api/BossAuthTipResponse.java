package net.api;

import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import net.callback.ActionResponse;

/**
 * Answer of the boss auth tip call, as the server's JSON names its fields.
 */
public class BossAuthTipResponse extends ActionResponse {

    public BossAuthDialogInfo copyWriting;

    public int status;
}
