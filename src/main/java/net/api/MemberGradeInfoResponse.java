package net.api;

import java.io.Serializable;
import net.callback.ActionResponse;

/**
 * Answer of the member grade info call, as the server's JSON names its fields.
 */
public class MemberGradeInfoResponse extends ActionResponse {


    public static class MemberGradeInfoItem implements Serializable {

        public boolean selected;

        public int type;

        public boolean getSelected() {
            return selected;
        }

        public int getType() {
            return type;
        }
    }
}
