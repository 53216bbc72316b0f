/*
 * Carries the grades that the member grade info call returns, as a list of items. Each item
 * bundles grade, count and pay entities with two int fields, selected and type. Every getter
 * returns its public field unchanged, so a value the server leaves out reads the same as the
 * field.
 */
package net.api;

import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.member.entity.MemberCountInfo;
import com.mitera.directhires.module.member.entity.MemberPayInfo;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the member grade info call, as the server's JSON names its fields.
 */
public class MemberGradeInfoResponse extends ActionResponse {

    public ArrayList<MemberGradeInfoItem> memberGrades;
    
    /**
     * Hands out the list itself, not a copy, so a caller that edits it edits this response.
     */
    public ArrayList<MemberGradeInfoItem> getMemberGrades() {
        return memberGrades;
    }


    public static class MemberGradeInfoItem implements Serializable {

        public MemberGradeInfo gradeInfo;
        
        public MemberCountInfo countInfo;
        
        public MemberPayInfo payInfo;
        
        public MemberGradeInfo getGradeInfo() {
            return gradeInfo;
        }
        
        public MemberCountInfo getCountInfo() {
            return countInfo;
        }
        
        public MemberPayInfo getPayInfo() {
            return payInfo;
        }

        public int selected;

        public int type;

        public int getSelected() {
            return selected;
        }

        public int getType() {
            return type;
        }
    }
}
