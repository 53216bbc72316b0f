/*
 * Empty marker event that GeekEduEditAct posts on the default EventBus after it saves an education
 * record, for screens that refresh on it.
 */
package com.mitera.directhires.module.my.activity;

public class EduExpEvent {

    public EduExpEvent() {}

}
