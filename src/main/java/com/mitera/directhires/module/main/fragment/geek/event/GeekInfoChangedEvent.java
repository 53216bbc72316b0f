package com.mitera.directhires.module.main.fragment.geek.event;

/**
 * Posted on the EventBus when the job seeker's profile (salary wish and such) has changed.
 */
public class GeekInfoChangedEvent {
}
