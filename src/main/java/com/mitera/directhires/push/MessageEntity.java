/*
 * Carries one push message as public mutable fields: msgId is a long and every other field is a
 * String. toString prints each field by name, with the strings in quotes, so it can be used in
 * logs.
 */
package com.mitera.directhires.push;

import com.mitera.directhires.base.BaseEntity;

public class MessageEntity extends BaseEntity {
    public String content;
    public String fromId;
    public long msgId;
    public String push_url;
    public String title;
    public String voiceFileName;

    /**
     * Leaves every field at its default, null for the strings and 0 for msgId, until a caller
     * assigns them.
     */
    public MessageEntity() {
    }


    @Override
    public String toString() {
        return "MessageEntity{" +
                "content='" + content + '\'' +
                ", fromId='" + fromId + '\'' +
                ", msgId=" + msgId +
                ", push_url='" + push_url + '\'' +
                ", title='" + title + '\'' +
                ", voiceFileName='" + voiceFileName + '\'' +
                '}';
    }
}
